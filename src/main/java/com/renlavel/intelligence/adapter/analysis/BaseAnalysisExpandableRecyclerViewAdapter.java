/*
 * Base for expandable analysis lists that turn each entry into a collapsible section header.
 * onCreateViewHolder inflates the group title layout and wraps it in a SectionViewHolder, and
 * onBindViewHolder casts the entry at the position to Section and hands it to bindSection. The
 * holder keeps its own expanded flag. Tapping the arrow flips the flag, reports the new state to
 * the listener set through setItemClickListener and redraws the arrow. Tapping the filter button
 * reports ACTION_SECTION_FILTER with the section's id and position to sectionActionListener.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlavel.intelligence.component.analysis.AnalysisViewHolder;
import com.renlavel.intelligencea.R;

public abstract class BaseAnalysisExpandableRecyclerViewAdapter extends ExpandableSectionAdapter {

    /**
     * Action key passed to onChildClick when the filter button of a section is tapped.
     */
    public static final String ACTION_SECTION_FILTER = "action_section_filter";
    public static final int GROUP_TITLE_LAYOUT = R.layout.analysis_expand_view_group_title_item;

    public BaseAnalysisExpandableRecyclerViewAdapter(Context context) {
        super(context);
    }

    public AnalysisViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.analysis_expand_view_group_title_item, parent, false);
        return SectionViewHolder.create(context, view);
    }

    public void onBindViewHolder(AnalysisViewHolder holder, int position) {
        // Every entry in items must be a Section, or this cast throws ClassCastException.
        BaseAnalysisExpandableRecyclerViewAdapter.Section section = (BaseAnalysisExpandableRecyclerViewAdapter.Section) items.get(position);
        ((SectionViewHolder) holder).bindSection(section);
    }

    public static class SectionViewHolder extends AnalysisViewHolder {

        @BindView(R.id.groupTitle)
        TextView groupTitle;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.arrowTip)
        ImageView arrowTip;
        @BindView(R.id.screenBtn)
        RelativeLayout screenBtn;

        private ExpandableSectionAdapter.SectionStateListener listener;
        private Section section;
        /**
         * Starts true, is overwritten from section.expandable on each bindSection, and is then
         * flipped by arrow taps.
         */
        boolean expanded = true;
        private boolean collapsedByDefault = false;

        @Override
        public void bind(Object object) {
            this.bindSection((Section) object);
        }

        public SectionViewHolder(Context context, View itemView) {
            super(context, itemView);
            itemView.setOnClickListener(new SectionHeaderClickListener(this));
        }

        public static SectionViewHolder create(Context context, View itemView) {
            return new SectionViewHolder(context, itemView);
        }

        public void setItemClickListener(ExpandableSectionAdapter.SectionStateListener listener) {
            this.listener = listener;
        }

        @OnClick({R.id.screenBtn, R.id.arrowTip})
        protected void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_content:
                case R.id.arrowTip:
                    // The flag is flipped before the listener is told and before the arrow is
                    // redrawn, so both see the new state. For example, an expanded section becomes
                    // collapsed, the listener receives false and the down arrow is shown.
                    expanded = !expanded;
                    notifyStateChanged();
                    updateArrow();
                    break;
                case R.id.screenBtn:
                    // With no listener the tap does nothing. The section reported is the one from
                    // the most recent bindSection call.
                    if (sectionActionListener != null) {
                        sectionActionListener.onChildClick(ACTION_SECTION_FILTER, section.getId(), section.position);
                    }
                    break;
                default:
                    break;
            }
        }

        public void notifyStateChanged() {
            if (listener != null) {
                listener.onSectionStateChanged(section, expanded);
            }
        }

        public void bindSection(Section section) {
            this.section = section;
            groupTitle.setText(section.getTitle());
            // The filter button is shown only when section.expanded is true and is set to GONE
            // otherwise, so it takes no room in the row.
            if (section.expanded) {
                screenBtn.setVisibility(View.VISIBLE);
            } else {
                screenBtn.setVisibility(View.GONE);
            }
            // The arrow and the toggle state follow section.expandable, which is a separate field
            // from the one that decides the filter button above.
            this.expanded = section.expandable;
            updateArrow();
        }

        final void updateArrow() {
            if (expanded) {
                arrowTip.setImageResource(R.drawable.buy_jczq_title_up);
            } else {
                arrowTip.setImageResource(R.drawable.buy_jczq_title_down);
            }
        }
    }
}
