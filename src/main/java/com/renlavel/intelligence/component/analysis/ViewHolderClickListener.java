/*
 * Forwards an item click to the holder's itemClickListener when one is set. The position comes
 * from getAdapterPosition at click time, which is NO_POSITION (-1) while the item is pending or
 * removed.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

class ViewHolderClickListener implements View.OnClickListener {
    final AnalysisViewHolder holder;

    ViewHolderClickListener(AnalysisViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (holder.itemClickListener != null) {
            holder.itemClickListener.onItemClick(v, holder.getAdapterPosition());
        }
    }
}
