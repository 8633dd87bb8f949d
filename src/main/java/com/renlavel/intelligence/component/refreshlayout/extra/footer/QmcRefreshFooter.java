/*
 * A centred TextView showing the load-more string. SmoothRefreshLayout.setFooterView hides it on
 * adding, and startRefresh shows it only when keeping refresh views is enabled.
 */
package com.renlavel.intelligence.component.refreshlayout.extra.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.renlavel.intelligencea.R;

/**
 * The footer SmoothRefreshLayout shows below its content while a pull-up load runs.
 */
public class QmcRefreshFooter extends TextView {

    public QmcRefreshFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(R.string.orders_refresh_footer);
    }
}
