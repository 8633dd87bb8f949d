/*
 * Holds four trading figures as display strings. Every setter replaces null or empty input with
 * "--", so once a setter has run its field is never null or empty, while a field that is never set
 * stays null.
 */
package com.renlavel.intelligence.model.analysis;

import android.text.TextUtils;

import com.renlavel.intelligence.model.BaseBean;

public class Betfair extends BaseBean {
    // 最后欧赔
    private String lastOdds;
    // 交易额
    private String amount;
    // 盈亏
    private String winLoss;
    // 热度
    private String hotWeight;

    public String getLastOdds() {
        return lastOdds;
    }

    public void setLastOdds(String lastOdds) {
        // TextUtils.isEmpty is true for both null and "", so both become "--". A whitespace-only
        // string such as " " is kept unchanged.
        if (TextUtils.isEmpty(lastOdds)) {
            this.lastOdds = "--";
        } else {
            this.lastOdds = lastOdds;
        }
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            this.amount = "--";
        } else {
            this.amount = amount;
        }
    }

    public String getWinLoss() {
        return winLoss;
    }

    public void setWinLoss(String winLoss) {
        if (TextUtils.isEmpty(winLoss)) {
            this.winLoss = "--";
        } else {
            this.winLoss = winLoss;
        }
    }

    public String getHotWeight() {
        return hotWeight;
    }

    public void setHotWeight(String hotWeight) {
        if (TextUtils.isEmpty(hotWeight)) {
            this.hotWeight = "--";
        } else {
            this.hotWeight = hotWeight;
        }
    }
}
