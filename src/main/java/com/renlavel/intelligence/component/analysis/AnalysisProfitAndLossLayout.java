/*
 * Custom LinearLayout that inflates a fixed layout, looks up its child views once in initView, and
 * then fills them from a ProfitLossBean passed to setData. setData records the lottery and event
 * ids before filling, because the filling step reads lottId to decide whether to show the tips
 * view and the extra index section used only when lottId is "6". Odds, volumes and percentages are
 * copied into text views, profit/loss values are rounded to whole numbers and colored by sign, and
 * the three volumes are summed into a total line. The help icons and the ranking label share one
 * click listener that starts either a help page activity or a ranking activity carrying the stored
 * ids.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.intelligence.activity.analysis.BiFaBusinessRankingActivity;
import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.component.ClickAreaExpand;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.model.analysis.BrokenLineBean;
import com.renlavel.intelligence.model.analysis.ProfitLossBean;
import com.renlavel.intelligencea.R;

import app.util.AppHelper;

import java.math.BigDecimal;

/**
 * Acts as its own click listener, so the four children registered at the end of initView all route
 * through the single onClick switch on view id.
 */
public class AnalysisProfitAndLossLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Kept from the constructor and used for inflating, resource lookups and starting activities.
     */
    private Context context;
    /**
     * The chart and noGalleryView are shown one at a time, depending on whether the bean carries
     * volume data.
     */
    private AnalysisChartBrokenLineLayout chartBrokenLineLayout;
    private TextView noGalleryView;
    /**
     * Shows the summed volume of the win, draw and loss rows, formatted through a string resource.
     */
    private TextView dealAmount;
    /**
     * Odds, volume and profit/loss cells for the win, draw and loss rows, filled from getWin,
     * getDraw and getLoss respectively.
     */
    private TextView winPrice;
    private TextView winVolume;
    private TextView winProfitLoss;
    private TextView levelPrice;
    private TextView levelVolume;
    private TextView levelProfitLoss;
    private TextView failPrice;
    private TextView failVolume;
    private TextView failProfitLoss;

    private TextView JFWin;//近期交锋
    private TextView JFLevel;
    private TextView JFFail;
    private TextView JFPrefer;//推荐

    private TextView RQWin;//让球冷热
    private TextView RQLevel;
    private TextView RQFail;
    private TextView RQPrefer;

    private TextView JYWin;//交易指数
    private TextView JYLevel;
    private TextView JYFail;
    private TextView JYPrefer;

    private TextView PLWin;//盘路统计
    private TextView PLLevel;
    private TextView PLFail;
    private TextView PLPrefer;

    /**
     * Suffix labels that receive the let-ball value in parentheses, rewritten only when that value
     * is not "0".
     */
    private TextView letWin;//让球
    private TextView letPing;
    private TextView letFail;
    /**
     * Ids default to empty strings, so onClick can pass them as extras even before setData or
     * setLottInfo runs.
     */
    private String lottId = "";
    private String eventId = "";
    /**
     * Composed in setData as lottId, a comma, then eventId.
     */
    private String eventKey = "";

    private TextView describeText;
    private ClickAreaExpand biFaHelp;
    private ClickAreaExpand keyContrastHelp;
    private  TextView currentRanking;

    /**
     * Made visible only for lottId "1" or "5" when the bean reports it is on sale.
     */
    private TextView nKeyTips;

    /**
     * Column titles of the extra index section, plain or with the let-ball value appended.
     */
    private TextView djWinTitle;
    private TextView djDrawTitle;
    private TextView djLossTitle;

    /**
     * Row filled from getQmc, using the plain or the Rq fields depending on getPer.
     */
    private TextView xcWin;
    private TextView xcLevel;
    private TextView xcLoss;

    /**
     * Row filled from getTradingIndex, with the same plain/Rq choice.
     */
    private TextView jyWin;
    private TextView jyLevel;
    private TextView jyLoss;

    /**
     * Row filled from getQmcRecommend, with the same plain/Rq choice.
     */
    private TextView jdWin;
    private TextView jdLevel;
    private TextView jdLoss;

    /**
     * Shows the joined judgement texts of the three index rows, or a placeholder when none is
     * available.
     */
    private TextView djDescribeText;
    private LinearLayout djExponentLayout;
    private ClickAreaExpand djExponentHelp;

    /**
     * Each constructor stores context before calling initView, because initView inflates through
     * it.
     */
    public AnalysisProfitAndLossLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AnalysisProfitAndLossLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AnalysisProfitAndLossLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }
    /**
     * Inflates with this view as root, so the children attach here and the findViewById calls
     * below resolve against them; each cast must match the view type in the layout resource or it
     * throws ClassCastException.
     */
    private void initView(){
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layoutInflater.inflate(R.layout.analysis_profit_and_loss_layout, this);
            chartBrokenLineLayout = (AnalysisChartBrokenLineLayout) findViewById(R.id.brokenLineLayout);
            noGalleryView = (TextView) findViewById(R.id.noGalleryView);
            dealAmount=(TextView) findViewById(R.id.dealAmount);
            currentRanking=(TextView) findViewById(R.id.currentRanking);
            winPrice=(TextView) findViewById(R.id.winPrice);
            winVolume=(TextView) findViewById(R.id.winVolume);
            winProfitLoss=(TextView) findViewById(R.id.winProfitLoss);
            levelPrice=(TextView) findViewById(R.id.levelPrice);
            levelVolume=(TextView) findViewById(R.id.levelVolume);
            levelProfitLoss=(TextView) findViewById(R.id.levelProfitLoss);
            failPrice=(TextView) findViewById(R.id.failPrice);
            failVolume=(TextView) findViewById(R.id.failVolume);
            failProfitLoss=(TextView) findViewById(R.id.failProfitLoss);

            JFWin=(TextView)findViewById(R.id.JFWin);
            JFLevel=(TextView)findViewById(R.id.JFLevel);
            JFFail=(TextView)findViewById(R.id.JFFail);
            JFPrefer=(TextView)findViewById(R.id.JFPrefer);

            RQWin=(TextView)findViewById(R.id.RQWin);
            RQLevel=(TextView)findViewById(R.id.RQLevel);
            RQFail=(TextView)findViewById(R.id.RQFail);
            RQPrefer=(TextView)findViewById(R.id.RQPrefer);

            JYWin=(TextView)findViewById(R.id.JYWin);
            JYLevel=(TextView)findViewById(R.id.JYLevel);
            JYFail=(TextView)findViewById(R.id.JYFail);
            JYPrefer=(TextView)findViewById(R.id.JYPrefer);

            PLWin=(TextView)findViewById(R.id.PLWin);
            PLLevel=(TextView)findViewById(R.id.PLLevel);
            PLFail=(TextView)findViewById(R.id.PLFail);
            PLPrefer=(TextView)findViewById(R.id.PLPrefer);

            letWin=(TextView)findViewById(R.id.letWin);
            letPing=(TextView)findViewById(R.id.letPing);
            letFail=(TextView)findViewById(R.id.letFail);

            describeText=(TextView)findViewById(R.id.describeText);
            biFaHelp=(ClickAreaExpand)findViewById(R.id.biFaHelp);
             keyContrastHelp=(ClickAreaExpand)findViewById(R.id.keyContrastHelp);
            nKeyTips=(TextView)findViewById(R.id.nKeyTips);

            djWinTitle=(TextView)findViewById(R.id.djWinTitle);
            djDrawTitle=(TextView)findViewById(R.id.djDrawTitle);
            djLossTitle=(TextView)findViewById(R.id.djLossTitle);

            xcWin=(TextView)findViewById(R.id.xcWin);
            xcLevel=(TextView)findViewById(R.id.xcLevel);
            xcLoss=(TextView)findViewById(R.id.xcLoss);

            jyWin=(TextView)findViewById(R.id.jyWin);
            jyLevel=(TextView)findViewById(R.id.jyLevel);
            jyLoss=(TextView)findViewById(R.id.jyLoss);

            jdWin=(TextView)findViewById(R.id.jdWin);
            jdLevel=(TextView)findViewById(R.id.jdLevel);
            jdLoss=(TextView)findViewById(R.id.jdLoss);

            djDescribeText=(TextView)findViewById(R.id.djDescribeText);
            djExponentLayout=(LinearLayout)findViewById(R.id.djExponentLayout);
            djExponentHelp=(ClickAreaExpand)findViewById(R.id.djExponentHelp);
            // Registers this class for the three help icons and the ranking label; onClick tells
            // them apart by id.
            biFaHelp.setOnClickListener(this);
            keyContrastHelp.setOnClickListener(this);
            djExponentHelp.setOnClickListener(this);
            currentRanking.setOnClickListener(this);
    }

    /**
     * Entry point for displaying a bean; any exception while filling is printed and swallowed,
     * which can leave views partly updated.
     */
    public void setData(ProfitLossBean data,String lottId,String eventId){
        try {
            // The ids are assigned before initViewData because it reads lottId to pick the tips
            // and extra index branches.
            this.lottId=lottId;
            this.eventId=eventId;
            // For example lottId "1" and eventId "9" give "1,9".
            this.eventKey=lottId+","+eventId;
            initViewData(data);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Only replaces the ids used by the ranking click; it does not redraw any view or touch
     * eventKey.
     */
    public void setLottInfo(String lottId,String eventId){
        this.lottId=lottId;
        this.eventId=eventId;
    }
    /**
     * A null bean only swaps the chart for the placeholder and leaves every other view as it was.
     */
    private void initViewData(ProfitLossBean data){
        if(data==null){
            chartBrokenLineLayout.setVisibility(View.GONE);
            noGalleryView.setVisibility(View.VISIBLE);
        }else{
            // Without volume data the placeholder replaces the chart, but the rest of the bean is
            // still displayed.
            if(data.getVolume()==null){
                chartBrokenLineLayout.setVisibility(View.GONE);
                noGalleryView.setVisibility(View.VISIBLE);
            }else{
                chartBrokenLineLayout.setVisibility(View.VISIBLE);
                noGalleryView.setVisibility(View.GONE);
                setVolumeData(data.getVolume());

            }
            // An empty ranking shows the fixed "第--名>>" text; otherwise ">>" is appended to the
            // given ranking.
            currentRanking.setText(TextUtils.isEmpty(data.getRanking())?"第--名>>":data.getRanking()+">>");
            // Running totals for the three rows; a row that is missing keeps its total at 0.
            float winAmount=0;//赢的成交量
            float drawAmout=0;//平的成交量
            float lossAmount=0;//输的成交量
            if(data.getWin()!=null){
                winPrice.setText(data.getWin().getLastOdds());
                winVolume.setText(data.getWin().getAmount());
                // The profit/loss value is rounded and colored by getHandleSpanned before display.
                Spanned handleSpanned=getHandleSpanned(data.getWin().getWinLoss());
                if(handleSpanned!=null){
                    winProfitLoss.setText(handleSpanned);
                }
                winAmount=getAmount(data.getWin().getAmount());
            }

            if(data.getDraw()!=null){
                levelPrice.setText(data.getDraw().getLastOdds());
                levelVolume.setText(data.getDraw().getAmount());
                Spanned drawSpanned=getHandleSpanned(data.getDraw().getWinLoss());
                if(drawSpanned!=null){
                    levelProfitLoss.setText(drawSpanned);
                }
                drawAmout=getAmount(data.getDraw().getAmount());
            }

            if(data.getLoss()!=null){
                failPrice.setText(data.getLoss().getLastOdds());
                failVolume.setText(data.getLoss().getAmount());
                Spanned lossSpanned=getHandleSpanned(data.getLoss().getWinLoss());
                if(lossSpanned!=null){
                    failProfitLoss.setText(lossSpanned);
                }
                lossAmount=getAmount(data.getLoss().getAmount());
            }

            // The float sum is truncated to int, e.g. 100.6 + 50.6 + 20 = 171.2 shows 171.
            int amount=(int)(winAmount+drawAmout+lossAmount);
            // A total of 0, including when every row is missing or unparsable, is shown as "--"
            // instead of a number.
            String newsFlashString = amount!=0?String.format(getResources().getString(R.string.jc_analysis_profit_loss_text), amount+""):
                    String.format(getResources().getString(R.string.jc_analysis_profit_loss_text), "--");
            dealAmount.setText(newsFlashString);

            // The tips view is shown only when lottId is "1" or "5" and getJcOnSale() returns
            // true.
            if(("1".equals(lottId)||"5".equals(lottId))&data.getJcOnSale()){
                nKeyTips.setVisibility(VISIBLE);
            }


            //近期交锋
            if(data.getClash()!=null){
                JFWin.setText(data.getClash().getWinPer());
                JFLevel.setText(data.getClash().getDrawPer());
                JFFail.setText(data.getClash().getLossPer());
                JFPrefer.setText(data.getClash().getPrefer());
            }
            //让球冷热
            if(data.getHot()!=null){
                RQWin.setText(data.getHot().getWinPer());
                RQLevel.setText(data.getHot().getDrawPer());
                RQFail.setText(data.getHot().getLossPer());
                RQPrefer.setText(data.getHot().getPrefer());
            }
            //交易指数
            if(data.getTrade()!=null){
                JYWin.setText(data.getTrade().getWinPer());
                JYLevel.setText(data.getTrade().getDrawPer());
                JYFail.setText(data.getTrade().getLossPer());
                JYPrefer.setText(data.getTrade().getPrefer());
            }
            if(data.getOdds()!=null){
                // A let-ball of "0" leaves the three labels unchanged; any other value such as
                // "-1" is shown as "(-1)" on each.
                if(!"0".equals(data.getOdds().getLetBall())){
                    letWin.setText("("+data.getOdds().getLetBall()+")");
                    letPing.setText("("+data.getOdds().getLetBall()+")");
                    letFail.setText("("+data.getOdds().getLetBall()+")");
                }
                //盘路统计
                PLWin.setText(data.getOdds().getWinPer());
                PLLevel.setText(data.getOdds().getDrawPer());
                PLFail.setText(data.getOdds().getLossPer());
                PLPrefer.setText(data.getOdds().getPrefer());
            }

            // The text is parsed as HTML; empty text leaves describeText with its earlier content.
            if(!TextUtils.isEmpty(data.getText())){
                describeText.setText(Html.fromHtml(data.getText()));
            }

            // The three judgement strings are filled only in the getPer() "0" branches below and
            // then joined into djDescribeText.
            String qmcJudgement="";

            String tardingJudgement="";

            String qmcRecommJudgement="";
      
            // The extra index section appears only for lottId "6" with a non-empty level;
            // otherwise it is hidden.
            if(!TextUtils.isEmpty(data.getLevel())&&"6".equals(lottId)){
                    djExponentLayout.setVisibility(VISIBLE);
                    // getPer() "0" selects plain titles; any other value appends the let-ball,
                    // e.g. "胜(-1)".
                    if("0".equals(data.getPer())){
                        djWinTitle.setText("胜");
                        djDrawTitle.setText("平");
                        djLossTitle.setText("负");
                    }else{
                        djWinTitle.setText("胜"+"("+data.getLetBall()+")");
                        djDrawTitle.setText("平"+"("+data.getLetBall()+")");
                        djLossTitle.setText("负"+"("+data.getLetBall()+")");
                    }

                // Each cell falls back to "--" when its value is empty.
                if(data.getQmc()!=null){
                    if("0".equals(data.getPer())){
                        xcWin.setText(TextUtils.isEmpty(data.getQmc().getWinPer())?"--":data.getQmc().getWinPer());
                        xcLevel.setText(TextUtils.isEmpty(data.getQmc().getDrawPer())?"--":data.getQmc().getDrawPer());
                        xcLoss.setText(TextUtils.isEmpty(data.getQmc().getLossPer())?"--":data.getQmc().getLossPer());
                        // The judgement is taken only if at least one of the three percentages is
                        // present.
                        if(TextUtils.isEmpty(data.getQmc().getWinPer())&&TextUtils.isEmpty(data.getQmc().getDrawPer())&&TextUtils.isEmpty(data.getQmc().getLossPer())){
                            qmcJudgement="";
                        }else{
                            qmcJudgement=data.getQmc().getQmcJudgement();
                        }
                    }else{
                        // The Rq branch fills the cells but never sets a judgement, so
                        // qmcJudgement stays empty.
                        xcWin.setText(TextUtils.isEmpty(data.getQmc().getWinPerRq())?"--":data.getQmc().getWinPerRq());
                        xcLevel.setText(TextUtils.isEmpty(data.getQmc().getDrawPerRq())?"--":data.getQmc().getDrawPerRq());
                        xcLoss.setText(TextUtils.isEmpty(data.getQmc().getLossPerRq())?"--":data.getQmc().getLossPerRq());
                    }
                }
                // Same pattern as the row above, feeding tardingJudgement from getTradingIndex.
                if(data.getTradingIndex()!=null){
                    if("0".equals(data.getPer())){
                        jyWin.setText(TextUtils.isEmpty(data.getTradingIndex().getWinPer())?"--":data.getTradingIndex().getWinPer());
                        jyLevel.setText(TextUtils.isEmpty(data.getTradingIndex().getDrawPer())?"--":data.getTradingIndex().getDrawPer());
                        jyLoss.setText(TextUtils.isEmpty(data.getTradingIndex().getLossPer())?"--":data.getTradingIndex().getLossPer());
                        if(TextUtils.isEmpty(data.getTradingIndex().getWinPer())&&TextUtils.isEmpty(data.getTradingIndex().getDrawPer())&&TextUtils.isEmpty(data.getTradingIndex().getLossPer())){
                            tardingJudgement="";
                        }else{
                            tardingJudgement=data.getTradingIndex().getQmcJudgement();
                        }
                    }else{
                        jyWin.setText(TextUtils.isEmpty(data.getTradingIndex().getWinPerRq())?"--":data.getTradingIndex().getWinPerRq());
                        jyLevel.setText(TextUtils.isEmpty(data.getTradingIndex().getDrawPerRq())?"--":data.getTradingIndex().getDrawPerRq());
                        jyLoss.setText(TextUtils.isEmpty(data.getTradingIndex().getLossPerRq())?"--":data.getTradingIndex().getLossPerRq());

                    }
                }
                // Same pattern again, feeding qmcRecommJudgement from getQmcRecommend.
                if(data.getQmcRecommend()!=null){
                    if("0".equals(data.getPer())){
                        jdWin.setText(TextUtils.isEmpty(data.getQmcRecommend().getWinPer())?"--":data.getQmcRecommend().getWinPer());
                        jdLevel.setText(TextUtils.isEmpty(data.getQmcRecommend().getDrawPer())?"--":data.getQmcRecommend().getDrawPer());
                        jdLoss.setText(TextUtils.isEmpty(data.getQmcRecommend().getLossPer())?"--":data.getQmcRecommend().getLossPer());
                        if(TextUtils.isEmpty(data.getQmcRecommend().getWinPer())&&TextUtils.isEmpty(data.getQmcRecommend().getDrawPer())&&TextUtils.isEmpty(data.getQmcRecommend().getLossPer())){
                            qmcRecommJudgement="";
                        }else{
                            qmcRecommJudgement=data.getQmcRecommend().getQmcJudgement();
                        }
                    }else{
                        jdWin.setText(TextUtils.isEmpty(data.getQmcRecommend().getWinPerRq())?"--":data.getQmcRecommend().getWinPerRq());
                        jdLevel.setText(TextUtils.isEmpty(data.getQmcRecommend().getDrawPerRq())?"--":data.getQmcRecommend().getDrawPerRq());
                        jdLoss.setText(TextUtils.isEmpty(data.getQmcRecommend().getLossPerRq())?"--":data.getQmcRecommend().getLossPerRq());
                    }
                }

                // With all three judgements empty the fixed "暂无解读" text is shown; this is always
                // the case when getPer() is not "0".
                if(TextUtils.isEmpty(qmcJudgement)&&TextUtils.isEmpty(tardingJudgement)&&TextUtils.isEmpty(qmcRecommJudgement)){
                    djDescribeText.setText("暂无解读");
                }else{
                    // Non-empty judgements are joined in row order, each of the first two followed
                    // by a newline, e.g. "A", empty and "C" give "A\nC".
                    StringBuffer stringBuffer=new StringBuffer("");
                    if(!TextUtils.isEmpty(qmcJudgement)){
                        stringBuffer.append(qmcJudgement+"\n");
                    }
                    if(!TextUtils.isEmpty(tardingJudgement)){
                        stringBuffer.append(tardingJudgement+"\n");
                    }
                    if(!TextUtils.isEmpty(qmcRecommJudgement)){
                        stringBuffer.append(qmcRecommJudgement);
                    }
                    djDescribeText.setText(stringBuffer.toString());
                }

            }else{
                // Hidden so the extra index section takes no space for other lotteries or an empty
                // level.
                djExponentLayout.setVisibility(GONE);
            }

        }

    }

    /**
     * Passes the volume data to the chart with a fixed type tag, "profitLossType", which the chart
     * receives with every call.
     */
    private void setVolumeData(BrokenLineBean brokenLineBean){
        chartBrokenLineLayout.setVolumeData(brokenLineBean,"profitLossType");
    }

    @Override
    public void onClick(View view) {
        // Help icons open a help page; the ranking label opens the ranking screen with the stored
        // ids.
        switch (view.getId()){
            case R.id.biFaHelp:
                // The URL is the configured help base, a page name and the "?backH5Control=true"
                // query, e.g. base + "winLoss.html?backH5Control=true".
                turnToHelp(AppConfig.jcfxHelpUrl+"winLoss.html"+"?backH5Control=true",context.getResources().getString(R.string.profit_loss));
                break;
            case R.id.keyContrastHelp:
                turnToHelp(AppConfig.jcfxHelpUrl+"manyElement.html"+"?backH5Control=true",context.getResources().getString(R.string.element_contrast));
                break;

            case R.id.djExponentHelp:
                turnToHelp(AppConfig.jcfxHelpUrl+"unilNumber.html"+"?backH5Control=true",context.getResources().getString(R.string.du_exponent));
                break;
            case R.id.currentRanking:
                // Passes lottId and eventId as set by setData or setLottInfo, or empty strings if
                // neither ran yet.
                Intent intent_filter = new Intent(context, BiFaBusinessRankingActivity.class);
                intent_filter.putExtra("lottId",lottId);
                intent_filter.putExtra("eventId",eventId);
                context.startActivity(intent_filter);
                break;
        }

    }
    /**
     * Starts the detail activity with the URL, the title and a flag marking it as a help page.
     */
    private void turnToHelp(String url,String title){
        Intent intent = new Intent(context, ActionDetailActivity.class);
        intent.putExtra("linkUrl",url);
        intent.putExtra("titleName",title);
        intent.putExtra("isHelpPage",true);
        context.startActivity(intent);
    }

    /**
     * Parses a volume string, e.g. "12.7" gives 12.7; empty input gives 0, and unparsable input is
     * printed and also gives 0.
     */
    private float getAmount(String value){
        float amount=0;
        try {
            if(!TextUtils.isEmpty(value)){
                amount=Float.valueOf(value);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return amount;
    }
    /**
     * Turns the colored string from getHandlString into a Spanned through Html.fromHtml.
     */
    private Spanned getHandleSpanned(String str){
        String html=getHandlString(str);
        return Html.fromHtml(html);
    }

    /**
     * Rounds a decimal value to a whole number and wraps it in a color chosen by sign; empty input
     * yields an empty string.
     */
    private String getHandlString(String str){
        String result="";
        try {
            if(TextUtils.isEmpty(str)){
                result= "";
            }else if(str.contains(".")){
                BigDecimal b = new BigDecimal(str);
                String s="";
                s=b.setScale(0, BigDecimal.ROUND_HALF_UP)+"";
                result= getColorString(s);
            } else{
                result= getColorString(str);
            }

        }catch (Exception e){
            e.printStackTrace();
            result= getColorString(str);
        }
        return result;

    }

    /**
     * Picks one of two colors: a "-" anywhere in the value selects the first, e.g. "-13", and
     * everything else the second, e.g. "124".
     */
    private String getColorString(String  value){
        if(TextUtils.isEmpty(value)){
            return "";
        }else if(value.contains("-")){
            return AppHelper.colorText(value,"#33a924");
        }else{
           return AppHelper.colorText(value,"#ee314b");
        }
    }
}
