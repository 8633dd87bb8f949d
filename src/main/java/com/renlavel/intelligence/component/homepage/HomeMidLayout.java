/*
 * Middle section of the home page, holding a grid of top icons, a scrolling message strip, and a
 * hot-match block. The hot-match block shows recommendation text, hit and profit rates, and a
 * match list. The three-argument constructor inflates home_mid_layout and looks up the views. It
 * then registers this as the rate block's click listener and MatchItemClickListener on the match
 * list. Callers push data through setTopForthIconData, setHotMatchData and setScrollData.
 * setHotMatchData also stores mList, which MatchItemClickListener indexes by row position, so
 * mList and the adapter's list are the same object.
 */
package com.renlavel.intelligence.component.homepage;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppHelper;
import app.util.DeepLinkRouter;
import app.util.TextUtil;

import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.adapter.LotteryMainGridAdapter;
import com.renlavel.intelligence.adapter.MatchLiveAdapter;
import com.renlavel.intelligence.component.QmGridView;
import com.renlavel.intelligence.component.QmListView;
import com.renlavel.intelligence.component.ScrollTextViewLayout;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.contansts.FormatSettingManager;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.FormatIconDataBean;
import com.renlavel.intelligence.model.HomeHotMatchBean;
import com.renlavel.intelligence.model.HomeMatchRecommendBean;
import com.renlavel.intelligence.model.HomeTopMarketBean;
import com.renlavel.intelligence.model.MatchLiveData;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;

public class HomeMidLayout extends LinearLayout implements View.OnClickListener {
    private QmGridView marketGridView;
    private QmListView hotListView;
    private TextView explainText, hitRateText, profitRateText;
    private LinearLayout rateLayout;
    private List<HomeTopMarketBean> marketBeanList = new ArrayList<HomeTopMarketBean>();
    private MatchLiveAdapter hotMatchAdapter;
    Context context;
    /**
     * Matches shown in the hot list. It is package-visible for MatchItemClickListener, null until
     * setHotMatchData receives a non-empty list, and unchanged when later data is empty.
     */
    List<MatchLiveData> mList;
    private LinearLayout recommendLayout;

    /**
     * The two shorter constructors delegate here, so every instance runs initView and then
     * addListener in that order.
     */
    public HomeMidLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
        addListener();

    }
    public HomeMidLayout(Context context) {
        this(context, null);
    }
    public HomeMidLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Top icons last read from FormatSettingManager and handed to the grid adapter.
     */
    private List<FormatIconDataBean> formatIconDataList;
    private ScrollTextViewLayout marketMessageText;

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_mid_layout,this);
        recommendLayout = (LinearLayout) findViewById(R.id.recommend_layout);
        marketMessageText = (ScrollTextViewLayout) findViewById(R.id.marketMessageText);
        marketGridView = (QmGridView) findViewById(R.id.marketGridView);
        explainText = (TextView) findViewById(R.id.explain_text);
        hotListView = (QmListView) findViewById(R.id.hotMatchListView);
        rateLayout =(LinearLayout) findViewById(R.id.rate_layout);
        hitRateText = (TextView) findViewById(R.id.hit_rate);
        profitRateText = (TextView) findViewById(R.id.profit_rate);
        hotListView.setFocusable(false);
    }

    public void setTopForthIconData(FormatSettingManager formatSettingManager) {
        formatIconDataList = formatSettingManager.getTopIcons();
        // The adapter is obtained from the RoboGuice injector for this context. It is given the
        // context and icons before it is set on the grid, on every call.
        LotteryMainGridAdapter gridAdapter = RoboGuice.getInjector(context).getInstance(LotteryMainGridAdapter.class);
        gridAdapter.setContext(context);
        formatIconDataList = formatSettingManager.getTopIcons();
        gridAdapter.setIcons(formatIconDataList);
        marketGridView.setAdapter(gridAdapter);
    }


    private void addListener(){
        rateLayout.setOnClickListener(this);
        hotListView.setOnItemClickListener(new MatchItemClickListener(this));


    }

    //热销赛事
    public void setHotMatchData(HomeHotMatchBean hotMatch) {
        // A non-empty match list shows the recommend block and the list. A null bean, a null list
        // or an empty list hides both.
        if (hotMatch != null && hotMatch.getMatchList() != null && hotMatch.getMatchList().size() != 0) {
            mList = hotMatch.getMatchList();
            // The recommend bean is dereferenced without a check, so a non-empty match list must
            // come with one.
            HomeMatchRecommendBean recommend = hotMatch.getRecommend();
            explainText.setText(recommend.getText());
            // The rate block is hidden only when both rates are empty. If one is set, both texts
            // are written: for example, rightRate "80%" with an empty tenRight shows "80%" and a
            // blank.
            if (TextUtil.isEmpty(recommend.getRightRate()) &&
                    TextUtil.isEmpty(recommend.getTenRight())) {
                rateLayout.setVisibility(View.GONE);
            } else {
                rateLayout.setVisibility(View.VISIBLE);
                hitRateText.setText(recommend.getRightRate());
                profitRateText.setText(recommend.getTenRight());
            }
            recommendLayout.setVisibility(View.VISIBLE);
            hotListView.setVisibility(View.VISIBLE);
            // The first data creates the adapter; later data swaps its list and calls
            // notifyDataSetChanged so the rows redraw.
            if (hotMatchAdapter == null) {
                hotMatchAdapter = new MatchLiveAdapter(hotMatch.getMatchList(), context);
                hotListView.setAdapter(hotMatchAdapter);
            } else {
                hotMatchAdapter.setMatches(hotMatch.getMatchList());
                hotMatchAdapter.notifyDataSetChanged();
            }
        } else {
            recommendLayout.setVisibility(View.GONE);
            hotListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // rate_layout is the only view registered with this listener. It opens
        // AppConfig.performanceAltUrl through DeepLinkRouter.
        switch (v.getId()) {
            case R.id.rate_layout:
                DeepLinkRouter.routeUrl(context, AppConfig.performanceAltUrl);
                break;
        }
    }

    //跳转排行榜
    private void turnToRanking() {
        // Opens the ranking activity by class name and passes isFromIndex = true.
        Intent intent = new Intent().setClassName(context, "com.renlavel.intelligence.activity.analysis.BiFaBusinessRankingActivity");
        intent.putExtra("isFromIndex", true);
        context.startActivity(intent);
    }

    //内容H5跳转
    private void turnToH5(String mUrl){
        Intent intent = new Intent(context, ActionDetailActivity.class);
        intent.putExtra("linkUrl", mUrl);
        context.startActivity(intent);
    }
    //滚动消息
    public void setScrollData(BaseBean baseBean,AppHelper appHash){
        // The bean is cast to ReturnBean, and its result is trimmed. A non-blank result sets the
        // analyse mark and lets AppHelper.showMessages fill the strip. A null bean or blank result
        // writes a fixed fallback text into the strip's first child, which is cast to TextView.
        if(baseBean != null && !TextUtils.isEmpty(((ReturnBean) baseBean).getResult().trim().toString())){
            marketMessageText.setAnalyseMark("sygc_gdt");
            appHash.showMessages(baseBean, marketMessageText);
        }else{
            ((TextView)marketMessageText.getChildAt(0)).setText("心水红料");
        }
    }

    /**
     * Hides only the scrolling strip; the grid and the hot-match block keep their visibility.
     */
    public void setCrollViewGone(){
        marketMessageText.setVisibility(GONE);
    }
}
