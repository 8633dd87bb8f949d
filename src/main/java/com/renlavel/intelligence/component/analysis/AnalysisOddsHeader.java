/*
 * Header above the odds list: four tabs, a company filter button, per-tab column headers, a
 * no-data text and a chart gallery. A click records a tracking event, stores the matching action
 * and switches which column header and filter button show. It then passes the action to
 * tabClickListener, which the content layout sets to itself; that layout answers by calling back
 * setData and setDefaultView. setData keeps the gallery views so later tab clicks can choose
 * between the gallery and its empty text.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import utils.EventTracker;
import utils.TabActionChecker;

import com.renlavel.intelligence.R;

import java.util.List;

/**
 * 顶部公共部分header
 */

public class AnalysisOddsHeader extends BaseRecyclerViewHeader<List<View>> {

    @BindView(R.id.noDataView)
    TextView noDataView;
    @BindView(R.id.galleryView)
    LinearLayout galleryView;
    @BindView(R.id.noGalleryView)
    TextView noGalleryView;
    @BindView(R.id.europe_header)
    LinearLayout europeHeader;
    @BindView(R.id.handicap_header)
    LinearLayout handicapHeader;
    @BindView(R.id.bigsmall_header)
    LinearLayout bigsmallHeader;
    @BindView(R.id.filterLayout)
    RelativeLayout filterLayout;

    public AnalysisOddsHeader(Context context) {
        super(context);
    }

    public static AnalysisOddsHeader inflater(Context context) {
        return new AnalysisOddsHeader(context);
    }

    @Override
    protected void inflater() {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_odds_header, this, true);
    }

    /**
     * Controls only the no-data text, not the gallery.
     */
    public void setDefaultView(int visible) {
        noDataView.setVisibility(visible);
    }

    /**
     * Must be called before setData, since the gallery reads eventKey when it is built.
     */
    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    private String eventKey = "";

    List<View> galleryViews;

    @Override
    public void setData(List<View> viewList) {
        this.galleryViews = viewList;
        // Old charts are removed first so that repeated calls do not stack galleries.
        galleryView.removeAllViews();
        if (viewList == null || viewList.size() == 0) {
            noGalleryView.setVisibility(View.VISIBLE);
            galleryView.setVisibility(View.GONE);
        } else {
            noGalleryView.setVisibility(View.GONE);
            galleryView.setVisibility(View.VISIBLE);
            // Rebuilds the gallery from the given views and passes eventKey along with fixed
            // tracking arguments.
            GalleryViewPager.init(mContext, galleryView, viewList, false, 0, 500, "Yp_lbthd", eventKey);
        }
    }

    @OnClick({R.id.tab_ouPei, R.id.tab_handicap, R.id.tab_bigSmall, R.id.tab_profitLoss,R.id.filterLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_ouPei:
                addEventAnalysis("ssfxpl_op");
                clickAction = AnalysisOddsContentLayout.CLICK_ACTION_OUPEI;
                // Only the European tab shows the filter button, because the filter acts on
                // European odds companies.
                filterLayout.setVisibility(View.VISIBLE);
                handicapHeader.setVisibility(View.GONE);
                europeHeader.setVisibility(View.VISIBLE);
                bigsmallHeader.setVisibility(View.GONE);
                changViewState();
                break;
            case R.id.tab_handicap:
                addEventAnalysis("ssfxpl_yp");
                clickAction = AnalysisOddsContentLayout.CLICK_ACTION_HANDICAP;
                handicapHeader.setVisibility(View.VISIBLE);
                filterLayout.setVisibility(View.GONE);
                europeHeader.setVisibility(View.GONE);
                bigsmallHeader.setVisibility(View.GONE);
                changViewState();

                break;
            case R.id.tab_bigSmall:
                addEventAnalysis("ssfxpl_dxq");
                clickAction = AnalysisOddsContentLayout.CLICK_ACTION_BIGSMALL;
                filterLayout.setVisibility(View.GONE);
                handicapHeader.setVisibility(View.GONE);
                europeHeader.setVisibility(View.GONE);
                bigsmallHeader.setVisibility(View.VISIBLE);
                changViewState();
                break;
            case R.id.tab_profitLoss:
                addEventAnalysis("ssfxpl_yk");
                clickAction = AnalysisOddsContentLayout.CLICK_ACTION_PROFIT_LOSS;
                filterLayout.setVisibility(View.GONE);
                handicapHeader.setVisibility(View.GONE);
                europeHeader.setVisibility(View.GONE);
                bigsmallHeader.setVisibility(View.GONE);
                // The profit-loss tab hides both the gallery and its empty text, because the
                // footer carries that view's content.
                galleryView.setVisibility(View.GONE);
                noGalleryView.setVisibility(View.GONE);
                break;
            case R.id.filterLayout:
                // The filter click changes no headers and only reports the action.
                clickAction = AnalysisOddsContentLayout.CLICK_COMPANY_FILTER;
                break;
        }
        // The action reaches the listener only if TabActionChecker accepts it and a listener is
        // set.
        if (TabActionChecker.isValid(clickAction) && tabClickListener != null) {
            tabClickListener.onTabClicked(clickAction);
        }
    }

    // 行为统计
    private void addEventAnalysis(String event) {
        EventTracker.trackEvent(mContext, event);
    }

    /**
     * Uses the views from the last setData, which may still belong to the previous tab; the
     * listener's redraw that follows calls setData again.
     */
    private void changViewState() {
        if (galleryViews == null || galleryViews.size() == 0) {
            noGalleryView.setVisibility(View.VISIBLE);
            galleryView.setVisibility(View.GONE);
        } else {
            noGalleryView.setVisibility(View.GONE);
            galleryView.setVisibility(View.VISIBLE);
        }
    }
}
