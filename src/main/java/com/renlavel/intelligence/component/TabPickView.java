/*
 * Runs a channel picker panel: a top bar with edit and close buttons, a four-column grid of shown
 * channels and a grid of further channels, all added in that order to this vertical layout. show
 * pulls both lists from the TabPickerAdapter and animates the panel in; clicks go through each
 * grid adapter's swappable listener, which either selects a channel or, in edit mode, moves it
 * between the lists, while long-press drags reorder the shown grid. mSelectedIndex is kept on the
 * same channel through every move and removal, and leaving edit mode saves the hidden list and
 * hands the shown order to the TabPickCallback.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.intelligence.model.NewsCategoryBean;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 频道选择面板：点击频道切换页面；编辑时点击“我的频道”移除、点击“更多频道”添加、长按拖动排序。
 * 面板由标签栏旁的按钮（R.id.tab_picker_open）打开，关闭时把新的频道顺序交给回调。
 */
public class TabPickView extends LinearLayout {

	/** 提供频道：getCategories为显示中的频道（原地修改），getRecentCategories为未显示的频道。 */
	public abstract static class TabPickerAdapter {
		public abstract List<NewsCategoryBean> getCategories();

		public abstract List<NewsCategoryBean> getRecentCategories();

		public abstract void saveCategories(List<NewsCategoryBean> recentCategories);
	}

	/** onTabBeanChanged：在位置上添加频道；onTabBeanSet：移除频道；onTabsSwapped：移动频道。 */
	public interface TabPickCallback {
		void onTabSelected(int tabIndex);

		void onTabBeanChanged(int oldBeanPos, NewsCategoryBean newBean);

		void onTabBeanSet(NewsCategoryBean aBean);

		void onTabsSwapped(int oldPos, int newPos);

		void onCategoriesPicked(List<NewsCategoryBean> beans);
	}

	public interface TabSelectListener<T> {
		void onSelect(T value);
	}

	int mSelectedIndex;
	TabAdapter mActiveAdapter;
	RecyclerView mRecyclerView;
	LinearLayout mTopLayout;
	private TabAdapter moreAdapter;
	private TextView editButton;
	private TabPickerAdapter manager;
	private TabPickCallback callback;
	private List<NewsCategoryBean> categories = new ArrayList<NewsCategoryBean>();
	private List<NewsCategoryBean> moreCategories = new ArrayList<NewsCategoryBean>();
	private boolean editing;

	public TabPickView(Context context) {
		this(context, null);
	}

