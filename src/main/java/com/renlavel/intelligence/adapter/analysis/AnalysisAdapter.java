/*
 * getItemViewType encodes each position range into its own band of types, so onCreateViewHolder
 * can map a type back to a stored view or to the content adapter. Header and footer holders come
 * from the stored views, while content holders and binding go to the current inner adapter with
 * the offset removed. setAdapter may be called again to switch content, and every adapter ever set
 * stays in the list, so its offset never changes.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.intelligence.component.analysis.AnalysisViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one content adapter with header and footer views: headers first, then the content rows,
 * then the footers. Content view types are shifted by getTypeOffset(), which differs for each
 * content adapter set, so rows held for one adapter are never bound by another; changes of the
 * content adapter are passed on to the list.
 */
public class AnalysisAdapter extends RecyclerView.Adapter {
    private static final int HEADER_TYPE = -1000;
    private static final int FOOTER_TYPE = -2000;
    private static final int TYPE_OFFSET = 100;
    /**
     * Adapters in the order they were first set; an adapter's index times 1000 gives its type
     * offset, and none is ever removed.
     */
    private final List<BaseAnalysisAdapter> adapters = new ArrayList<BaseAnalysisAdapter>();
    private final List<View> headers = new ArrayList<View>();
    private final List<View> footers = new ArrayList<View>();
    private BaseAnalysisAdapter innerAdapter;
    /**
     * Any change in the content adapter, of any range, redraws the whole list, so positions never
     * need shifting by the header count.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public AnalysisAdapter(BaseAnalysisAdapter adapter) {
        setAdapter(adapter);
    }

    public void setAdapter(BaseAnalysisAdapter adapter) {
        // Detaching the old adapter's observer stops its later changes from redrawing this list.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(observer);
        }
        innerAdapter = adapter;
        if (!adapters.contains(adapter)) {
            adapters.add(adapter);
        }
        innerAdapter.registerAdapterDataObserver(observer);
        notifyDataSetChanged();
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getTypeOffset() {
        // The first adapter set gets 100, the second 1100, the third 2100; e.g. content type 2 of
        // the second adapter becomes 1102.
        return TYPE_OFFSET + 1000 * adapters.indexOf(innerAdapter);
    }

    @Override
    public int getItemCount() {
        return headers.size() + innerAdapter.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            // Header 0 is -1000 and header 3 is -1003, so headers take types counting down from
            // -1000.
            return HEADER_TYPE - position;
        }
        int inner = position - headers.size();
        if (inner < innerAdapter.getItemCount()) {
            return innerAdapter.getItemViewType(inner) + getTypeOffset();
        }
        // The first footer is -2000 and the next -2001; e.g. with 2 headers and 5 content rows,
        // position 8 is footer 1 with type -2001.
        return FOOTER_TYPE - (inner - innerAdapter.getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header types run from -1000 to -1999, so the header index is -1000 minus the type.
        if (viewType <= HEADER_TYPE && viewType > FOOTER_TYPE) {
            return wrap(parent, headers.get(HEADER_TYPE - viewType));
        }
        // Footer types run from -2000 to -2999; any other type is content.
        if (viewType <= FOOTER_TYPE && viewType > FOOTER_TYPE - 1000) {
            return wrap(parent, footers.get(FOOTER_TYPE - viewType));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType - getTypeOffset());
    }

    private RecyclerView.ViewHolder wrap(ViewGroup parent, View view) {
        // A View can have only one parent, so a header or footer still attached to an earlier
        // parent is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return AnalysisViewHolder.fromView(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inner = position - headers.size();
        // Header and footer holders are never bound; they show the stored view as it is.
        if (inner >= 0 && inner < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, inner);
        }
    }
}
