/*
 * Renders an expert recommendation for one or two matches. initView inflates the layout and caches
 * every child view. setRecommendDetail fills in the match headers, team logos and scores, then
 * uses the order and payment states to decide whether to reveal the odds rows or show a status
 * text in their place. When odds are revealed, initOddsInfo fills six odds buttons per match, a
 * hit or miss badge and a colored handicap value. The second match block is hidden whenever the
 * second home team name is empty, and each call resets the visibility it controls so the view can
 * be filled again.
 */
package com.renlavel.intelligence.component.expert;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.component.CutCircleImgUtils;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.model.tuijian.ExpertRecommendDetail;
import com.renlavel.intelligence.model.tuijian.matchDetailBean;
import com.squareup.picasso.Picasso;

public class ExpertRecommendDetailLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Views cached by initView, in matching sets for the first and second match. The odds buttons
     * hold three result buttons and three handicap buttons per match.
     */
    private TextView escondTeamNoPayStateView;
    private TextView firstAwayTeamView;
    private OddsBtn firstFuBtn;
    private CutCircleImgUtils firstGuestTeamIconView;
    private CutCircleImgUtils firstHomeTeamIconView;
    private TextView firstHomeTeamView;
    private TextView firstLeagueNameView;
    private OddsBtn firstLetFuBtn;
    private OddsBtn firstLetPingBtn;
    private TextView firstLetScoreView;
    private OddsBtn firstLetWinBtn;
    private TextView firstMatchTimeView;
    private OddsBtn firstPingBtn;
    private ShapeTextView firstRightTextView;
    private TextView firstScoreView;
    private TextView firstTeamNoPayStateView;
    private TextView firstWeekView;
    private LinearLayout firtTeamInfoLayout;
    private OddsBtn firtWinBtn;
    /**
     * Match part of the last recommendation. setRecommendDetail sets it and initOddsInfo reads it,
     * so initOddsInfo depends on that earlier assignment.
     */
    private matchDetailBean matchDetail;
    private Context mContext;
    private ExpertRecommendDetail recommendDetail;
    private OddsBtn seconLetFuBtn;
    private TextView secondAwayTeamView;
    private OddsBtn secondFuBtn;
    private CutCircleImgUtils secondGuestTeamIconView;
    private CutCircleImgUtils secondHomeTeamIconView;
    private TextView secondHomeTeamView;
    private TextView secondLeagueNameView;
    private OddsBtn secondLetPingBtn;
    private TextView secondLetScoreView;
    private OddsBtn secondLetWinBtn;
    private TextView secondMatchTimeView;
    private OddsBtn secondPingBtn;
    private ShapeTextView secondRightTextView;
    private TextView secondScoreView;
    private LinearLayout secondTeamInfoLayout;
    private LinearLayout secondTeamLayout;
    private TextView secondWeekView;
    private OddsBtn secondWinBtn;
    private LinearLayout seeNumLayout;
    private TextView seeNumView;

    public ExpertRecommendDetailLayout(Context context) {
        this(context, null);
    }

    public ExpertRecommendDetailLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpertRecommendDetailLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Saved before initView because initView uses it to get the inflater.
        this.mContext = context;
        initView();
    }

    private void initView() {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. Inflating with this
        // view as root attaches the layout's children here, so the findViewById calls below must
        // come after it.
        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService("layout_inflater");
        inflater.inflate(R.layout.expert_recommend_detail_layout, this);
        this.seeNumView = (TextView) findViewById(R.id.seeNumView);
        this.seeNumLayout = (LinearLayout) findViewById(R.id.seeNumLayout);
        this.firstWeekView = (TextView) findViewById(R.id.firstWeekView);
        this.firstLeagueNameView = (TextView) findViewById(R.id.firstLeagueNameView);
        this.firstMatchTimeView = (TextView) findViewById(R.id.firstMatchTimeView);
        this.secondWeekView = (TextView) findViewById(R.id.secondWeekView);
        this.secondLeagueNameView = (TextView) findViewById(R.id.secondLeagueNameView);
        this.secondMatchTimeView = (TextView) findViewById(R.id.secondMatchTimeView);
        this.firstHomeTeamIconView = (CutCircleImgUtils) findViewById(R.id.firstHomeTeamIconView);
        this.firstGuestTeamIconView = (CutCircleImgUtils) findViewById(R.id.firstGuestTeamIconView);
        this.secondHomeTeamIconView = (CutCircleImgUtils) findViewById(R.id.secondHomeTeamIconView);
        this.secondGuestTeamIconView = (CutCircleImgUtils) findViewById(R.id.secondGuestTeamIconView);
        this.firstHomeTeamView = (TextView) findViewById(R.id.firstHomeTeamView);
        this.firstAwayTeamView = (TextView) findViewById(R.id.firstAwayTeamView);
        this.secondHomeTeamView = (TextView) findViewById(R.id.secondHomeTeamView);
        this.secondAwayTeamView = (TextView) findViewById(R.id.secondAwayTeamView);
        this.firstTeamNoPayStateView = (TextView) findViewById(R.id.firstTeamNoPayStateView);
        this.escondTeamNoPayStateView = (TextView) findViewById(R.id.escondTeamNoPayStateView);
        this.firtTeamInfoLayout = (LinearLayout) findViewById(R.id.firtTeamInfoLayout);
        this.secondTeamInfoLayout = (LinearLayout) findViewById(R.id.secondTeamInfoLayout);
        this.firtWinBtn = (OddsBtn) findViewById(R.id.firtWinBtn);
        this.firstPingBtn = (OddsBtn) findViewById(R.id.firstPingBtn);
        this.firstFuBtn = (OddsBtn) findViewById(R.id.firstFuBtn);
        this.firstLetWinBtn = (OddsBtn) findViewById(R.id.firstLetWinBtn);
        this.firstLetPingBtn = (OddsBtn) findViewById(R.id.firstLetPingBtn);
        this.firstLetFuBtn = (OddsBtn) findViewById(R.id.firstLetFuBtn);
        this.firstRightTextView = (ShapeTextView) findViewById(R.id.firstRightTextView);
        this.firstLetScoreView = (TextView) findViewById(R.id.firstLetScoreView);
        this.firstScoreView = (TextView) findViewById(R.id.firstScoreView);
        this.secondWinBtn = (OddsBtn) findViewById(R.id.secondWinBtn);
        this.secondPingBtn = (OddsBtn) findViewById(R.id.secondPingBtn);
        this.secondFuBtn = (OddsBtn) findViewById(R.id.secondFuBtn);
        this.secondLetWinBtn = (OddsBtn) findViewById(R.id.secondLetWinBtn);
        this.secondLetPingBtn = (OddsBtn) findViewById(R.id.secondLetPingBtn);
        this.seconLetFuBtn = (OddsBtn) findViewById(R.id.seconLetFuBtn);
        this.secondRightTextView = (ShapeTextView) findViewById(R.id.secondRightTextView);
        this.secondLetScoreView = (TextView) findViewById(R.id.secondLetScoreView);
        this.secondTeamLayout = (LinearLayout) findViewById(R.id.secondTeamLayout);
        this.secondScoreView = (TextView) findViewById(R.id.secondScoreView);
        this.firstTeamNoPayStateView.setOnClickListener(this);
        this.escondTeamNoPayStateView.setOnClickListener(this);
    }

    public void setRecommendDetail(ExpertRecommendDetail infoBean) {
        this.recommendDetail = infoBean;
        // infoBean must not be null. matchDetail may be null, in which case the match headers keep
        // whatever text they had before.
        this.matchDetail = infoBean.getMatchDetail();
        String payment = infoBean.getPayment();
        // An empty payment, or one written as 0, 0.0 or 0.00, hides the buyer count. For example
        // "0.00" hides it and "10" shows it. The count text itself is set either way.
        if (TextUtils.isEmpty(payment) || "0".equals(payment) || "0.0".equals(payment) || "0.00".equals(payment)) {
            this.seeNumLayout.setVisibility(8);
        } else {
            this.seeNumLayout.setVisibility(0);
        }
        this.seeNumView.setText(infoBean.getBuyCount() + "人");
        if (this.matchDetail != null) {
            this.firstWeekView.setText(this.matchDetail.getFirstWeek());
            this.firstLeagueNameView.setText(this.matchDetail.getFirstLeagueName());
            this.firstMatchTimeView.setText(this.matchDetail.getFirstMatchTime());
            this.firstHomeTeamView.setText(this.matchDetail.getFirstHomeTeam());
            this.firstAwayTeamView.setText(this.matchDetail.getFirstAwayTeam());
            // An empty logo URL is turned into null because Picasso throws on an empty path, while
            // a null path loads nothing and leaves the placeholder. The same icon covers both
            // loading and failed loads.
            Picasso.with(this.mContext).load(TextUtils.isEmpty(this.matchDetail.getFirstHomeLogoUrl()) ? null : this.matchDetail.getFirstHomeLogoUrl()).placeholder(R.drawable.live_team_deafult_icon).error(R.drawable.live_team_deafult_icon).into(this.firstHomeTeamIconView);
            Picasso.with(this.mContext).load(TextUtils.isEmpty(this.matchDetail.getFirstAwayLogoUrl()) ? null : this.matchDetail.getFirstAwayLogoUrl()).placeholder(R.drawable.live_team_deafult_icon).error(R.drawable.live_team_deafult_icon).into(this.firstGuestTeamIconView);
            // Falls back to VS when the score is empty; see setTeamScore.
            setTeamScore(this.firstScoreView, this.matchDetail.getFirstFinalScore());
            // An empty second home team marks a single-match recommendation. The whole second
            // block is then hidden and none of its fields are updated.
            if (TextUtils.isEmpty(this.matchDetail.getSecondHomeTeam())) {
                this.secondTeamLayout.setVisibility(8);
            } else {
                this.secondTeamLayout.setVisibility(0);
                Picasso.with(this.mContext).load(TextUtils.isEmpty(this.matchDetail.getSecondHomeLogoUrl()) ? null : this.matchDetail.getSecondHomeLogoUrl()).placeholder(R.drawable.live_team_deafult_icon).error(R.drawable.live_team_deafult_icon).into(this.secondHomeTeamIconView);
                Picasso.with(this.mContext).load(TextUtils.isEmpty(this.matchDetail.getSecondAwayLogoUrl()) ? null : this.matchDetail.getSecondAwayLogoUrl()).placeholder(R.drawable.live_team_deafult_icon).error(R.drawable.live_team_deafult_icon).into(this.secondGuestTeamIconView);
                this.secondHomeTeamView.setText(this.matchDetail.getSecondHomeTeam());
                this.secondAwayTeamView.setText(this.matchDetail.getSecondAwayTeam());
                this.secondWeekView.setText(this.matchDetail.getSecondWeek());
                this.secondLeagueNameView.setText(this.matchDetail.getSecondLeagueName());
                this.secondMatchTimeView.setText(this.matchDetail.getSecondMatchTime());
                setTeamScore(this.secondScoreView, this.matchDetail.getSecondFinalScore());
            }
        }
        String payState = infoBean.getPayState();
        String orderState = infoBean.getOrderState();
        infoBean.getCanBuy();
        // All four slots are hidden first so that only the branch below decides what shows. This
        // keeps state from a previous call from leaking through.
        this.firstTeamNoPayStateView.setVisibility(8);
        this.escondTeamNoPayStateView.setVisibility(8);
        this.firtTeamInfoLayout.setVisibility(8);
        this.secondTeamInfoLayout.setVisibility(8);
        // Branches are checked in order, so orderState takes precedence over payState only for
        // values 1 and 2. With orderState 3 and payState 1 the second branch reveals the odds,
        // while orderState 3 with payState 0 shows the waiting text. Any unmatched state,
        // including null, falls to the last branch and shows the pay prompt.
        if ("1".equals(orderState) || "2".equals(orderState)) {
            this.firtTeamInfoLayout.setVisibility(0);
            this.secondTeamInfoLayout.setVisibility(0);
            // Odds rows are filled only when they are shown. initOddsInfo returns early if
            // matchDetail is null, leaving the rows with their previous content.
            initOddsInfo();
        } else if ("1".equals(payState)) {
            this.firtTeamInfoLayout.setVisibility(0);
            this.secondTeamInfoLayout.setVisibility(0);
            initOddsInfo();
        } else if ("3".equals(orderState)) {
            this.firstTeamNoPayStateView.setVisibility(0);
            this.escondTeamNoPayStateView.setVisibility(0);
            this.firstTeamNoPayStateView.setText("等待赛果");
            this.escondTeamNoPayStateView.setText("等待赛果");
        } else if ("4".equals(orderState)) {
            this.firstTeamNoPayStateView.setVisibility(0);
            this.escondTeamNoPayStateView.setVisibility(0);
            this.firstTeamNoPayStateView.setText("比赛已取消");
            this.escondTeamNoPayStateView.setText("比赛已取消");
        } else {
            this.firstTeamNoPayStateView.setVisibility(0);
            this.escondTeamNoPayStateView.setVisibility(0);
            this.firstTeamNoPayStateView.setText("付费查看");
            this.escondTeamNoPayStateView.setText("付费查看");
        }
    }

    private void setTeamScore(TextView teamScoreView, String score) {
        // A null or empty score shows VS, so a match without a final score reads as the two teams
        // facing each other.
        if (TextUtils.isEmpty(score)) {
            teamScoreView.setText("VS");
        } else {
            teamScoreView.setText(score);
        }
    }

    private void initOddsInfo() {
        // This guard matters because setRecommendDetail calls this method even when matchDetail is
        // null.
        if (this.matchDetail == null) {
            return;
        }
        // Each result row uses codes 3, 1 and 0 for its win, draw and loss buttons. All three
        // buttons in a row receive the same prediction and result strings, plus their own code and
        // odds value.
        this.firtWinBtn.setOddsInfo("3", "胜", this.matchDetail.getFirstWin(), this.matchDetail.getFirstPredict(), this.matchDetail.getFirstSpfResult());
        this.firstPingBtn.setOddsInfo("1", "平", this.matchDetail.getFirstEqual(), this.matchDetail.getFirstPredict(), this.matchDetail.getFirstSpfResult());
        this.firstFuBtn.setOddsInfo("0", "负", this.matchDetail.getFirstLose(), this.matchDetail.getFirstPredict(), this.matchDetail.getFirstSpfResult());
        // The handicap row repeats codes 3, 1 and 0 but takes the handicap prediction and result
        // fields instead.
        this.firstLetWinBtn.setOddsInfo("3", "让胜", this.matchDetail.getFirstLetWin(), this.matchDetail.getFirstPredictLet(), this.matchDetail.getFirstSpfLetResult());
        this.firstLetPingBtn.setOddsInfo("1", "让平", this.matchDetail.getFirstletEqual(), this.matchDetail.getFirstPredictLet(), this.matchDetail.getFirstSpfLetResult());
        this.firstLetFuBtn.setOddsInfo("0", "让负", this.matchDetail.getFirstLetLose(), this.matchDetail.getFirstPredictLet(), this.matchDetail.getFirstSpfLetResult());
        // The badge and handicap value are set only here, so they update only when the odds are
        // revealed.
        setRightStatus(this.firstRightTextView, this.matchDetail.getFirstIsRight());
        setLetScore(this.firstLetScoreView, this.matchDetail.getFirstLetNum());
        // Repeats the single-match check from setRecommendDetail and returns before touching the
        // second match's buttons, badge or handicap value.
        if (TextUtils.isEmpty(this.matchDetail.getSecondHomeTeam())) {
            this.secondTeamLayout.setVisibility(8);
            return;
        }
        this.secondTeamLayout.setVisibility(0);
        this.secondWinBtn.setOddsInfo("3", "胜", this.matchDetail.getSecondWin(), this.matchDetail.getSecondPredict(), this.matchDetail.getSecondSpfResult());
        this.secondPingBtn.setOddsInfo("1", "平", this.matchDetail.getSecondEqual(), this.matchDetail.getSecondPredict(), this.matchDetail.getSecondSpfResult());
        this.secondFuBtn.setOddsInfo("0", "负", this.matchDetail.getSecondLose(), this.matchDetail.getSecondPredict(), this.matchDetail.getSecondSpfResult());
        this.secondLetWinBtn.setOddsInfo("3", "让胜", this.matchDetail.getSecondLetWin(), this.matchDetail.getSecondPredictLet(), this.matchDetail.getSecondSpfLetResult());
        this.secondLetPingBtn.setOddsInfo("1", "让平", this.matchDetail.getSecondletEqual(), this.matchDetail.getSecondPredictLet(), this.matchDetail.getSecondSpfLetResult());
        this.seconLetFuBtn.setOddsInfo("0", "让负", this.matchDetail.getSecondLetLose(), this.matchDetail.getSecondPredictLet(), this.matchDetail.getSecondSpfLetResult());
        setRightStatus(this.secondRightTextView, this.matchDetail.getSecondIsRight());
        setLetScore(this.secondLetScoreView, this.matchDetail.getSecondLetNum());
    }

    private void setRightStatus(ShapeTextView rightTextView, String status) {
        // Status 0 and 2 share export_recommmend_right_bg_color, and status 1 uses app_common_red,
        // all with white text. Any other value, including null, hides the badge.
        if ("0".equals(status)) {
            rightTextView.setText("未荐中");
            rightTextView.setTextColor(this.mContext.getResources().getColor(R.color.white));
            rightTextView.setSolidColor(this.mContext.getResources().getColor(R.color.export_recommmend_right_bg_color));
            rightTextView.setVisibility(0);
        } else if ("1".equals(status)) {
            rightTextView.setText("荐中");
            rightTextView.setTextColor(this.mContext.getResources().getColor(R.color.white));
            rightTextView.setSolidColor(this.mContext.getResources().getColor(R.color.app_common_red));
            rightTextView.setVisibility(0);
        } else if ("2".equals(status)) {
            rightTextView.setText("取消");
            rightTextView.setTextColor(this.mContext.getResources().getColor(R.color.white));
            rightTextView.setSolidColor(this.mContext.getResources().getColor(R.color.export_recommmend_right_bg_color));
            rightTextView.setVisibility(0);
        } else {
            rightTextView.setVisibility(8);
        }
    }

    private void setLetScore(TextView letcoreView, String letV) {
        // Default colors are applied first and then overridden. A value with no sign therefore
        // gets the defaults instead of keeping colors from an earlier call.
        letcoreView.setText(letV);
        letcoreView.setTextColor(this.mContext.getResources().getColor(R.color.export_recommend_default_color));
        letcoreView.setBackgroundColor(this.mContext.getResources().getColor(R.color.export_recommmend_letscore_color));
        if (!TextUtils.isEmpty(letV)) {
            // The minus test runs first, so a value containing both signs gets the minus style.
            // For example "-1" gets the text1 and letscore1 colors, "+1" gets text and letscore2,
            // and "0" or an empty value keeps the defaults.
            if (letV.contains("-")) {
                letcoreView.setTextColor(this.mContext.getResources().getColor(R.color.export_recommmend_text1_color));
                letcoreView.setBackgroundColor(this.mContext.getResources().getColor(R.color.export_recommmend_letscore1_color));
                return;
            }
            if (letV.contains("+")) {
                letcoreView.setTextColor(this.mContext.getResources().getColor(R.color.export_recommmend_text_color));
                letcoreView.setBackgroundColor(this.mContext.getResources().getColor(R.color.export_recommmend_letscore2_color));
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            view.getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
