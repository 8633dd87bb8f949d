/*
 * Reuses the OuPeiOddsAdapter row for the big/small market, replacing only the cells and marks
 * hooks.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;

import com.renlavel.intelligence.model.analysis.OddsKellyBean;

/**
 * Big/small rows: first and current over odds, goal line and under odds.
 */
public class YaPanBigSmallAdapter extends OuPeiOddsAdapter {

    public YaPanBigSmallAdapter(Context context) {
        super(context);
    }

    @Override
    protected String[] cells(OddsKellyBean bean) {
        return new String[]{bean.getFirstsp(), bean.getFirstpk(), bean.getFirstxp(), bean.getSp(), bean.getPk(), bean.getXp()};
    }

    @Override
    protected String[] marks(OddsKellyBean bean) {
        // The goal line gets an empty mark, so only the over and under odds turn red or green.
        return new String[]{bean.getSpUpdown(), "", bean.getXpUpdown()};
    }
}
