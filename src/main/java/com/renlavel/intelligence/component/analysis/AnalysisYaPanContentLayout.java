/*
 * Drives one list with a header and footer through four adapters: handicap rows, Kelly values and
 * big/small rows, plus an empty one for the transfer view. setData fills the three list adapters
 * and the footer from one YaPanData, and onTabClicked, called by the header, swaps the adapter
 * shown, shows the footer only on the transfer tab, updates the no-data text and tip, and passes
 * the action on. currentAction remembers the last list tab and decides which list and tip flag
 * showCurrent reads.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.renlavel.intelligence.adapter.analysis.BaseAnalysisAdapter;
import com.renlavel.intelligence.adapter.analysis.OuPeiOddsAdapter;
import com.renlavel.intelligence.adapter.analysis.YaPanBigSmallAdapter;
import com.renlavel.intelligence.adapter.analysis.YaPanHandicapAdapter;
import com.renlavel.intelligence.model.analysis.OddsKellyBean;
import com.renlavel.intelligence.model.analysis.YaPanData;
import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * The Asian handicap page: one list with the handicap, Kelly and big/small adapters; the header
 * tabs choose the adapter, the transfer tab shows the Asian/European transfer footer instead. A
 * handicap or big/small row opens the odds detail.
 */
public class AnalysisYaPanContentLayout extends BaseAnalysisListLayout<YaPanData> implements BaseAnalysisLayout.OnTabClickListener {

    /**
     * These action strings are shared with AnalysisYaPanHeader, which sends them when its tabs are
     * tapped.
     */
    public static final String CLICK_ACTION_HANDICAP = "action_yapan_handicap";
    public static final String CLICK_ACTION_KELLY = "action_yapan_kelly";
    public static final String CLICK_ACTION_BIGSMALL = "action_yapan_bigsmall";
    public static final String CLICK_ACTION_OUYA = "action_yapan_ouya";

    private BaseAnalysisAdapter handicapAdapter;
    private BaseAnalysisAdapter kellyAdapter;
    private BaseAnalysisAdapter bigSmallAdapter;
    /** No rows: the transfer tab shows only the footer below the header. */
    private BaseAnalysisAdapter transferAdapter;
    private String eventKey = "";
    String eventId = "";
    String lottId = "";
    YaPanData mYaPanData;
    /**
     * Starts on handicap, matching the adapter chosen in initView; the transfer tab never changes
     * it.
     */
    private String currentAction = CLICK_ACTION_HANDICAP;

    public AnalysisYaPanContentLayout(Context context) {
        super(context);
    }

    public AnalysisYaPanContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalysisYaPanContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getResContentLayout() {
        return R.layout.analysis_zq_ou_pei_content_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        handicapAdapter = new YaPanHandicapAdapter(mContext);
        bigSmallAdapter = new YaPanBigSmallAdapter(mContext);
        transferAdapter = new OuPeiOddsAdapter(mContext);
        // Kelly of the big/small market: probabilities and Kelly values of over and under.
        kellyAdapter = new OuPeiOddsAdapter(mContext) {
            @Override
            protected String[] cells(OddsKellyBean bean) {
                // Six cells, two of them blank, filled from the over and under fields:
                // probabilities first, then Kelly values.
                return new String[]{bean.getProb_sp(), "", bean.getProb_xp(), bean.getKelly_sp(), "", bean.getKelly_xp()};
            }
        };
        handicapAdapter.setItemClickListener(new YaPanHandicapItemClickListener(this));
        bigSmallAdapter.setItemClickListener(new YaPanSizeItemClickListener(this));
        // The handicap adapter is shown first.
        mCurrentAdapter = handicapAdapter;
        setAdapter();
    }

    @Override
    protected void initHeaderView() {
        mHeaderView = AnalysisYaPanHeader.inflater(mContext);
        ((AnalysisYaPanHeader) mHeaderView).setTabClickListener(this);
    }

    @Override
    protected void initFooterView() {
        mFooterView = new AnalysisYaPanFooter(mContext);
        // Hidden until the transfer tab is chosen.
        mFooterView.setVisibility(View.GONE);
    }

    public void setLottId(String lottId) {
        this.lottId = lottId;
    }

    public void setEventKey(String lottId, String event) {
        // Joined with a comma, e.g. lottId 90 and event 123 give 90,123; setHeaderData passes it
        // to the header before the gallery is built, so it must be set before that call.
        eventKey = lottId + "," + event;
    }

    @Override
    public void setHeaderData(List<View> data) {
        ((AnalysisYaPanHeader) mHeaderView).setEventKey(eventKey);
        ((AnalysisYaPanHeader) mHeaderView).setData(data);
    }

    @Override
    public void setData(YaPanData data) {
        mYaPanData = data;
        // With no data the no-data text is shown and the lists are emptied; the footer keeps its
        // earlier data, and mYaPanData is null so showCurrent does nothing later.
        if (data == null) {
            ((AnalysisYaPanHeader) mHeaderView).setDefaultView(View.VISIBLE);
            handicapAdapter.setItems((List) null);
            kellyAdapter.setItems((List) null);
            bigSmallAdapter.setItems((List) null);
            return;
        }
        handicapAdapter.setItems(data.getHandicapOdds());
        // Kelly and big/small share the same size-handicap list and differ only in how their
        // adapters lay out each row.
        kellyAdapter.setItems(data.getSizeHandicap());
        bigSmallAdapter.setItems(data.getSizeHandicap());
        ((AnalysisYaPanFooter) mFooterView).setData(data.getOuYaTransition());
        showCurrent();
    }

    public void setData(YaPanData data, String eventId, String lottId) {
        // The ids are stored before setData runs.
        this.eventId = eventId;
        this.lottId = lottId;
        setData(data);
    }

    /** The no-data text and the tip follow the list of the current tab. */
    private void showCurrent() {
        if (mYaPanData == null) {
            return;
        }
        // Every tab but handicap reads the size-handicap list and its tip flag; since the transfer
        // tab keeps the last currentAction, it shows the text and tip of the last list tab. The
        // content layout must hold a view with id oddsTips.
        List<OddsKellyBean> list = CLICK_ACTION_HANDICAP.equals(currentAction) ? mYaPanData.getHandicapOdds() : mYaPanData.getSizeHandicap();
        boolean tips = CLICK_ACTION_HANDICAP.equals(currentAction) ? mYaPanData.isPlayTxt() : mYaPanData.isPlayTxtSize();
        ((AnalysisYaPanHeader) mHeaderView).setDefaultView(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.oddsTips)).setVisibility(tips ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabClicked(String action) {
        mFooterView.setVisibility(CLICK_ACTION_OUYA.equals(action) ? View.VISIBLE : View.GONE);
        // An action that matches no case leaves the adapter and currentAction unchanged but still
        // hides the footer.
        switch (action) {
            case CLICK_ACTION_HANDICAP:
                mCurrentAdapter = handicapAdapter;
                currentAction = action;
                break;
            case CLICK_ACTION_KELLY:
                mCurrentAdapter = kellyAdapter;
                currentAction = action;
                break;
            case CLICK_ACTION_BIGSMALL:
                mCurrentAdapter = bigSmallAdapter;
                currentAction = action;
                break;
            case CLICK_ACTION_OUYA:
                mCurrentAdapter = transferAdapter;
                break;
        }
        // The new adapter goes into the header/footer wrapper so the header and footer stay around
        // its rows.
        mHeaderFooterAdapter.setAdapter(mCurrentAdapter);
        showCurrent();
        if (tabClickListener != null) {
            // The action is passed on only after the view has been updated.
            tabClickListener.onTabClicked(action);
        }
    }
}
