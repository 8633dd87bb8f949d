/*
 * Header of the match-up list: shows a gallery built from the supplied views or a no-gallery text,
 * and turns clicks on the record and lineup tabs into action keys passed to tabClickListener.
 * setEventKey must come before setData, since setData hands the key to GalleryViewPager.init.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.util.TextUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * 对阵
 */

public class AnalysisAgainstHeader extends BaseRecyclerViewHeader<List<View>> {

    @BindView(R.id.galleryView)
    LinearLayout galleryView;
    @BindView(R.id.noGalleryView)
    TextView noGalleryView;
    @BindView(R.id.tab_record)
    RadioButton tabRecord;
    @BindView(R.id.tab_lineup)
    RadioButton tabLineup;
    @BindView(R.id.tab_reference)
    RadioButton tabReference;

    private String eventKey="";

    public AnalysisAgainstHeader(Context context) {
        super(context);
    }

    /**
     * Static factory used by AnalysisAgainstContentLayout.initHeaderView; it only calls the
     * constructor.
     */
    public static AnalysisAgainstHeader inflater(Context context) {
        return new AnalysisAgainstHeader(context);
    }

    @Override
    protected void inflater() {
        // Inflating with this as root and attach set to true makes the layout's views children of
        // the header, and itemView is the header itself.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_against_header, this, true);
    }

    public void setEventKey(String key){
        this.eventKey=key;
    }

    /**
     * A null or empty list shows the text and hides the gallery; otherwise the views go to
     * GalleryViewPager with fixed arguments and the event key.
     */
    @Override
    public void setData(List<View> views) {
        if (views != null && views.size() != 0) {
            noGalleryView.setVisibility(GONE);
            galleryView.setVisibility(VISIBLE);
            GalleryViewPager.init(mContext,galleryView, views,false,0,500,"Dz_lbthd",eventKey);
        } else {
            noGalleryView.setVisibility(VISIBLE);
            galleryView.setVisibility(GONE);
        }
    }

    @OnClick({R.id.tab_record, R.id.tab_lineup})
    public void onViewClicked(View view) {
        // Clicking the tab that is already current does nothing; only the record and lineup tabs
        // are bound to this method, so the reference tab sends no action from here.
        if (currentTabId != view.getId()) {
            switch (view.getId()) {
                case R.id.tab_record:
                    clickAction = AnalysisAgainstContentLayout.CLICK_ACTION_RECORD;
                    break;
                case R.id.tab_lineup:
                    clickAction = AnalysisAgainstContentLayout.CLICK_ACTION_LINEUP;
                    break;
            }
            currentTabId = view.getId();
            if (TextUtil.isNotEmpty(clickAction) && tabClickListener != null) {
                tabClickListener.onTabClicked(clickAction);
            }
        }
    }
}
