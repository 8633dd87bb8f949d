/*
 * Pairs an expert's profile and seven-day figures with one recommendation that covers two events.
 * For each event only the ID, week, league and teams are kept. Every field is text. Getters return
 * fields unchanged, and setters overwrite them with no validation, so nothing here combines the
 * seven-day counts or checks the payment against the amount.
 */
package com.renlavel.intelligence.model.tuijian;

import com.renlavel.intelligence.model.BaseBean;

/**
 * Extends BaseBean with no constructor or override of its own, so all fields start null.
 */
public class ExpertRecommendInfoBean extends BaseBean {

    /*** 专家ID	*/
    private String expertId;
    /*** 专家名称*/
    private String expertName;
    /*** 专家身份*/
    private String expertIdentity;
    /*** 颜色*/
    private String color;
    /*** 头像*/
    private String headpic;
    /*** 近7天命中	*/
    private String sevenRight;
    /*** 近7天总数	*/
    private String sevenTotal;
    /*** 近7天盈利*/
    private String sevenProfit;
    /*** 是否显示跟买*/
    private String follow;
    /*** 标记*/
    private String flag;
    /*** 时间描述	   */
    private String timeDesc;
    /*** 方案ID */
    private String recommendId;
    /*** 标题*/
    private String title;
    /*** 是否正确	*/
    private String isRight;
    /*** 预测时间*/
    private String predictTime;
    /*** 需要支付的金额*/
    private String amount;
    /*** 是否已经支付*/
    private String payment;
    /*** 是否回报率达标*/
    private String isReturn;
    /*** 方案关联第一场赛事ID */
    private String firstEventId;
    /*** 方案关联第一场赛事星期 */
    private String firstWeek;
    /*** 方案关联第一场赛事名 */
    private String firstLeagueName;
    /*** 方案关联第一场主队 */
    private String firstHomeTeam;
    /*** 方案关联第一场客队 */
    private String firstAwayTeam;
    /*** 方案关联第二场赛事ID */
    private String secondEventId;
    /*** 方案关联第二场赛事星期 */
    private String secondWeek;
    /*** 方案关联第二场赛事名 */
    private String secondLeagueName;
    /*** 方案关联第二场主队 */
    private String secondHomeTeam;
    /*** 方案关联第二场客队 */
    private String secondAwayTeam;

    /**
     * Accessors follow field order only up to sevenProfit; the follow, flag and timeDesc pairs
     * come last.
     */
    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertIdentity() {
        return expertIdentity;
    }

    public void setExpertIdentity(String expertIdentity) {
        this.expertIdentity = expertIdentity;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getSevenRight() {
        return sevenRight;
    }

    public void setSevenRight(String sevenRight) {
        this.sevenRight = sevenRight;
    }

    public String getSevenTotal() {
        return sevenTotal;
    }

    public void setSevenTotal(String sevenTotal) {
        this.sevenTotal = sevenTotal;
    }

    public String getSevenProfit() {
        return sevenProfit;
    }

    /**
     * Stores the text as given, so a sign or decimal point is kept unchanged.
     */
    public void setSevenProfit(String sevenProfit) {
        this.sevenProfit = sevenProfit;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsRight() {
        return isRight;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayment() {
        return payment;
    }

    /**
     * A plain overwrite; nothing here reacts to a change in payment state.
     */
    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getFirstEventId() {
        return firstEventId;
    }

    public void setFirstEventId(String firstEventId) {
        this.firstEventId = firstEventId;
    }

    public String getFirstWeek() {
        return firstWeek;
    }

    public void setFirstWeek(String firstWeek) {
        this.firstWeek = firstWeek;
    }

    public String getFirstLeagueName() {
        return firstLeagueName;
    }

    public void setFirstLeagueName(String firstLeagueName) {
        this.firstLeagueName = firstLeagueName;
    }

    public String getFirstHomeTeam() {
        return firstHomeTeam;
    }

    public void setFirstHomeTeam(String firstHomeTeam) {
        this.firstHomeTeam = firstHomeTeam;
    }

    public String getFirstAwayTeam() {
        return firstAwayTeam;
    }

    public void setFirstAwayTeam(String firstAwayTeam) {
        this.firstAwayTeam = firstAwayTeam;
    }

    /**
     * Second-event accessors, parallel to the first-event ones above.
     */
    public String getSecondEventId() {
        return secondEventId;
    }

    public void setSecondEventId(String secondEventId) {
        this.secondEventId = secondEventId;
    }

    public String getSecondWeek() {
        return secondWeek;
    }

    public void setSecondWeek(String secondWeek) {
        this.secondWeek = secondWeek;
    }

    public String getSecondLeagueName() {
        return secondLeagueName;
    }

    public void setSecondLeagueName(String secondLeagueName) {
        this.secondLeagueName = secondLeagueName;
    }

    public String getSecondHomeTeam() {
        return secondHomeTeam;
    }

    public void setSecondHomeTeam(String secondHomeTeam) {
        this.secondHomeTeam = secondHomeTeam;
    }

    public String getSecondAwayTeam() {
        return secondAwayTeam;
    }

    public void setSecondAwayTeam(String secondAwayTeam) {
        this.secondAwayTeam = secondAwayTeam;
    }

    /**
     * These last three pairs belong to fields declared near the top of the class.
     */
    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        // Last setter; the value is stored unchanged.
        this.timeDesc = timeDesc;
    }
}
