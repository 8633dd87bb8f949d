/*
 * Shows the gallery or its placeholder, three column headers of which only the one for the active
 * tab is visible, and a no-data text the content layout turns on and off. Tab taps arrive in
 * onViewClicked, which maps the view id to an action of AnalysisYaPanContentLayout, updates the
 * column headers and passes the action to the tab listener. The event key must be set before
 * setData, since the gallery receives it there.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renlavel.intelligencea.R;

import java.util.List;

import app.util.TextUtil;

/**
 * The Asian handicap list header: gallery or its placeholder, the handicap / Kelly / big-small
 * column headers with their tabs, and the no-data text.
 */
public class AnalysisYaPanHeader extends BaseRecyclerViewHeader<List<View>> {
    LinearLayout galleryView;
    TextView noGalleryView;
    LinearLayout handicapHeader;
    LinearLayout kellyHeader;
    LinearLayout bigsmallHeader;
    TextView noDataView;
    RadioButton bigSmallBtn;
    RadioButton ouYaSwitch;

    private String eventKey = "";

    public AnalysisYaPanHeader(Context context) {
        super(context);
    }

    public static AnalysisYaPanHeader inflater(Context context) {
        return new AnalysisYaPanHeader(context);
    }

    @Override
    protected void inflater() {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_ya_pan_header, this, true);
    }

    public void setDefaultView(int state) {
        noDataView.setVisibility(state);
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    @Override
    public void setData(List<View> data) {
        // A null or empty list shows the placeholder instead of building the gallery.
        if (data == null || data.size() == 0) {
            noGalleryView.setVisibility(View.VISIBLE);
            galleryView.setVisibility(View.GONE);
        } else {
            noGalleryView.setVisibility(View.GONE);
            galleryView.setVisibility(View.VISIBLE);
            GalleryViewPager.init(mContext, galleryView, data, false, 0, 500, "Yp_lbthd", eventKey);
        }
    }

    public void onViewClicked(View view) {
        // An id not in the switch keeps the previous clickAction, so the same action is sent
        // again.
        switch (view.getId()) {
            case R.id.tab_handicap:
                clickAction = AnalysisYaPanContentLayout.CLICK_ACTION_HANDICAP;
                break;
            case R.id.tab_kelly:
                clickAction = AnalysisYaPanContentLayout.CLICK_ACTION_KELLY;
                break;
            case R.id.tab_bigSmall:
                clickAction = AnalysisYaPanContentLayout.CLICK_ACTION_BIGSMALL;
                break;
            case R.id.tab_ouYaSwitch:
                clickAction = AnalysisYaPanContentLayout.CLICK_ACTION_OUYA;
                break;
        }
        // The transfer tab matches none of these checks, so all three column headers are hidden.
        handicapHeader.setVisibility(AnalysisYaPanContentLayout.CLICK_ACTION_HANDICAP.equals(clickAction) ? View.VISIBLE : View.GONE);
        kellyHeader.setVisibility(AnalysisYaPanContentLayout.CLICK_ACTION_KELLY.equals(clickAction) ? View.VISIBLE : View.GONE);
        bigsmallHeader.setVisibility(AnalysisYaPanContentLayout.CLICK_ACTION_BIGSMALL.equals(clickAction) ? View.VISIBLE : View.GONE);
        // Nothing is sent while clickAction is still empty or no listener is set.
        if (TextUtil.isNotEmpty(clickAction) && null != tabClickListener) {
            tabClickListener.onTabClicked(clickAction);
        }
    }
}
