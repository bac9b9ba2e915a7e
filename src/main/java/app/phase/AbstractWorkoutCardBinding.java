/*
 * Defines the base for a statistics card binding: nine view references set once in the
 * constructor, plus the summary item and handler that a subclass binds. The constructor passes the
 * binding component and root to N1.f_2 with flag zero before it stores the views. StatsCardBinding
 * fills the views from its mapped bindings array and implements setHandler.
 */
package app.phase;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel;
import app.workout2.PhaseSummaryItem;

public abstract class AbstractWorkoutCardBinding extends N1.f_2 {

  public static final int DEFAULT_VIEW_FLAG = 0;

  /**
   * No setter is declared here; StatsCardBinding reads it when rebuilding the four statistic texts
   * and treats null as every figure being 0.
   */
  public PhaseSummaryItem mStats;
  /**
   * Stored by setHandler; a click on the second card calls repeatWeek on it, but only when it is
   * not null at that moment.
   */
  public EvroTixViewModel mStatsHandler;

  @SuppressWarnings("checkstyle:JavadocVariable")
  public final MaterialCardView mRootCard;
  @SuppressWarnings("checkstyle:JavadocVariable")
  public final MaterialCardView mSecondCard;
  @SuppressWarnings("checkstyle:JavadocVariable")
  public final MaterialTextView mTitleView;
  @SuppressWarnings("checkstyle:JavadocVariable")
  public final MaterialTextView mSubtitleView;
  @SuppressWarnings("checkstyle:JavadocVariable")
  public final MaterialTextView mCountView;
  @SuppressWarnings("checkstyle:JavadocVariable")
  public final MaterialTextView mDistanceView;
  @SuppressWarnings("checkstyle:JavadocVariable")
  public final MaterialTextView mTimeView;
  @SuppressWarnings("checkstyle:JavadocVariable")
  public final View mDividerTop;
  @SuppressWarnings("checkstyle:JavadocVariable")
  public final View mDividerBottom;

  public AbstractWorkoutCardBinding(N1.b_2 bindingComponent, View root,
      MaterialCardView rootCard, MaterialCardView secondCard,
      MaterialTextView titleView, MaterialTextView subtitleView, MaterialTextView countView,
      MaterialTextView distanceView, MaterialTextView timeView,
      View dividerTop, View dividerBottom) {
    super(bindingComponent, root, DEFAULT_VIEW_FLAG);
    mRootCard = rootCard;
    mSecondCard = secondCard;
    mTitleView = titleView;
    mSubtitleView = subtitleView;
    mCountView = countView;
    mDistanceView = distanceView;
    mTimeView = timeView;
    mDividerTop = dividerTop;
    mDividerBottom = dividerBottom;
  }

  public abstract void setHandler(EvroTixViewModel handler);

}
