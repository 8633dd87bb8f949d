/*
 * Attaches the eight text views of a Kelly odds row to the holder by id and detaches them on
 * unbind. The views are the company name, three init_ values, three kelly_ values and the return
 * rate. They are required lookups, so a layout missing any of the ids fails at construction.
 * unbind clears the target reference first, so calling it a second time throws
 * IllegalStateException instead of clearing again.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class OuPeiKellyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private OuPeiKellyAdapter.ItemViewHolder target;

    @UiThread
    public OuPeiKellyAdapter$ItemViewHolder_ViewBinding(OuPeiKellyAdapter.ItemViewHolder target,
                                                        View source) {
        this.target = target;

        // Field names and ids differ in the first group: sheng, ping and fu read init_sheng_cent,
        // init_ping_cent and init_fu_cent, while the kelly fields read the kelly_ ids.
        target.company = Utils.findRequiredViewAsType(source, R.id.text_company, "field 'company'", TextView.class);
        target.sheng = Utils.findRequiredViewAsType(source, R.id.init_sheng_cent, "field 'sheng'", TextView.class);
        target.ping = Utils.findRequiredViewAsType(source, R.id.init_ping_cent, "field 'ping'", TextView.class);
        target.fu = Utils.findRequiredViewAsType(source, R.id.init_fu_cent, "field 'fu'", TextView.class);
        target.kellySheng = Utils.findRequiredViewAsType(source, R.id.kelly_sheng_cent, "field 'kellySheng'", TextView
                .class);
        target.kellyPing = Utils.findRequiredViewAsType(source, R.id.kelly_ping_cent, "field 'kellyPing'", TextView
                .class);
        target.kellyFu = Utils.findRequiredViewAsType(source, R.id.kelly_fu_cent, "field 'kellyFu'", TextView.class);
        target.returnRates = Utils.findRequiredViewAsType(source, R.id.returnRates, "field 'returnRates'", TextView
                .class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OuPeiKellyAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.company = null;
        target.sheng = null;
        target.ping = null;
        target.fu = null;
        target.kellySheng = null;
        target.kellyPing = null;
        target.kellyFu = null;
        target.returnRates = null;
    }
}
