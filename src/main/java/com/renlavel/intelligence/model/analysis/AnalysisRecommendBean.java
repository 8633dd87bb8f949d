/*
 * Holds one prediction result for a match: three nested recommendations, flags and explanation
 * text, plus the payment details for that prediction. Every field is a plain reference set and
 * returned as is, with no validation, so the numeric codes described on the fields are compared as
 * strings by whoever reads them.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class AnalysisRecommendBean extends BaseBean {
    // 推介预测state
    private String state;
    //Spf_计算推荐
    private MatchRecommendSpf jcRecommend;
    // 推介预测recommendFlag
    private String recommendFlag;

    // 推介预测ypRecommend
    private MatchRecommend ypRecommend;
    // 推介预测dxqRecommend
    private MatchRecommend dxqRecommend;
    // 推介预测changeExplain
    private String changeExplain;
    // 推介预测predictpoint
    private String predictpoint;

    // 推介预测isReturn
    private String isReturn;
    // 推介预测 amount 应付金额元
    private String amount;
    // 推介预测payment 支付渠道1表示余额2表示支付宝3网银
    private String payment;
    // 推介预测payState 支付状态1表示成功2表示失败3处理中
    private String payState;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public MatchRecommendSpf getJcRecommend() {
        return jcRecommend;
    }

    public void setJcRecommend(MatchRecommendSpf jcRecommend) {
        this.jcRecommend = jcRecommend;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public MatchRecommend getYpRecommend() {
        return ypRecommend;
    }

    public void setYpRecommend(MatchRecommend ypRecommend) {
        this.ypRecommend = ypRecommend;
    }

    public MatchRecommend getDxqRecommend() {
        return dxqRecommend;
    }

    public void setDxqRecommend(MatchRecommend dxqRecommend) {
        this.dxqRecommend = dxqRecommend;
    }

    public String getChangeExplain() {
        return changeExplain;
    }

    public void setChangeExplain(String changeExplain) {
        this.changeExplain = changeExplain;
    }

    public String getPredictpoint() {
        return predictpoint;
    }

    public void setPredictpoint(String predictpoint) {
        this.predictpoint = predictpoint;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    /**
     * The amount stays a string in whatever format the setter received; no rounding or numeric
     * conversion happens here.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * The payment and payState codes are not checked against their listed values; any string,
     * including null, is accepted.
     */
    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }
}
