/*
 * Header above the odds list. It shows a gallery of supplied views, or a placeholder when there
 * are none, and a no-data message controlled by the content layout. Three clickable areas set the
 * inherited clickAction and report it to tabClickListener. The odds and Kelly tabs also swap which
 * column heading row is visible. eventKey must be set before setData for the gallery to receive
 * it.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.TextUtil;

import com.renlavel.intelligencea.R;

import java.util.List;

public class AnalysisOuPeiHeader extends BaseRecyclerViewHeader<List<View>> {

    @BindView(R.id.galleryView)
    LinearLayout galleryView;
    @BindView(R.id.noGalleryView)
    TextView noGalleryView;
    @BindView(R.id.odds_header)
    View oddsHeader;
    @BindView(R.id.kelly_header)
    View kellyHeader;
    @BindView(R.id.noDataView)
    TextView noDataView;

    private String eventKey = "";

    public AnalysisOuPeiHeader(Context context) {
        super(context);
    }

    public static AnalysisOuPeiHeader inflater(Context context) {
        return new AnalysisOuPeiHeader(context);
    }

    @Override
    protected void inflater() {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_ou_pei_header, this, true);
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE.
     */
    public void setDefaultView(int state) {
        noDataView.setVisibility(state);
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    @Override
    public void setData(List<View> data) {
        // A null or empty list shows the placeholder text and hides the gallery.
        if (data == null || data.size() == 0) {
            noGalleryView.setVisibility(View.VISIBLE);
            galleryView.setVisibility(View.GONE);
        } else {
            noGalleryView.setVisibility(View.GONE);
            galleryView.setVisibility(View.VISIBLE);
            // The gallery is rebuilt from the views on every non-empty setData, and eventKey is
            // passed along with fixed arguments.
            GalleryViewPager.init(mContext, galleryView, data, false, 0, 500, "Op_lbthd", eventKey);
        }
    }

    @OnClick({R.id.tab_odds, R.id.tab_kelly, R.id.filterLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_odds:
                oddsHeader.setVisibility(View.VISIBLE);
                kellyHeader.setVisibility(View.GONE);
                clickAction = AnalysisOuPeiContentLayout.CLICK_ACTION_ODDS;
                break;
            case R.id.tab_kelly:
                oddsHeader.setVisibility(View.GONE);
                kellyHeader.setVisibility(View.VISIBLE);
                clickAction = AnalysisOuPeiContentLayout.CLICK_ACTION_KELLY;
                break;
            // The filter click does not change which heading row is visible.
            case R.id.filterLayout:
                clickAction = AnalysisOuPeiContentLayout.CLICK_ACTION_FILTER;
                break;
        }
        // clickAction is an inherited field, so with an unmatched id it still holds the previous
        // action and reports that one again.
        if (TextUtil.isNotEmpty(clickAction) && null != tabClickListener) {
            tabClickListener.onTabClicked(clickAction);
        }
    }
}
