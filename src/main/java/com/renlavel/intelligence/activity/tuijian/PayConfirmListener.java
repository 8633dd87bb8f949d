/*
 * Built for one purchase prompt. Confirm copies isLoad into the activity's needRefresh, while
 * cancel and dismiss leave everything unchanged.
 */
package com.renlavel.intelligence.activity.tuijian;

import com.renlavel.intelligence.component.SimpleConfirmDialog;

/**
 * The price confirmation of a plan: confirm buys the plan with the user's balance; the server
 * debits it or refuses.
 */
class PayConfirmListener implements SimpleConfirmDialog.ActionListener {
    final ExpertRecommendDetailActivity activity;
    final boolean isLoad;

    PayConfirmListener(ExpertRecommendDetailActivity activity, boolean isLoad) {
        this.activity = activity;
        this.isLoad = isLoad;
    }

    @Override
    public void onConfirm() {
        activity.needRefresh = isLoad;
        // The price is parsed from the plan's payment string; a non-numeric value throws
        // NumberFormatException before any request is sent. The user info must be present to
        // supply the user number.
        activity.toBuyService.loadBuyState(activity.goToBuyRequestCode, activity.userUtils.getUserInfo().getUserNo(),
                activity.recommendId, Integer.parseInt(activity.recommendDetail.getPayment()));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
