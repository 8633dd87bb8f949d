/*
 * Home top bar whose background and title fade in as the page scrolls. Both constructors inflate
 * index_top_layout into this view, find the title text and the bar, and make this the bar's click
 * listener. HomeNestedScrollView calls setTopViewInVisible at the top and setTopViewAlphaShoow
 * within the fade distance. It calls setTopViewVisible beyond that distance.
 */
package com.renlavel.intelligence.component.homepage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavel.intelligencea.R;

public class HomeTopTitle extends LinearLayout implements View.OnClickListener{
    protected TextView centerHomeTopTitle;
    /**
     * Assigned after inflation; it is used to read colour resources and to build the click toast.
     */
    private Context mContext;
    private RelativeLayout titleHomeBarLayout;
    public HomeTopTitle(Context context){
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.index_top_layout, this);
        centerHomeTopTitle = (TextView) view.findViewById(R.id.topName);
        titleHomeBarLayout = (RelativeLayout) view.findViewById(R.id.topLayout);
        titleHomeBarLayout.setOnClickListener(HomeTopTitle.this);
        this.mContext = context;
    }
    public HomeTopTitle(Context context, AttributeSet attrs){
        super(context,attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.index_top_layout, this);
        centerHomeTopTitle = (TextView) view.findViewById(R.id.topName);
        titleHomeBarLayout = (RelativeLayout) view.findViewById(R.id.topLayout);
        titleHomeBarLayout.setOnClickListener(HomeTopTitle.this);
        this.mContext = context;
    }
    //使顶部透明度变为0
    public void setTopViewVisible() {
        // Sets background alpha 255 with RGB (227, 36, 36) and makes the title white from
        // resources, which is the end state of the fade.
        titleHomeBarLayout.setBackgroundColor(Color.argb((int) 255, 227,
                36,36));
        this.centerHomeTopTitle.setVisibility(VISIBLE);
        this.centerHomeTopTitle
                .setTextColor(mContext.getResources().getColor(R.color.white));
        this.setVisibility(VISIBLE);
    }

    //使顶部背景透明并隐藏标题
    public void setTopViewInVisible(){
        // Only the title is hidden; this view keeps its current visibility.
        titleHomeBarLayout.setBackgroundColor(Color.argb((int) 0, 227,
                36, 36));
        this.centerHomeTopTitle.setVisibility(GONE);
    }
    //设置渐变
    public void setTopViewAlphaShoow(int y, int distance){
        // ratio = y / distance × 255. For example, y = 45 and distance = 270 give 42.5, cast to 42
        // for both the background alpha and the white text alpha. Callers keep y within (0,
        // distance], so the alpha stays in 0–255.
        float ratio = (y * 1.0f/ distance) * 255;
        //显示
        this.centerHomeTopTitle.setVisibility(VISIBLE);
        //透明度变化
        this.titleHomeBarLayout.setBackgroundColor(Color
                .argb((int) ratio, 227,36, 36));
        //文字色变化
        this.centerHomeTopTitle.setTextColor(Color.argb((int) ratio, 255, 255,
                255));
        this.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(mContext,"hashda",Toast.LENGTH_LONG);
    }
}
