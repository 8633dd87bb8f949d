/*
 * A BaseAnalysisAdapter whose factory returns null for every view type. buildViewHolder therefore
 * skips listener setup and hands null back. It still holds and counts items through the base
 * class.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.view.ViewGroup;

import com.renlavel.intelligence.component.analysis.AnalysisViewHolder;

/**
 * Adapter that creates no view holders.
 */
public class PlaceholderAnalysisAdapter extends BaseAnalysisAdapter {
    
    public PlaceholderAnalysisAdapter(Context context) {
        super(context);
    }
    
    @Override
    protected AnalysisViewHolder createAnalysisViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
