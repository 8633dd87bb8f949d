/*
 * Fills the three detail columns of OddsDetailAdapter2 with upper odds, handicap and lower odds by
 * overriding its cells and marks hooks; the base getView does all the drawing.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;

import com.renlavel.intelligence.model.analysis.OddsDetailBean;

import java.util.List;

/**
 * Asian handicap over time: upper odds, handicap and lower odds; only the two odds carry marks.
 */
public class HandicapDetailAdapter extends OddsDetailAdapter2 {

    public HandicapDetailAdapter(Context context, List<OddsDetailBean> items) {
        super(context, items);
    }

    @Override
    protected String[] cells(OddsDetailBean bean) {
        return new String[]{bean.getUpOdds(), bean.getGoalName(), bean.getDownOdds()};
    }

    @Override
    protected String[] marks(OddsDetailBean bean) {
        // The empty middle mark matches neither "1" nor "2", so the handicap cell never gets an
        // arrow and keeps the plain text colour.
        return new String[]{bean.getUpOddsUpdown(), "", bean.getDownOddsUpdown()};
    }
}
