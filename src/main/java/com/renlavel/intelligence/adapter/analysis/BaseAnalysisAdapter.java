package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.intelligence.component.analysis.AnalysisViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for analysis data
 * 
 */
public abstract class BaseAnalysisAdapter extends RecyclerView.Adapter {
    protected Context context;
    // Child click listener
    protected OnChildClickListener childClickListener;
    // Item click
    protected OnItemClickListener itemClickListener;
    // All list items
    protected List items = new ArrayList();
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder comes from buildViewHolder, so the cast holds as long as subclasses return
        // AnalysisViewHolder instances.
        bindItem((AnalysisViewHolder) viewHolder, i);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }
    
    public BaseAnalysisAdapter(Context context) {
        this.context = context;
    }
    
    /**
     * Initialize the list
     *
     * @param items
     */
    public void setItems(List<?> items) {
        // The list is kept by reference, so later calls such as rebuildItems in subclasses clear
        // and refill the caller's list.
        this.items = items;
        notifyDataSetChanged();
    }
    
    /**
     * onCreateViewHolder
     *
     * @param parent
     *            Parent view
     * @param viewType
     *            ViewHolder type
     * @return AnalysisViewHolder
     */
    public AnalysisViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Generate each market HolderView by parent and viewType
        AnalysisViewHolder dataHolder = createAnalysisViewHolder(parent, viewType);
        // Listeners are copied into each holder when it is created. Setting a listener later does
        // not reach holders already made.
        if (dataHolder != null) {
            // Initialization of entry click, child click listeners
            dataHolder.setItemClickListener(itemClickListener);
            dataHolder.setSectionActionListener(childClickListener);
        }
        return dataHolder;
    }
    
    /**
     * Data binding
     *
     * @param viewHolder
     * @param position
     */
    public void bindItem(AnalysisViewHolder viewHolder, int position) {
        // position must index items; there is no range check here.
        viewHolder.bind(items.get(position));
    }
    
    /**
     * Create specific AnalysisViewHolder
     *
     * @param parent
     * @param viewType
     *            The type of data model you need to do
     * @return AnalysisViewHolder
     */
    protected abstract AnalysisViewHolder createAnalysisViewHolder(ViewGroup parent, int viewType);
    
    public abstract interface OnChildClickListener {
        public void onChildClick(String num, int position, int cindex);
    }
    
    public abstract interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * Replace the current item list data
     *
     * @param items
     */
    public void replaceItems(List<Object> items) {
        // Nothing is notified here; the caller must refresh the view.
        this.items = items;
    }
    
    /**
     * Additional item list data
     *
     * @param items
     */
    public void appendItems(List<Object> items) {
        // Ignored when no list is set. Like replaceItems, this does not notify.
        if (this.items != null) {
            this.items.addAll(items);
        }
    }
    
    /**
     * Returns the item at the given position
     *
     * @return item object, or null if out of range.
     */
    public Object getItemAt(int position) {
        // Unlike bindItem, out-of-range or missing data yields null instead of an exception.
        if (items == null || position >= items.size() || position < 0) {
            return null;
        }
        return items.get(position);
    }
    
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    
    public void setChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }
}
