/*
 * Acts on the buttons of a SimpleConfirmDialog for an AIMatchRecommendLayout. At the moment of
 * confirmation it reads the recommendation, the user and the event from that layout.
 */
package com.renlavel.intelligence.component.analysis;

import app.util.TextUtil;

import com.renlavel.intelligence.component.SimpleConfirmDialog;

/**
 * Confirm-dialog actions of the AI match recommendation: with payOnConfirm, confirm buys it with
 * the user's balance (the server debits it or refuses); cancel and dismiss do nothing.
 */
class PopConfirmListener implements SimpleConfirmDialog.ActionListener {
    final AIMatchRecommendLayout layout;
    final boolean payOnConfirm;

    PopConfirmListener(AIMatchRecommendLayout layout, boolean payOnConfirm) {
        this.layout = layout;
        this.payOnConfirm = payOnConfirm;
    }

    @Override
    public void onConfirm() {
        // The payment string is parsed only after TextUtil.isNumeric accepts it. Otherwise, or
        // without payOnConfirm, confirming does nothing.
        if (payOnConfirm && TextUtil.isNumeric(layout.recommendBean.getPayment())) {
            layout.toBuyService.loadBuyState("to_pay_request", layout.userUtils.getUserInfo().getUserNo(),
                    layout.event, Integer.parseInt(layout.recommendBean.getPayment()));
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
