/*
 * Static helpers for a three-tab TabHost: tabIcons, tabTitles and tabTags are parallel arrays
 * indexed 0 to 2, createTabView builds the indicator view for an index, and createTabIntent picks
 * the activity shown as that tab's content. Callers pass the same index to each helper so icon,
 * title, tag and activity line up.
 */
package com.renlavel.intelligence.shenhe.manager;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.renlavel.intelligence.shenhe.activity.ShTabDecryptActivity;
import com.renlavel.intelligence.shenhe.activity.ShTabMineActivity;
import com.renlavel.intelligence.shenhe.activity.ShenheTabIndexActivity;
import com.renlavel.intelligencea.R;

/**
 * Tab标签页相关操作
 * 将TabHost,TabWdiget框架与内容区域信息放入此类
 */
public class TabHelper {

    // tab 图片id
    public static final int[] tabIcons = { R.drawable.tab_home_selector, // 首页
            R.drawable.tab_match_selector, // 赛事
            R.drawable.tab_mine_selector }; // 我的

    // tab 文本标题
    public static final String[] tabTitles = { "首页", "赛事", "我的" };

    // tab 标签
    public static final String[] tabTags = { "first", "second",  "fourth" };

    /**
     * Inflates the indicator layout with no parent; an index outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException from the array lookups.
     */
    public static View createTabView(Context context, int index) {

        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_content, null);
        ImageView tabImageView = (ImageView) view.findViewById(R.id.tab_content_image);
        tabImageView.setImageResource(TabHelper.tabIcons[index]);

        TextView textView = (TextView) view.findViewById(R.id.tab_content_text);
        textView.setText(TabHelper.tabTitles[index]);

        return view;
    }

    /**
     * For an index outside 0 to 2 no case matches, and the Intent is returned with no target
     * class.
     */
    public static Intent createTabIntent(Context context, int index) {

        Intent tabIntent = new Intent();

        switch (index) {

            //启动3个Activity
            case 0:
                tabIntent.setClass(context, ShenheTabIndexActivity.class);
                break;
            case 1:
                tabIntent.setClass(context, ShTabDecryptActivity.class);
                break;
            case 2:
                tabIntent.setClass(context, ShTabMineActivity.class);
                break;

        }

        return tabIntent;
    }

    /**
     * Maps a tab position to its tag, e.g. 2 gives "fourth"; positions past 2 throw.
     */
    public static String getTabTag(int position){
        return tabTags[position];
    }

    public static void initTabIndicators(TabHost tabHost, int currentTabIndex) {

        TabWidget tabWidget = tabHost.getTabWidget();

        for (int i = 0; i < tabWidget.getTabCount(); i++) {

            View view = tabWidget.getChildTabViewAt(i);
            ImageView imageView = (ImageView) view.findViewById(R.id.tab_content_image);
            TextView textView = (TextView) view.findViewById(R.id.tab_content_text);

        }

    }
}
