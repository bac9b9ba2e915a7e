/*
 * Holds direct references to the views of a scrolling screen made of card sections, each card
 * paired with a title text view, all under one NestedScrollView root. Every reference comes in
 * through the constructor and is stored in a final field, so the set of views is fixed for the
 * life of the object. Callers read the fields instead of looking views up, and getRoot hands back
 * the scroll view as the screen's outermost view.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot; the card and title fields are reachable only through this concrete type.
 */
public final class ScrollContentBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the only value getRoot returns.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The card fields run alphabetically from cardBanner to cardWeek, nineteen in all, and each has
   * a title field with the same suffix, so cardGoals goes with titleGoals.
   */
  @NonNull
  public final MaterialCardView cardBanner;

  @NonNull
  public final MaterialCardView cardExtra;

  @NonNull
  public final MaterialCardView cardFooter;

  @NonNull
  public final MaterialCardView cardGoals;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final MaterialCardView cardHistory;

  @NonNull
  public final MaterialCardView cardNotes;

  @NonNull
  public final MaterialCardView cardProgress;

  @NonNull
  public final MaterialCardView cardPromo;

  @NonNull
  public final MaterialCardView cardRating;

  @NonNull
  public final MaterialCardView cardReminder;

  @NonNull
  public final MaterialCardView cardSchedule;

  @NonNull
  public final MaterialCardView cardShare;

  @NonNull
  public final MaterialCardView cardStats;

  @NonNull
  public final MaterialCardView cardSummary;

  @NonNull
  public final MaterialCardView cardSupport;

  @NonNull
  public final MaterialCardView cardTips;

  @NonNull
  public final MaterialCardView cardTop;

  @NonNull
  public final MaterialCardView cardWeek;

  /**
   * Title text views, also nineteen, in the same alphabetical order as the cards.
   */
  @NonNull
  public final MaterialTextView titleBanner;

  @NonNull
  public final MaterialTextView titleExtra;

  @NonNull
  public final MaterialTextView titleFooter;

  @NonNull
  public final MaterialTextView titleGoals;

  @NonNull
  public final MaterialTextView titleHeader;

  @NonNull
  public final MaterialTextView titleHistory;

  @NonNull
  public final MaterialTextView titleNotes;

  @NonNull
  public final MaterialTextView titleProgress;

  @NonNull
  public final MaterialTextView titlePromo;

  @NonNull
  public final MaterialTextView titleRating;

  @NonNull
  public final MaterialTextView titleReminder;

  @NonNull
  public final MaterialTextView titleSchedule;

  @NonNull
  public final MaterialTextView titleShare;

  @NonNull
  public final MaterialTextView titleStats;

  @NonNull
  public final MaterialTextView titleSummary;

  @NonNull
  public final MaterialTextView titleSupport;

  @NonNull
  public final MaterialTextView titleTips;

  @NonNull
  public final MaterialTextView titleTop;

  @NonNull
  public final MaterialTextView titleWeek;

  public ScrollContentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardBanner, @NonNull MaterialCardView cardExtra,
      @NonNull MaterialCardView cardFooter, @NonNull MaterialCardView cardGoals,
      @NonNull MaterialCardView cardHeader, @NonNull MaterialCardView cardHistory,
      @NonNull MaterialCardView cardNotes, @NonNull MaterialCardView cardProgress,
      @NonNull MaterialCardView cardPromo, @NonNull MaterialCardView cardRating,
      @NonNull MaterialCardView cardReminder, @NonNull MaterialCardView cardSchedule,
      @NonNull MaterialCardView cardShare, @NonNull MaterialCardView cardStats,
      @NonNull MaterialCardView cardSummary, @NonNull MaterialCardView cardSupport,
      @NonNull MaterialCardView cardTips, @NonNull MaterialCardView cardTop,
      @NonNull MaterialCardView cardWeek, @NonNull MaterialTextView titleBanner,
      @NonNull MaterialTextView titleExtra, @NonNull MaterialTextView titleFooter,
      @NonNull MaterialTextView titleGoals, @NonNull MaterialTextView titleHeader,
      @NonNull MaterialTextView titleHistory, @NonNull MaterialTextView titleNotes,
      @NonNull MaterialTextView titleProgress, @NonNull MaterialTextView titlePromo,
      @NonNull MaterialTextView titleRating, @NonNull MaterialTextView titleReminder,
      @NonNull MaterialTextView titleSchedule, @NonNull MaterialTextView titleShare,
      @NonNull MaterialTextView titleStats, @NonNull MaterialTextView titleSummary,
      @NonNull MaterialTextView titleSupport, @NonNull MaterialTextView titleTips,
      @NonNull MaterialTextView titleTop, @NonNull MaterialTextView titleWeek) {
    // Assignments only; no view is created, measured or attached here, so the views must already
    // exist when the binding is built.
    this.rootView = rootView;
    this.cardBanner = cardBanner;
    this.cardExtra = cardExtra;
    this.cardFooter = cardFooter;
    this.cardGoals = cardGoals;
    this.cardHeader = cardHeader;
    this.cardHistory = cardHistory;
    this.cardNotes = cardNotes;
    this.cardProgress = cardProgress;
    this.cardPromo = cardPromo;
    this.cardRating = cardRating;
    this.cardReminder = cardReminder;
    this.cardSchedule = cardSchedule;
    this.cardShare = cardShare;
    this.cardStats = cardStats;
    this.cardSummary = cardSummary;
    this.cardSupport = cardSupport;
    this.cardTips = cardTips;
    this.cardTop = cardTop;
    this.cardWeek = cardWeek;
    this.titleBanner = titleBanner;
    this.titleExtra = titleExtra;
    this.titleFooter = titleFooter;
    this.titleGoals = titleGoals;
    this.titleHeader = titleHeader;
    this.titleHistory = titleHistory;
    this.titleNotes = titleNotes;
    this.titleProgress = titleProgress;
    this.titlePromo = titlePromo;
    this.titleRating = titleRating;
    this.titleReminder = titleReminder;
    this.titleSchedule = titleSchedule;
    this.titleShare = titleShare;
    this.titleStats = titleStats;
    this.titleSummary = titleSummary;
    this.titleSupport = titleSupport;
    this.titleTips = titleTips;
    this.titleTop = titleTop;
    this.titleWeek = titleWeek;
  }

  /**
   * Returns the same scroll view on each call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
