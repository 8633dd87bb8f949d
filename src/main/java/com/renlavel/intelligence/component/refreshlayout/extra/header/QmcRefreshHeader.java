/*
 * A centred TextView showing the refresh string. SmoothRefreshLayout.setHeaderView hides it on
 * adding, and startRefresh shows it only when keeping refresh views is enabled.
 */
package com.renlavel.intelligence.component.refreshlayout.extra.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.renlavel.intelligencea.R;

/**
 * The header SmoothRefreshLayout shows above its content while a pull-down refresh runs.
 */
public class QmcRefreshHeader extends TextView {

    public QmcRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(R.string.orders_refresh_header);
    }
}
