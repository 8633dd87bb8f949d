/*
 * Footer for the odds list that inflates a fixed layout into itself; data passed to it is ignored.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.view.LayoutInflater;

import com.renlavel.intelligence.model.analysis.OuPeiData;
import com.renlavel.intelligencea.R;

public class AnalysisOuPeiFooter extends BaseRecyclerViewFooter<OuPeiData> {

    public AnalysisOuPeiFooter(Context context) {
        super(context);
    }

    public static AnalysisOuPeiFooter inflater(Context context) {
        return new AnalysisOuPeiFooter(context);
    }

    @Override
    protected void inflater() {
        // attachToRoot is true, so the layout becomes a child of this view and itemView is this
        // view.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_ou_pei_footer, this, true);
    }

    @Override
    public void setData(OuPeiData data) {
        // do nothing
    }
}
