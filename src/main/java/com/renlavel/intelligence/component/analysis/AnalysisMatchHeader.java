package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.util.TextUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * Shows the head of the match analysis list: an image gallery or its empty text, and below it
 * either the ranking tabs with their list header or a FIFA header. setData decides only the
 * gallery part. setTabsVisiable and showFIFATitle switch the lower part between the two mutually
 * exclusive states, and both hide noDataView. Tab clicks become action strings sent to
 * tabClickListener.
 */
public class AnalysisMatchHeader extends BaseRecyclerViewHeader<List<View>> {
    @BindView(R.id.galleryView)
    LinearLayout galleryView;
    @BindView(R.id.noGalleryView)
    TextView noGalleryView;
    @BindView(R.id.tabs)
    RadioGroup tabs;
    @BindView(R.id.listHeader)
    LinearLayout listHeader;
    @BindView(R.id.noDataView)
    TextView noDataView;
    @BindView(R.id.FIFAHeader)
    LinearLayout FIFATitle;
    /**
     * Passed to GalleryViewPager.init, so it must be set before setData for the gallery to receive
     * it.
     */
    private String eventKey = "";

    public AnalysisMatchHeader(Context context) {
        super(context);
    }

    public static AnalysisMatchHeader inflater(Context mContext) {
        return new AnalysisMatchHeader(mContext);
    }

    @Override
    protected void inflater() {
        // Attached to this header, so itemView refers to the header itself.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_match_header, this, true);
    }

    public void setDefaultView(int visibility) {
        noDataView.setVisibility(visibility);
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    @Override
    public void setData(List<View> list) {
        // A null or empty list shows the no-gallery text and returns before GalleryViewPager is
        // set up.
        if (list == null || list.size() == 0) {
            noGalleryView.setVisibility(View.VISIBLE);
            galleryView.setVisibility(View.GONE);
            return;
        }
        noGalleryView.setVisibility(View.GONE);
        galleryView.setVisibility(View.VISIBLE);
        GalleryViewPager.init(mContext, galleryView, list, false, 0, 500, "Ss_lbthd", eventKey);
    }

    public void setTabsVisiable(int visiable) {
        tabs.setVisibility(visiable);
        // Tabs and the list header always share one visibility, and the FIFA header is hidden
        // whenever this runs.
        listHeader.setVisibility(visiable);
        noDataView.setVisibility(View.GONE);
        FIFATitle.setVisibility(View.GONE);
    }

    public void showFIFATitle() {
        tabs.setVisibility(View.GONE);
        listHeader.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        FIFATitle.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tab_all_integral, R.id.tab_home_integra, R.id.tab_guest_integra, R.id.tab_lately_six_match})
    public void onViewClicked(View view) {
        // Maps each of the four tab ids to its action string; an unknown id leaves clickAction as
        // it was.
        switch (view.getId()) {
            case R.id.tab_all_integral:
                clickAction = "action_match_all_integral";
                break;
            case R.id.tab_home_integra:
                clickAction = "action_match_home_integral";
                break;
            case R.id.tab_guest_integra:
                clickAction = "action_match_guest_integral";
                break;
            case R.id.tab_lately_six_match:
                clickAction = "action_match_six_integral";
                break;
            default:
                break;
        }
        // Nothing is sent while clickAction is empty or no listener has been registered.
        if (TextUtil.isNotEmpty(clickAction) && tabClickListener != null) {
            tabClickListener.onTabClicked(clickAction);
        }
    }
}
