/*
 * Builds the three home tabs from parallel arrays indexed by tab position 0 to 2, where the icon
 * selector, title and tag for a tab share one index. createTabIntent maps the same position to its
 * activity. Position is used directly as an array index, so a value outside 0 to 2 throws
 * ArrayIndexOutOfBoundsException in createTabView and getTabTag.
 */
package com.renlavel.intelligence.manager;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.renlavel.intelligence.activity.home.TabIndexActivity;
import com.renlavel.intelligence.activity.home.TabMatchActivity;
import com.renlavel.intelligence.activity.home.TabMineActivity;
import com.renlavel.intelligencea.R;

public class TabHelper {

    // 图标
    public static final int[] TAB_ICONS = { R.drawable.tab_home_selector,
                                            R.drawable.tab_match_selector,
                                            R.drawable.tab_mine_selector};

    // 标题
    public static final String[] TAB_TITLES = new String[]{
            "首页",
            "推荐",
            "我的"
    };

    // TAG
    public static final String[] TAB_TAGS = {
            "first",
            "second",
            "fourth"
    };


    public static View createTabView(Context context, int pos) {
        // Inflated with no parent, so the root element's layout_ attributes are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_content, null);
        ImageView icon = (ImageView) view.findViewById(R.id.tab_content_image);
        icon.setImageResource(TAB_ICONS[pos]);
        TextView title = (TextView) view.findViewById(R.id.tab_content_text);
        title.setText(TAB_TITLES[pos]);
        return view;
    }


    public static Intent createTabIntent(Context context, int pos) {
        Intent intent = new Intent();
        switch (pos) {
            case 0:
                intent.setClass(context, TabIndexActivity.class);
                break;
            case 1:
                intent.setClass(context, TabMatchActivity.class);
                break;
            case 2:
                intent.setClass(context, TabMineActivity.class);
                break;
            // An unknown position returns an Intent with no target class instead of throwing.
            default:
                break;
        }
        return intent;
    }


    /**
     * The tag for position 2 is "fourth", not "third".
     */
    public static String getTabTag(int pos) {
        return TAB_TAGS[pos];
    }


    public static void resetTabViews(TabHost tabHost, int focusPos) {
        TabWidget tabWidget = tabHost.getTabWidget();
        // Visits each tab view in the widget and looks up the same image and text ids that
        // createTabView fills.
        for (int i = 0; i < tabWidget.getTabCount(); i++) {
            View tabView = tabWidget.getChildTabViewAt(i);
            ImageView image = (ImageView) tabView.findViewById(R.id.tab_content_image);
            TextView text = (TextView) tabView.findViewById(R.id.tab_content_text);
        }
    }

}
