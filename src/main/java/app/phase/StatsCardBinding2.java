/*
 * Concrete binding for the stats card. It maps the layout into a 12-slot view array, hands the
 * views to BaseCardBinding and fills the three texts from a ResumeWeekModel. dirtyFlags uses 0x4
 * for the presenter and 0x8 for a full rebind, and executeBindings rebuilds the texts when 0x1 or
 * 0x8 is set. clickListener, built with this binding as its IndexCallback, is attached to the
 * second card on a full rebind. onIndexSelected asks the presenter to repeat the week.
 */
package app.phase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.binding.DataBinding;
import app.bindingadapters.TextBindings;
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel;
import app.ui.listeners.IndexCallback;
import app.ui.listeners.MultiClickListener;
import app.workout2.ResumeWeekModel;

public final class StatsCardBinding2 extends BaseCardBinding implements IndexCallback {
  /**
   * Maps seven view ids to slots 5 to 11 of the binding array. Slot 8 becomes the divider and slot
   * 11 the first card. Slots 0 to 4 hold the other views that the constructor reads.
   */
  public static final SparseIntArray idMap = new SparseIntArray();
  /**
   * Every bit is set here, and invalidateAll in the constructor narrows it to 0x8.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final MultiClickListener clickListener;

  static {
    idMap.put(2131362062, 5);
    idMap.put(2131364320, 6);
    idMap.put(2131364473, 7);
    idMap.put(2131364751, 8);
    idMap.put(2131364051, 9);
    idMap.put(2131363945, 10);
    idMap.put(2131362076, 11);
  }

  public StatsCardBinding2(@Nullable View view) {
    this(view, DataBinding.mapBindings(view, 12, null, idMap));
  }

  private StatsCardBinding2(View root, Object[] bindings) {
    super(null, root, (MaterialCardView) bindings[11],
         (MaterialCardView) bindings[4],
         (MaterialTextView) bindings[2],
         (MaterialTextView) bindings[1],
         (MaterialTextView) bindings[3],
         (View) bindings[8]);
    // Tags are cleared only on the views in slots 0 to 4. The first card and the divider, which
    // come from the id map, are not touched.
    this.secondCard.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    setRootTag(root);
    this.clickListener = new MultiClickListener(this, 1, 0);
    // Sets bit 0x8, so the first executeBindings writes the texts from the current stats and
    // attaches the second card's click listener.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces any pending presenter bit. Bit 0x8 alone covers both the texts and the listener.
      dirtyFlags = 8L;
    }
    scheduleRebind();
  }

  @Override
  public final void setPresenter(@Nullable EvroTixViewModel presenter) {
    // Bit 0x4 is not tested in executeBindings. The presenter matters only when onIndexSelected
    // runs.
    this.presenter = presenter;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyChange();
    scheduleRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ResumeWeekModel localWeekStats = stats;
    // week stats are read when they or everything have to be rebound
    long statsDirtyFlags = 0x9L & dirtyFlags;
    String thirdTextStringWeeksLeftCounter;
    String secondTextStringWorkoutsFinishedTotal;
    String firstTextStringWorkoutsFinishedString;

    if (statsDirtyFlags != 0) {
        int weekStatsTotalWorkouts;
        int weekStatsWorkoutsFinishedTotal;
        int weekStatsWeeksLeftCount;
        int weekStatsWorkoutsFinished;
        int weekStatsTotalWeeksCount;
        // A null model formats every string with zeros. For example, the second text gets the
        // arguments 0 and 0.
        if (localWeekStats != null) {
          weekStatsTotalWorkouts = localWeekStats.totalWorkouts;
          weekStatsWorkoutsFinishedTotal = localWeekStats.workoutsPerformedInWeek;
          weekStatsWeeksLeftCount = localWeekStats.weeksLeft;
          weekStatsWorkoutsFinished = localWeekStats.totalDayPerformedInWeek;
          weekStatsTotalWeeksCount = localWeekStats.totalWeeks;
        } else {
          weekStatsTotalWeeksCount = 0;
          weekStatsTotalWorkouts = 0;
          weekStatsWorkoutsFinishedTotal = 0;
          weekStatsWeeksLeftCount = 0;
          weekStatsWorkoutsFinished = 0;
        }
        // Each text has its own format string. The third takes weeksLeft. The second takes
        // totalDayPerformedInWeek, then totalWorkouts. The first takes workoutsPerformedInWeek,
        // then totalWeeks.
        thirdTextStringWeeksLeftCounter = thirdText.getResources().getString(2132022365, weekStatsWeeksLeftCount);
        secondTextStringWorkoutsFinishedTotal = secondText.getResources().getString(2132022370, weekStatsWorkoutsFinished, weekStatsTotalWorkouts);
        firstTextStringWorkoutsFinishedString = firstText.getResources().getString(2132022368, weekStatsWorkoutsFinishedTotal, weekStatsTotalWeeksCount);
    } else {
        thirdTextStringWeeksLeftCounter = null;
        firstTextStringWorkoutsFinishedString = null;
        secondTextStringWorkoutsFinishedTotal = null;
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.secondCard.setOnClickListener(this.clickListener);
    }
    if (statsDirtyFlags != 0) {
        TextBindings.setText(this.firstText, firstTextStringWorkoutsFinishedString);
        TextBindings.setText(this.secondText, secondTextStringWorkoutsFinishedTotal);
        TextBindings.setText(this.thirdText, thirdTextStringWeeksLeftCounter);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onIndexSelected(int index) {
    EvroTixViewModel presenter = this.presenter;
    // nullPresenter holds true when a presenter is set, so repeatWeek runs only then. The index
    // argument is not used.
    boolean nullPresenter = (presenter) != (null);
    if (nullPresenter) {
        presenter.repeatWeek();
    }
  }
}
