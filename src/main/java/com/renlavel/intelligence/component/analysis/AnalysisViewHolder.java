/*
 * Base RecyclerView holder for analysis lists. The constructor binds ButterKnife views and makes
 * the whole item clickable: taps go through ViewHolderClickListener to whatever itemClickListener
 * is set later. Subclasses override bind to fill their views and can use the stored
 * sectionActionListener.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renlavel.intelligence.adapter.analysis.BaseAnalysisAdapter;

/**
 * Base holder; T is the item type that subclasses bind in bind.
 */
public class AnalysisViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;
    protected View rootView;
    protected BaseAnalysisAdapter.OnItemClickListener itemClickListener;
    protected BaseAnalysisAdapter.OnChildClickListener sectionActionListener;

    public int position;

    public static AnalysisViewHolder fromView(Context context, View view) {
        return new AnalysisViewHolder(context, view);
    }

    public static AnalysisViewHolder fromLayout(Context context, ViewGroup parent, int layout) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the item view to
        // parent.
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new AnalysisViewHolder(context, view);
    }

    public AnalysisViewHolder(Context context, View view) {
        super(view);
        this.rootView = view;
        this.context = context;
        // Binding targets this, so annotated fields declared in subclasses are filled before the
        // subclass constructor body runs.
        ButterKnife.bind(this, view);
        view.setOnClickListener(new ViewHolderClickListener(this));
    }

    public View getRootView() {
        return this.rootView;
    }

    public void bind(Object t) {
    }

    public void setItemClickListener(BaseAnalysisAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSectionActionListener(BaseAnalysisAdapter.OnChildClickListener listener) {
        this.sectionActionListener = listener;
    }
}
