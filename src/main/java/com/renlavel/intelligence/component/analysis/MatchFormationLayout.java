/*
 * Shows the home and guest formations in an inflated layout. For each side, setData shows either a
 * default view or that side's formation data, depending on that side's flag.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renlavel.intelligence.model.analysis.FormationBean;
import com.renlavel.intelligencea.R;

public class MatchFormationLayout extends LinearLayout {

    private AnalysisMatchFormationView homeFormationView;
    private AnalysisMatchFormationView guestFormationView;
    private Context mContext;

    public MatchFormationLayout(Context context) {
        this(context, null);
    }

    public MatchFormationLayout(Context context, @android.support.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchFormationLayout(Context context, @android.support.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * The layout is inflated into this view itself, so both formation views must exist under these
     * ids; otherwise findViewById returns null.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.analysis_widget_match_formation_layout, this);
        homeFormationView = (AnalysisMatchFormationView) findViewById(R.id.homeFormation);
        guestFormationView = (AnalysisMatchFormationView) findViewById(R.id.guestFormation);
    }

    /**
     * formation must not be null. A flag equal to "0" shows the default view. Any other value,
     * including null, passes that side's formation to the view.
     */
    public void setData(FormationBean formation) {
        if ("0".equals(formation.gethFormationFlag())) {
            homeFormationView.setDefaultView();
        } else {
            homeFormationView.setFormationData(formation.getHomeFormation());
        }

        if ("0".equals(formation.getvFormationFlag())) {
            guestFormationView.setDefaultView();
        } else {
            guestFormationView.setFormationData(formation.getVisitFormation());
        }
    }
}
