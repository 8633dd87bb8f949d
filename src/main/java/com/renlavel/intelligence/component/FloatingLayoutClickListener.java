/*
 * Forwards a click to the layout's qmPopWindowUtil with the stored context and the layout's
 * alertMsgBean, and ignores the click while that helper is null.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.view.View;

class FloatingLayoutClickListener implements View.OnClickListener {
    final FloatingFrameLayout layout;

    FloatingLayoutClickListener(FloatingFrameLayout floatingframelayout, Context context) {
        this.layout = floatingframelayout;
        this.context = context;
    }


    @Override
    public void onClick(View v) {
        // The helper is read at click time, so one assigned after the listener was attached is
        // still used.
        if(layout.qmPopWindowUtil != null)
            layout.qmPopWindowUtil.onPopClick(context,layout.alertMsgBean);
    }

    final Context context;

}
