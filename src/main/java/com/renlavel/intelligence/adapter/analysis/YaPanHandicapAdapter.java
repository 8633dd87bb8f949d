/*
 * Reuses the OuPeiOddsAdapter row for the Asian handicap market by supplying its own first and
 * current cells and marks.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;

import com.renlavel.intelligence.model.analysis.OddsKellyBean;

/**
 * Asian handicap rows: first and current upper odds, handicap and lower odds.
 */
public class YaPanHandicapAdapter extends OuPeiOddsAdapter {

    public YaPanHandicapAdapter(Context context) {
        super(context);
    }

    @Override
    protected String[] cells(OddsKellyBean bean) {
        return new String[]{bean.getFirstUpOdds(), bean.getFirstGoalName(), bean.getFirstDownOdds(),
                bean.getUpOdds(), bean.getGoalName(), bean.getDownOdds()};
    }

    @Override
    protected String[] marks(OddsKellyBean bean) {
        // As in the big/small rows, the middle handicap cell has no mark and keeps the default
        // colour.
        return new String[]{bean.getUpOddsUpdown(), "", bean.getDownOddsUpdown()};
    }
}
