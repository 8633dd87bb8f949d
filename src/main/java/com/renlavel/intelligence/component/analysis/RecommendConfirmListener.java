/*
 * Dialog callback: when built with payOnConfirm, confirming sends a "to_pay_request" purchase
 * request through toBuyService with the user's number, the layout's event and the recommendation's
 * payment; otherwise, and on cancel or dismiss, it does nothing.
 */
package com.renlavel.intelligence.component.analysis;

import app.util.TextUtil;

import com.renlavel.intelligence.component.SimpleConfirmDialog;

class RecommendConfirmListener implements SimpleConfirmDialog.ActionListener {
    final AnalysisRecommendLayout layout;
    final boolean payOnConfirm;

    RecommendConfirmListener(AnalysisRecommendLayout layout, boolean payOnConfirm) {
        this.layout = layout;
        this.payOnConfirm = payOnConfirm;
    }

    @Override
    public void onConfirm() {
        if (payOnConfirm) {
            String mobile = layout.userUtils.getUserInfo().getUserNo();
            // A payment that TextUtil does not report as numeric sends no request.
            if (TextUtil.isNumeric(layout.recommendBean.getPayment())) {
                final Integer money = Integer.parseInt(layout.recommendBean.getPayment());
                layout.toBuyService.loadBuyState("to_pay_request", mobile, layout.event, money);
            }
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {

    }
}
