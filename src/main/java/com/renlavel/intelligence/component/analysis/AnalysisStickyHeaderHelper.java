/*
 * Keeps a floating header view above a RecyclerView in step with the section row that owns the top
 * of the screen. updateStickyHeader takes the first visible row and walks back to the nearest row
 * whose type, with the adapter's type offset removed, equals stickyType. It then places the header
 * and binds that row's Section to it; if there is no such row, the header is hidden. When the next
 * row is also a section row, the header is pushed up so the incoming section appears to push it
 * out. Clicks on the header toggle the expand state through the section listener or report a
 * filter action.
 */
package com.renlavel.intelligence.component.analysis;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.intelligence.adapter.analysis.AnalysisAdapter;
import com.renlavel.intelligence.adapter.analysis.BaseAnalysisAdapter;
import com.renlavel.intelligencea.R;

public class AnalysisStickyHeaderHelper {

    /**
     * Arrow state shown in the header; seeded from the bound group by bindGroup and flipped by
     * clicks.
     */
    private boolean expanded;
    /**
     * Layout position of the first visible row, recomputed on each updateStickyHeader call.
     */
    int target;

    @BindView(R.id.groupTitle)
    TextView groupTitle;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.arrowTip)
    ImageView arrowTip;
    @BindView(R.id.screenBtn)
    RelativeLayout screenBtn;

    private View headerView;
    private RecyclerView.LayoutManager layoutManager;
    private com.renlavel.intelligence.adapter.analysis.ExpandableSectionAdapter.Section currentGroup;
    private com.renlavel.intelligence.adapter.analysis.ExpandableSectionAdapter.SectionStateListener sectionListener;

    private AnalysisAdapter adapter;
    private BaseAnalysisAdapter sectionAdapter;
    private BaseAnalysisAdapter.OnChildClickListener filterListener;

    /**
     * Row type that marks a section row; it starts at 0, so setStickyType should be called before
     * the first update.
     */
    private int stickyType;

    /**
     * Only the outer adapter is cached here; sectionAdapter stays null until the first
     * updateAdapter call fills it in.
     */
    public AnalysisStickyHeaderHelper(RecyclerView recyclerView, View header) {
        headerView = header;
        layoutManager = recyclerView.getLayoutManager();
        adapter = (AnalysisAdapter) recyclerView.getAdapter();
        ButterKnife.bind(this, headerView);
    }

    public void updateStickyHeader(RecyclerView recyclerView) {

        // With no children laid out there is nothing to measure, and the header is left as it was.
        if (layoutManager != null && layoutManager.getChildCount() > 0) {
            updateAdapter(recyclerView);
            //获取屏幕显示的第一条View
            View topChild = layoutManager.getChildAt(0);
            //屏幕显示的第一个View的position
            target = ((RecyclerView.LayoutParams) topChild.getLayoutParams()).getViewLayoutPosition();
            //获取顶部sticky应该显示的position.
            int headerPosition = findStickyGroupPosition(target);
            if (headerPosition >= 0) {
                // Checks whether the row just below the top row is itself a section row, which
                // means two headers would overlap.
                int nextSectionType = getAdjustedType(target + 1);
                if (nextSectionType == stickyType) {
                    // we need to offset the sticky by value of the offset.
                    View view = layoutManager.findViewByPosition(target + 1);
                    //当前顶部位置和headerHeight滚动到下一个head冲突,通过移动sticky headerView
                    if (view != null && view.getTop() <= headerView.getHeight()) {
                        headerView.setVisibility(View.VISIBLE);
                        headerView.setY(-(headerView.getHeight() - view.getTop()));
                    }
                } else {
                    //stick to top
                    headerView.setVisibility(View.VISIBLE);
                    headerView.setY(0);
                }
                //更新粘性处理
                currentGroup = (com.renlavel.intelligence.adapter.analysis.ExpandableSectionAdapter.Section)
                        sectionAdapter.getItemAt(headerPosition - adapter.getHeaderCount());
                bindGroup(currentGroup);
            } else {
                //不需要处理
                headerView.setVisibility(View.GONE);
            }
        }
    }

    public void setSectionStateListener(com.renlavel.intelligence.adapter.analysis.ExpandableSectionAdapter.SectionStateListener listener) {
        sectionListener = listener;
    }

    public void setFilterListener(BaseAnalysisAdapter.OnChildClickListener filterListener) {
        this.filterListener = filterListener;
    }

    private int findStickyGroupPosition(int position) {
        // A position equal to getItemCount passes this check; only larger and negative positions
        // return -1 at once.
        if (position > adapter.getItemCount() || position < 0) return -1;
        for (int i = position; i >= 0; i--) {
            int type = getAdjustedType(i);
            if (isStickyType(type)) {
                System.out.println(type);
                return i;
            }
        }
        return -1;
    }

    public void setStickyType(int stickyType) {
        this.stickyType = stickyType;
    }

    private boolean isStickyType(int type) {
        return stickyType == type;
    }

    private void updateAdapter(RecyclerView recyclerView) {
        RecyclerView.Adapter temp = recyclerView.getAdapter();
        // Re-caches both adapters whenever the RecyclerView's adapter or its inner adapter has
        // changed. The casts throw if the adapters are not these types.
        if (adapter != temp || sectionAdapter != adapter.getInnerAdapter()) {
            adapter = (AnalysisAdapter) temp;
            sectionAdapter = (BaseAnalysisAdapter) adapter.getInnerAdapter();
        }
    }

    /**
     * positionType减去Header,footer type
     */
    private int getAdjustedType(int position) {
        int headers = adapter.getHeaderCount();
        int footers = adapter.getItemCount();
        //header and footer VIEW_TYPE;
        if (position >= headers && position <= footers - headers) {
            return adapter.getItemViewType(position) - adapter.getTypeOffset();
        }
        return adapter.getItemViewType(position);
    }


    @OnClick({R.id.rl_content, R.id.screenBtn, R.id.arrowTip})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrowTip:
            case R.id.rl_content:
                // The arrow and the header row toggle the same state, and the listener is told
                // which group changed and its new state.
                expanded = !expanded;
                if (sectionListener != null)
                    sectionListener.onSectionStateChanged(currentGroup, expanded);
                updateArrow();
                break;
            case R.id.screenBtn:
                if (filterListener != null)
                    filterListener.onChildClick("action_section_filter", currentGroup.getId(), currentGroup.position);
                break;
        }
    }

    public void bindGroup(com.renlavel.intelligence.adapter.analysis.ExpandableSectionAdapter.Section group) {
        currentGroup = group;
        groupTitle.setText(currentGroup.getTitle());
        // The filter button is shown only while the bound group's expanded flag is set.
        if (currentGroup.expanded){
            screenBtn.setVisibility(View.VISIBLE);
        }else{
            screenBtn.setVisibility(View.GONE);
        }
        // The arrow state is seeded from the group's expandable flag, not from its expanded flag.
        expanded = currentGroup.expandable;
        updateArrow();
    }

    private void updateArrow() {
        if (expanded) {
            arrowTip.setImageResource(R.drawable.buy_jczq_title_up);
        } else {
            arrowTip.setImageResource(R.drawable.buy_jczq_title_down);
        }
    }
}
