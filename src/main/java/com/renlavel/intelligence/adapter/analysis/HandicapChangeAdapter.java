/*
 * Reuses SameOddsChangeAdapter as it stands for the same-handicap change list and adds no
 * behaviour; the constructor passes the context and items straight through.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;

import com.renlavel.intelligence.model.analysis.SameOddsChangeBean;

import java.util.List;

/**
 * The changes of the matches with the same Asian handicap; rows as in SameOddsChangeAdapter.
 */
public class HandicapChangeAdapter extends SameOddsChangeAdapter {

    public HandicapChangeAdapter(Context context, List<SameOddsChangeBean> items) {
        super(context, items);
    }
}
