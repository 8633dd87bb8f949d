/*
 * Forwards a menu row tap to the PersonalMenuAdapter's listener, with the position fixed when the
 * row was bound and the key of the item at that position, read from the adapter's list at tap
 * time.
 */
package com.renlavel.intelligence.adapter;

import android.view.View;

import com.renlavel.intelligence.model.PersonalItemBean;

class MenuClickListener implements View.OnClickListener{
    private int position;

    /**
     * adapter holding the items and the listener
     */
    private PersonalMenuAdapter adapter;

    MenuClickListener(PersonalMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        adapter.listener.onItemClick(position, ((PersonalItemBean) adapter.items.get(position)).getKey());
    }
}
