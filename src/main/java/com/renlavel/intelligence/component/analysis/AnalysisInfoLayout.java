/*
 * Shows the intelligence text for a match in three blocks: home team, guest team and neutral.
 * setTeamName labels the first two blocks, and setInfoData renders each content string as HTML or
 * shows a placeholder when it is empty.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.model.analysis.AnalysisTeamInfoBean;

/**
 * Inflates its children on construction, so both setters can be called right after the view is
 * created.
 */
public class AnalysisInfoLayout extends LinearLayout {
    private Context context;
    private TextView homeTeamTitle;
    private TextView homeTeamInfo;
    private TextView guestTeamTitle;
    private TextView guestTeamInfo;
    private TextView neutralTitle;
    private TextView neutralInfo;


    public AnalysisInfoLayout(Context context) {
        this(context, null);
    }

    public AnalysisInfoLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalysisInfoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.analysis_info_layout, this);
        homeTeamTitle = (TextView) findViewById(R.id.homeTeamTitle);
        homeTeamInfo = (TextView) findViewById(R.id.homeTeamInfo);
        guestTeamTitle = (TextView) findViewById(R.id.guestTeamTitle);
        guestTeamInfo = (TextView) findViewById(R.id.guestTeamInfo);
        neutralTitle = (TextView) findViewById(R.id.neutralTitle);
        neutralInfo = (TextView) findViewById(R.id.neutralInfo);

    }

    /**
     * Appends the "情报" suffix, e.g. "Team A" becomes "Team A情报". The neutral title is left as it
     * is in the layout.
     */
    public void setTeamName(String homeTeamName, String guestTeamName) {
        homeTeamTitle.setText(homeTeamName + "情报");
        guestTeamTitle.setText(guestTeamName + "情报");
    }

    /**
     * A null bean leaves all three blocks unchanged. For a non-null bean, each block is filled on
     * its own: a non-empty string goes through Html.fromHtml, so tags render as styled text, and
     * null or empty gets the "暂无解读..." placeholder.
     */
    public void setInfoData(AnalysisTeamInfoBean teamInfo) {
        if (teamInfo != null) {
            if (!TextUtils.isEmpty(teamInfo.getHomeTeamContent())) {
                homeTeamInfo.setText(Html.fromHtml(teamInfo.getHomeTeamContent()));
            }
            else {
                homeTeamInfo.setText("暂无解读...");
            }


            if (!TextUtils.isEmpty(teamInfo.getGuestTeamContent())) {
                guestTeamInfo.setText(Html.fromHtml(teamInfo.getGuestTeamContent()));
            }
            else {
                guestTeamInfo.setText("暂无解读...");
            }

            if (!TextUtils.isEmpty(teamInfo.getNeutralContent())) {
                neutralInfo.setText(Html.fromHtml(teamInfo.getNeutralContent()));
            }
            else {
                neutralInfo.setText("暂无解读...");
            }
        }
    }
}
