/*
 * Binds the weekly statistics card. setHandler stores the handler and marks bit 0x4, d0() marks
 * the full-refresh bit 0x8, and X() takes and clears the bits before rewriting views. When bit 0x2
 * or 0x8 is pending, X() formats subtitle, count, distance and time strings from the fields of
 * mStats and writes each one through U3.i_2.M. A click on the second card reaches onIndexSelected
 * through mCallback8 and asks the handler to repeat the week.
 */
package app.phase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel;
import app.ui.listeners.IndexCallback;
import app.ui.listeners.MultiClickListener;
import app.workout2.PhaseSummaryItem;

@SuppressWarnings("unchecked")
public final class StatsCardBinding extends AbstractWorkoutCardBinding implements IndexCallback {

  /**
   * Ten ids map to slots 6 to 15 of the bindings array; slots 14 and 15 become the root card and
   * the title view passed to the super constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131362062, 6);
    sViewsWithIds.put(2131364320, 7);
    sViewsWithIds.put(2131364437, 8);
    sViewsWithIds.put(2131364750, 9);
    sViewsWithIds.put(2131364473, 10);
    sViewsWithIds.put(2131364751, 11);
    sViewsWithIds.put(2131364051, 12);
    sViewsWithIds.put(2131363945, 13);
    sViewsWithIds.put(2131362075, 14);
    sViewsWithIds.put(2131364154, 15);
  }

  public final MultiClickListener mCallback8;
  /**
   * Begins at -1, then the constructor's d0() replaces it with 0x8 so that the first X() runs the
   * full refresh.
   */
  public long mDirtyFlags = -1L;

  public StatsCardBinding(View root) {
    this(root, N1.f_2.f0(root, 16, null, sViewsWithIds));
  }

  // Takes the mapped views so they can be handed to the super constructor.
  private StatsCardBinding(View root, Object[] bindings) {
    super(null, root, (MaterialCardView) bindings[14], (MaterialCardView) bindings[5],
        (MaterialTextView) bindings[15], (MaterialTextView) bindings[3], (MaterialTextView) bindings[1],
        (MaterialTextView) bindings[2], (MaterialTextView) bindings[4], (View) bindings[9],
        (View) bindings[11]);
    this.mSecondCard.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mSubtitleView.setTag(null);
    this.mCountView.setTag(null);
    this.mDistanceView.setTag(null);
    this.mTimeView.setTag(null);
    h0(root);
    // listeners
    mCallback8 = new MultiClickListener(this, 1, 0);
    // invalidate all
    d0();
  }

  @Override
  public final void d0() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    g0();
  }

  @Override
  public final boolean b0() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setHandler(EvroTixViewModel StatsHandler) {
    this.mStatsHandler = StatsHandler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    G();
    g0();
  }

  @Override
  public final void X() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PhaseSummaryItem stats = mStats;
    // 0xA joins bit 0x2 with full refresh 0x8, so the texts are built on the first pass even while
    // mStats is null, and every figure is then formatted as 0.
    long statsDirtyFlags = 0xAL & dirtyFlags;
    String distanceText;
    String subtitleText;
    String countText;
    String timeText;
    if (statsDirtyFlags != 0L) {
      int totalCount;
      int totalDistance;
      int completedDistance;
      int weekCount;
      int completedCount;
      int time;
      if (stats != null) {
        totalCount = stats.totalCount;
        totalDistance = stats.totalDistance;
        completedDistance = stats.completedDistance;
        weekCount = stats.weekCount;
        completedCount = stats.completedCount;
        time = stats.time;
      } else {
        time = 0;
        totalCount = 0;
        totalDistance = 0;
        completedDistance = 0;
        weekCount = 0;
        completedCount = 0;
      }
      // Count and distance share one two-argument format, with the completed value first and the
      // total second; 3 completed of 5 passes the arguments 3 and 5 in that order.
      distanceText = this.mDistanceView.getResources().getString(2132022370, Integer.valueOf(completedDistance), Integer.valueOf(totalDistance));
      subtitleText = this.mSubtitleView.getResources().getString(2132022369, Integer.valueOf(weekCount));
      countText = this.mCountView.getResources().getString(2132022370, Integer.valueOf(completedCount), Integer.valueOf(totalCount));
      timeText = this.mTimeView.getResources().getString(2132022365, Integer.valueOf(time));
    } else {
      distanceText = null;
      countText = null;
      timeText = null;
      subtitleText = null;
    }
    if ((dirtyFlags & 0x8L) != 0L) {
      // Set only on the full-refresh bit; the listener keeps routing later clicks to
      // onIndexSelected.
      this.mSecondCard.setOnClickListener(mCallback8);
    }
    if (statsDirtyFlags != 0L) {
      U3.i_2.M(this.mSubtitleView, subtitleText);
      U3.i_2.M(this.mCountView, countText);
      U3.i_2.M(this.mDistanceView, distanceText);
      U3.i_2.M(this.mTimeView, timeText);
    }
  }

  // callback impls
  @Override
  public final void onIndexSelected(int callbackArg_0) {
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // The handler is read at click time, so one set after binding still gets the click; a null
    // handler makes the click do nothing.
    EvroTixViewModel handler = mStatsHandler;

    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {
      handler.repeatWeek();
    }
  }
}
