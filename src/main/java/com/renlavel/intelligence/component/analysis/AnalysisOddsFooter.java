/*
 * Footer holding the profit-and-loss view under the odds list; the content layout makes it visible
 * only on the profit-loss tab.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.model.analysis.ProfitLossBean;

/**
 * 盈亏
 */

public class AnalysisOddsFooter extends BaseRecyclerViewFooter<ProfitLossBean> {

    public AnalysisOddsFooter(Context context) {
        super(context);
    }

    public static AnalysisOddsFooter inflater(Context context) {
        return new AnalysisOddsFooter(context);
    }

    @Override
    protected void inflater() {
        // Inflates with this footer as the attached root, so itemView refers to the footer itself.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_profit_loss_layout,this,true);
    }
    public void setFooterVisible(int visible){
        jcBiFaLayout.setVisibility(visible);
    }

    @BindView(R.id.jcBiFaLayout)
    protected AnalysisProfitAndLossLayout jcBiFaLayout;

    @Override
    public void setData(ProfitLossBean profitLossBean) {
        // lottId and event must be set through setEvent first; the content layout calls setEvent
        // just before this.
        jcBiFaLayout.setData(profitLossBean,lottId,event);
    }

    /**
     * Empty strings until setEvent runs.
     */
    protected String event = "";
    protected String lottId = "";

    public void setEvent(String  lottId,String event) {
        this.lottId=lottId;
        this.event = event;
    }
}
