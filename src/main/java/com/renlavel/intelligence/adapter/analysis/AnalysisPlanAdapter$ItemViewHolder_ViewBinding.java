/*
 * Binds each view field of an AnalysisPlanAdapter.ItemViewHolder to its view in an inflated row,
 * and clears those fields again through ButterKnife's Unbinder interface. The constructor runs one
 * lookup per field against the given source view and writes the result straight into the holder.
 * unbind() then sets the same fields back to null. The saved target reference is the only state,
 * and it tracks whether the bindings are still live.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.component.CutCircleImgUtils;
import com.renlavel.intelligence.component.ShapeTextView;

/**
 * The holder's fields are package-private, so this class writes them directly from the same
 * package.
 */
public class AnalysisPlanAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only between construction and unbind(). A null value means the bindings were
   * already cleared.
   */
  private AnalysisPlanAdapter.ItemViewHolder target;

  /**
   * Must run on the UI thread, after the row layout has been inflated into source.
   */
  @UiThread
  public AnalysisPlanAdapter$ItemViewHolder_ViewBinding(AnalysisPlanAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the stated class. It throws if
    // the view is missing or has another type, and the quoted field name goes into that error
    // message.
    target.exportIconView = Utils.findRequiredViewAsType(source, R.id.exportIconView, "field 'exportIconView'", CutCircleImgUtils.class);
    target.exportNameView = Utils.findRequiredViewAsType(source, R.id.exportNameView, "field 'exportNameView'", TextView.class);
    target.exportFlagView = Utils.findRequiredViewAsType(source, R.id.exportFlagView, "field 'exportFlagView'", TextView.class);
    // The layout must declare these two ids as ShapeTextView, not a plain TextView, or the typed
    // lookup fails.
    target.sevenHitMessageView = Utils.findRequiredViewAsType(source, R.id.sevenHitMessageView, "field 'sevenHitMessageView'", ShapeTextView.class);
    target.sevenHitRateView = Utils.findRequiredViewAsType(source, R.id.sevenHitRateView, "field 'sevenHitRateView'", ShapeTextView.class);
    target.recommendInfoTitleView = Utils.findRequiredViewAsType(source, R.id.recommendInfoTitleView, "field 'recommendInfoTitleView'", TextView.class);
    target.firstWeekIdView = Utils.findRequiredViewAsType(source, R.id.firstWeekIdView, "field 'firstWeekIdView'", TextView.class);
    target.firstEventIdView = Utils.findRequiredViewAsType(source, R.id.firstEventIdView, "field 'firstEventIdView'", TextView.class);
    target.firstGuestTeamNameView = Utils.findRequiredViewAsType(source, R.id.firstGuestTeamNameView, "field 'firstGuestTeamNameView'", TextView.class);
    target.firstHomeTeamNameView = Utils.findRequiredViewAsType(source, R.id.firstHomeTeamNameView, "field 'firstHomeTeamNameView'", TextView.class);
    target.secondWeekIdView = Utils.findRequiredViewAsType(source, R.id.secondWeekIdView, "field 'secondWeekIdView'", TextView.class);
    target.secondEventIdView = Utils.findRequiredViewAsType(source, R.id.secondEventIdView, "field 'secondEventIdView'", TextView.class);
    target.secondHomeTeamNameView = Utils.findRequiredViewAsType(source, R.id.secondHomeTeamNameView, "field 'secondHomeTeamNameView'", TextView.class);
    target.secondGuestTeamNameView = Utils.findRequiredViewAsType(source, R.id.secondGuestTeamNameView, "field 'secondGuestTeamNameView'", TextView.class);
    target.timeDescView = Utils.findRequiredViewAsType(source, R.id.timeDescView, "field 'timeDescView'", TextView.class);
    target.payAmountView = Utils.findRequiredViewAsType(source, R.id.payAmountView, "field 'payAmountView'", TextView.class);
    // The second of these two layouts is the one bindData hides or shows for each row.
    target.firstRecommendPredictLayout = Utils.findRequiredViewAsType(source, R.id.firstRecommendPredictLayout, "field 'firstRecommendPredictLayout'", LinearLayout.class);
    target.secondRecommendPredictLayout = Utils.findRequiredViewAsType(source, R.id.secondRecommendPredictLayout, "field 'secondRecommendPredictLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisPlanAdapter.ItemViewHolder target = this.target;
    // A second call to unbind() throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder is released even
    // though this object stays around.
    this.target = null;

    // Nulling every field lets the holder stop keeping its row's views alive.
    target.exportIconView = null;
    target.exportNameView = null;
    target.exportFlagView = null;
    target.sevenHitMessageView = null;
    target.sevenHitRateView = null;
    target.recommendInfoTitleView = null;
    target.firstWeekIdView = null;
    target.firstEventIdView = null;
    target.firstGuestTeamNameView = null;
    target.firstHomeTeamNameView = null;
    target.secondWeekIdView = null;
    target.secondEventIdView = null;
    target.secondHomeTeamNameView = null;
    target.secondGuestTeamNameView = null;
    target.timeDescView = null;
    target.payAmountView = null;
    target.firstRecommendPredictLayout = null;
    target.secondRecommendPredictLayout = null;
  }
}