	public TabPickView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.info_tab_picker_bg));
		// Clickable so touches on empty parts of the panel are consumed instead of reaching views
		// underneath; the panel stays hidden until show.
		setClickable(true);
		setVisibility(GONE);

		mTopLayout = new LinearLayout(context);
		mTopLayout.addView(label(R.string.info_my_tabs), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		editButton = label(R.string.info_edit_tabs);
		editButton.setTextColor(getResources().getColor(R.color.app_common_red));
		editButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setEditing(!editing);
			}
		});
		mTopLayout.addView(editButton);
		TextView close = label(R.string.info_close_tabs);
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hide(false);
			}
		});
		mTopLayout.addView(close);
		addView(mTopLayout);

		// The shown-channel grid wraps the same list object as categories until show replaces
		// both.
		mActiveAdapter = new TabAdapter(this, categories, true);
		mActiveAdapter.listener = new TabSelectHandler(this);
		mRecyclerView = grid(mActiveAdapter);
		// Drags in all four directions are allowed, and the zero swipe flags turn swiping off.
		new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
				| ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
			@Override
			public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
				// A false result from moveTab, for an out-of-range position, tells ItemTouchHelper
				// the move did not happen.
				return moveTab(from.getAdapterPosition(), to.getAdapterPosition());
			}

			@Override
			public boolean isLongPressDragEnabled() {
				// Long-press dragging works only while editing.
				return editing;
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
			}
		}).attachToRecyclerView(mRecyclerView);

		addView(label(R.string.info_more_tabs));
		moreAdapter = new TabAdapter(this, moreCategories, false);
		moreAdapter.listener = new TabSelectListener<Integer>() {
			@Override
			public void onSelect(Integer position) {
				addTab(position);
			}
		};
		grid(moreAdapter);
	}

	public void setTabPickerManager(TabPickerAdapter manager) {
		this.manager = manager;
		// Looks for the opener through the root view, so this must be called after the panel is
		// attached to the window; before that the root is the panel itself and the button stays
		// unwired.
		View opener = getRootView().findViewById(R.id.tab_picker_open);
		if (opener != null) {
			opener.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					show();
				}
			});
		}
	}

	public void setOnTabPickingListener(TabPickCallback callback) {
		this.callback = callback;
	}

	/** 打开面板，频道取自TabPickerAdapter。 */
	public void show() {
		// Takes the adapter's lists themselves, so later adds, removals and moves change the
		// caller's lists; setTabPickerManager must have run first. A null recent list keeps the
		// previous hidden list.
		categories = manager.getCategories();
		List<NewsCategoryBean> recent = manager.getRecentCategories();
		if (recent != null) {
			moreCategories = recent;
		}
		mActiveAdapter.items = categories;
		moreAdapter.items = moreCategories;
		// Each item view carries its holder as a tag, set in onCreateViewHolder, which is how
		// selected holders are found here.
		for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
			Object holder = mRecyclerView.getChildAt(i).getTag();
			if (holder instanceof TabAdapter.TabViewHolder && ((TabAdapter.TabViewHolder) holder).tabView.isSelected()) {
				TabAdapter.TabViewHolder tab = (TabAdapter.TabViewHolder) holder;
				new TabDeselectListener(mActiveAdapter.row, tab.getPosition()).onSelect(tab);
			}
		}
		mActiveAdapter.notifyDataSetChanged();
		moreAdapter.notifyDataSetChanged();
		setVisibility(VISIBLE);
		setAlpha(1);
		mTopLayout.setAlpha(0);
		mTopLayout.animate().alpha(1).setDuration(200).setListener(new TopLayoutShowListener(this));
		// Starts the grid one full height above its place and slides it down over 200 ms; before
		// the first layout the height is 0 and there is no slide.
		mRecyclerView.setTranslationY(-mRecyclerView.getHeight());
		mRecyclerView.animate().translationY(0).setDuration(200).setListener(new RecyclerResetListener(this));
	}

	/** 关闭面板：结束编辑并交出频道顺序，再报告选中的频道（收起按钮不报告）。 */
	public void hide() {
		hide(true);
	}

	private void hide(boolean reportSelection) {
		if (editing) {
			setEditing(false);
		}
		// Removals can leave the index past the end, e.g. 5 channels and index 7 gives 4; with no
		// channels it becomes -1 and no selection is reported.
		if (mSelectedIndex >= categories.size()) {
			mSelectedIndex = categories.size() - 1;
		}
		animate().alpha(0).setDuration(200).setListener(new HideViewListener(this));
		if (reportSelection && callback != null && mSelectedIndex >= 0) {
			callback.onTabSelected(mSelectedIndex);
		}
	}

	public boolean isEditing() {
		return editing;
	}

	private void setEditing(boolean edit) {
		editing = edit;
		// Swapping the listener changes what a click on a shown channel does: remove it while
		// editing, otherwise hand it to a TabSelectHandler.
		editButton.setText(edit ? R.string.info_finish_tabs : R.string.info_edit_tabs);
		mActiveAdapter.listener = edit ? new TabSelectListener<Integer>() {
			@Override
			public void onSelect(Integer position) {
				removeTab(position);
			}
		} : new TabSelectHandler(this);
		// Only leaving edit mode saves the hidden list and reports the new order; entering it
		// reports nothing.
		if (!edit) {
			if (manager != null) {
				manager.saveCategories(moreCategories);
			}
			if (callback != null) {
				callback.onCategoriesPicked(categories);
			}
		}
	}

	/** 把频道从fromPos移到toPos（拖动排序）。 */
	public boolean moveTab(int fromPos, int toPos) {
		if (fromPos < 0 || toPos < 0 || fromPos >= categories.size() || toPos >= categories.size()) {
			return false;
		}
		// Removing then reinserting shifts every index between the two positions by one. Example:
		// selected 2, move 0 to 3; the selected channel slides to index 1, and the second branch
		// lowers the index from 2 to 1.
		categories.add(toPos, categories.remove(fromPos));
		if (mSelectedIndex == fromPos) {
			mSelectedIndex = toPos;
		} else if (fromPos < mSelectedIndex && toPos >= mSelectedIndex) {
			mSelectedIndex--;
		} else if (fromPos > mSelectedIndex && toPos <= mSelectedIndex) {
			mSelectedIndex++;
		}
		mActiveAdapter.notifyItemMoved(fromPos, toPos);
		if (callback != null) {
			callback.onTabsSwapped(fromPos, toPos);
		}
		return true;
	}

	final void removeTab(int position) {
		// 至少保留一个频道
		if (categories.size() <= 1) {
			return;
		}
		NewsCategoryBean bean = categories.remove(position);
		// Only a removal before the selected channel shifts the index; removing the selected one
		// leaves the index on the channel that took its place, and hide clamps it if it ran past
		// the end.
		if (position < mSelectedIndex) {
			mSelectedIndex--;
		}
		// The removed channel is appended to the end of the hidden list.
		moreCategories.add(bean);
		mActiveAdapter.notifyDataSetChanged();
		moreAdapter.notifyDataSetChanged();
		if (callback != null) {
			callback.onTabBeanSet(bean);
		}
	}

	final void addTab(int position) {
		NewsCategoryBean bean = moreCategories.remove(position);
		// A picked channel is always appended at the end, so the callback gets index size - 1,
		// e.g. 6 after adding to 6 channels.
		categories.add(bean);
		mActiveAdapter.notifyDataSetChanged();
		moreAdapter.notifyDataSetChanged();
		if (callback != null) {
			callback.onTabBeanChanged(categories.size() - 1, bean);
		}
		// Outside edit mode each add is saved and reported at once through setEditing(false);
		// during editing that waits until editing ends.
		if (!editing) {
			setEditing(false);
		}
	}

	private TextView label(int text) {
		TextView view = new TextView(getContext());
		view.setText(text);
		int padding = dp(10);
		view.setPadding(padding, padding, padding, padding);
		return view;
	}

	private RecyclerView grid(TabAdapter adapter) {
		RecyclerView grid = new RecyclerView(getContext());
		// Four columns; each grid is appended to this layout, so the order of grid calls in the
		// constructor fixes the panel's order.
		grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
		grid.setAdapter(adapter);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return grid;
	}

	private int dp(int value) {
		// Rounds dp to the nearest pixel, e.g. 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	/** 一组频道的网格；activeTabs为“我的频道”，当前频道以activated显示。 */
	static class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
		/**
		 * Receives the clicked position; TabPickView replaces it on the shown grid whenever
		 * editing starts or ends.
		 */
		TabSelectListener<Integer> listener;
		final TabPickView tabPickView;
		final TabRow row = new TabRow(this);
		/**
		 * Replaced directly by show, which then calls notifyDataSetChanged.
		 */
		List<NewsCategoryBean> items;
		private final boolean activeTabs;

		TabAdapter(TabPickView tabPickView, List<NewsCategoryBean> items, boolean activeTabs) {
			this.tabPickView = tabPickView;
			this.items = items;
			this.activeTabs = activeTabs;
		}

		@Override
		public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			TextView tab = new TextView(parent.getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setBackgroundResource(R.drawable.info_tab_pick_item_bg);
			int padding = tabPickView.dp(8);
			tab.setPadding(0, padding, 0, padding);
			RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Half the padding on each side, so neighbouring tabs end up a full padding apart.
			params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
			tab.setLayoutParams(params);
			TabViewHolder holder = new TabViewHolder(tab);
			tab.setTag(holder);
			tab.setOnClickListener(new TabClickListener(this));
			return holder;
		}

		@Override
		public void onBindViewHolder(TabViewHolder holder, int position) {
			((TextView) holder.tabView).setText(items.get(position).getTitle());
			// Only the shown grid marks a tab, the one at mSelectedIndex; the hidden grid never
			// does.
			holder.tabView.setActivated(activeTabs && position == tabPickView.mSelectedIndex);
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		void refreshItem(int position) {
			// Positions outside the list are ignored rather than passed to notifyItemChanged.
			if (position >= 0 && position < items.size()) {
				notifyItemChanged(position);
			}
		}

		void resetSelection() {
			notifyDataSetChanged();
		}

		static class TabViewHolder extends RecyclerView.ViewHolder {
			final View tabView;

			TabViewHolder(View tabView) {
				super(tabView);
				this.tabView = tabView;
			}
		}

		static class TabRow {
			final TabAdapter adapter;

			TabRow(TabAdapter adapter) {
				this.adapter = adapter;
			}
		}
	}
}
