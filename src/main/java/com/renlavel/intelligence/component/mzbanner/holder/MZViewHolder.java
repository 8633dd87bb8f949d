/*
 * The banner adapter calls createView first, then onBind with the same context, the page's list
 * index and its item.
 */
package com.renlavel.intelligence.component.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page and binds its data.
 */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
