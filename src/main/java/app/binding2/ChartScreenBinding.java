/*
 * Holds the views of six different layouts in one class. Each constructor stores one layout's
 * views in the shared fields and fixes layoutVariant, and b() reads layoutVariant to return that
 * layout's root. The same field can hold a chart, a text view, a card or a nested binding
 * depending on the variant, so callers must know which constructor built the instance before
 * casting a field. Variant-0 callers go through the typed getters, which cast the fields to the
 * types that variant's constructor takes. Every field is final, so nothing changes after
 * construction.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.countdownview.CountdownView;

import app.holder3.ItemBinding;

/**
 * The constructors list their parameters in different orders and assign them by name. When adding
 * or changing a variant, match arguments to fields by name, not by position.
 */
public final class ChartScreenBinding implements G2.a_2 {
  // Which of the layouts sharing this class is bound; chosen by the constructor used.
  public final int layoutVariant;

  /**
   * Holds the layout root in variants 0, 2 and 4 (a LinearLayoutCompat or CoordinatorLayout). In
   * variants 1, 3 and 5 it holds an inner view (a BarChart, a LinearLayoutCompat or a
   * MaterialAutoCompleteTextView), and the root sits in panelGroup instead.
   */
  public final View rootView;

  /**
   * Holds the root in variants 1, 3 and 5, which is what b() returns for them. In variants 0 and 4
   * it is an inner ConstraintLayout, and in variant 2 it is the AppBarLayout.
   */
  public final ViewGroup panelGroup;

  public final ViewGroup detailCard;

  /**
   * Object is the only type shared by what the variants store: views in most,
   * ActivityMoreSettingsBinding instances in variant 5. Check the runtime type before casting.
   */
  public final Object firstItem;

  /**
   * Typed Object for the same reason as firstItem. It is an AppCompatImageView in variant 0, a
   * TextView in 1, a LinearLayout in 2, a MaterialCardView in 3 and 4, and an
   * ActivityMoreSettingsBinding in 5.
   */
  public final Object secondItem;

  /**
   * Also Object: an ImageView in variants 0, 1 and 4, a LinearLayout in 2, a ConstraintLayout in 3
   * and an ActivityMoreSettingsBinding in 5.
   */
  public final Object thirdItem;

  public final View bodyCard;

  /**
   * Holds a RecyclerView in variants 0, 2, 4 and 5, but a TextView in variant 1 and a FrameLayout
   * in variant 3. Check the type before using it as a list.
   */
  public final View recyclerView;

  public final View labelText;

  public final View titleText;

  public final View bodyText;

  public final View captionText;

  public final View valueText;

  public final View statsLabel;

  public final View cardGoal;

  /**
   * Object because variant 3 stores an ItemBinding here rather than a view; the other variants all
   * store views.
   */
  public final Object goalCard;

  /**
   * Variant 3's constructor accepts any Object for this field, so its runtime type there depends
   * on the caller; the other variants store views.
   */
  public final Object statsCard;

  public final View footerLayout;

  public ChartScreenBinding(ConstraintLayout panelGroup, BarChart rootView,
      ConstraintLayout detailCard, ImageView thirdItem, TextView labelText, TextView firstItem,
      TextView secondItem, TextView bodyCard, TextView recyclerView, TextView titleText,
      TextView bodyText, TextView captionText, TextView valueText, TextView statsLabel,
      TextView cardGoal, TextView goalCard, View statsCard, View footerLayout) {
    // Variant 1 puts a BarChart in rootView, and b() returns panelGroup for this variant.
    this.layoutVariant = 1;
    this.panelGroup = panelGroup;
    this.rootView = rootView;
    this.detailCard = detailCard;
    this.thirdItem = thirdItem;
    this.labelText = labelText;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.bodyCard = bodyCard;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.valueText = valueText;
    this.statsLabel = statsLabel;
    this.cardGoal = cardGoal;
    this.goalCard = goalCard;
    this.statsCard = statsCard;
    this.footerLayout = footerLayout;
  }

  @Override
  public final View b() {
    // Each case casts the field that the matching constructor filled with the root, and the cast
    // type equals that constructor's parameter type. For example, a variant-4 binding returns its
    // CoordinatorLayout rootView. Variant 5 has no case of its own and reaches default, which
    // returns panelGroup.
    switch (layoutVariant) {
      case 0:
        return (LinearLayoutCompat) rootView;
      case 1:
        return (ConstraintLayout) panelGroup;
      case 2:
        return (CoordinatorLayout) rootView;
      case 3:
        return (ConstraintLayout) panelGroup;
      case 4:
        return (CoordinatorLayout) rootView;
      default:
        return (ConstraintLayout) panelGroup;
    }
  }

  public ChartScreenBinding(CoordinatorLayout rootView, AppBarLayout panelGroup,
      RecyclerView recyclerView, CompCtaButtonDefault detailCard,
      ExtendedFloatingActionButton firstItem, LinearLayout secondItem, LinearLayout thirdItem,
      NestedScrollView bodyCard, MaterialTextView titleText, MaterialTextView bodyText,
      MaterialTextView captionText, MaterialTextView valueText, TextView labelText,
      MaterialTextView statsLabel, MaterialToolbar footerLayout, LinearLayout cardGoal,
      LinearLayout goalCard, LinearLayout statsCard) {
    // Variant 2 keeps a CoordinatorLayout root in rootView, an AppBarLayout in panelGroup and a
    // MaterialToolbar in footerLayout.
    this.layoutVariant = 2;
    this.rootView = rootView;
    this.panelGroup = panelGroup;
    this.recyclerView = recyclerView;
    this.detailCard = detailCard;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.bodyCard = bodyCard;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.statsLabel = statsLabel;
    this.footerLayout = footerLayout;
    this.cardGoal = cardGoal;
    this.goalCard = goalCard;
    this.statsCard = statsCard;
  }

  /**
   * Layout variant 5. The three item fields receive ActivityMoreSettingsBinding instances and bodyCard a
   * LineChart.
   */
  public ChartScreenBinding(ConstraintLayout panelGroup, MaterialAutoCompleteTextView rootView,
      ConstraintLayout detailCard, ActivityMoreSettingsBinding firstItem,
      ActivityMoreSettingsBinding secondItem, ActivityMoreSettingsBinding thirdItem, LineChart bodyCard,
      LinearLayout titleText, LinearLayout bodyText, LinearLayout captionText,
      LinearLayout valueText, RecyclerView recyclerView, TextView labelText, TextView statsLabel,
      TextView cardGoal, View goalCard, View statsCard, View footerLayout) {
    // b() has no case 5, so this variant reaches the default branch, which returns panelGroup, the
    // ConstraintLayout this constructor takes as root.
    this.layoutVariant = 5;
    this.panelGroup = panelGroup;
    this.rootView = rootView;
    this.detailCard = detailCard;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.bodyCard = bodyCard;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.valueText = valueText;
    this.recyclerView = recyclerView;
    this.labelText = labelText;
    this.statsLabel = statsLabel;
    this.cardGoal = cardGoal;
    this.goalCard = goalCard;
    this.statsCard = statsCard;
    this.footerLayout = footerLayout;
  }

  public ChartScreenBinding(CoordinatorLayout rootView, MaterialCardView secondItem,
      MaterialCardView bodyCard, MaterialCardView bodyText, ConstraintLayout panelGroup,
      ConstraintLayout detailCard, CompCtaButtonDefault captionText, ImageView thirdItem,
      ImageView valueText, AppCompatImageView firstItem, LinearLayout statsLabel,
      RecyclerView recyclerView, TextInputEditText cardGoal, TextView labelText,
      MaterialTextView titleText, AppCompatTextView goalCard, TextView statsCard,
      MaterialToolbar footerLayout) {
    // Variant 4 is rooted at the CoordinatorLayout in rootView. Unlike variant 0, it keeps a
    // TextInputEditText in cardGoal and a CompCtaButtonDefault in captionText.
    this.layoutVariant = 4;
    this.rootView = rootView;
    this.secondItem = secondItem;
    this.bodyCard = bodyCard;
    this.bodyText = bodyText;
    this.panelGroup = panelGroup;
    this.detailCard = detailCard;
    this.captionText = captionText;
    this.thirdItem = thirdItem;
    this.valueText = valueText;
    this.firstItem = firstItem;
    this.statsLabel = statsLabel;
    this.recyclerView = recyclerView;
    this.cardGoal = cardGoal;
    this.labelText = labelText;
    this.titleText = titleText;
    this.goalCard = goalCard;
    this.statsCard = statsCard;
    this.footerLayout = footerLayout;
  }

  // Variant 0 (WorkoutStatisticsDialog) reads its views under these names.
  public ConstraintLayout getRootLayout() { return (ConstraintLayout) panelGroup; }
  /**
   * These casts hold only for a variant-0 binding, whose constructor takes exactly these types. On
   * another variant, a non-null field of a different type throws ClassCastException; for example,
   * getProgressView on variant 2 fails because bodyCard is a NestedScrollView there.
   */
  public ConstraintLayout getSecondaryLayout() { return (ConstraintLayout) detailCard; }
  public View getStatusHolder() { return (View) firstItem; }
  public View getMetricHolder() { return (View) secondItem; }
  public View getAxisPanel() { return (View) thirdItem; }
  public LinearProgressIndicator getProgressView() { return (LinearProgressIndicator) bodyCard; }
  public View getLabelView() { return labelText; }
  public TextView getSummaryOne() { return (TextView) titleText; }
  public TextView getSummaryTwo() { return (TextView) bodyText; }
  public TextView getSummaryThree() { return (TextView) captionText; }
  public TextView getSummaryFour() { return (TextView) valueText; }
  public TextView getSectionA() { return (TextView) statsLabel; }
  public TextView getSectionB() { return (TextView) cardGoal; }
  public TextView getPanelA() { return (TextView) goalCard; }
  /**
   * Variant 0 stores its MaterialToolbar in footerLayout, but in variant 3 the same field is a
   * MaterialCardView, so this cast throws there.
   */
  public MaterialToolbar getToolbarView() { return (MaterialToolbar) footerLayout; }

  public ChartScreenBinding(LinearLayoutCompat rootView, ConstraintLayout panelGroup,
      ConstraintLayout detailCard, AppCompatImageView firstItem, AppCompatImageView secondItem,
      ImageView thirdItem, LinearProgressIndicator bodyCard, RecyclerView recyclerView,
      TextView labelText, MaterialTextView titleText, MaterialTextView bodyText,
      MaterialTextView captionText, MaterialTextView valueText, MaterialTextView statsLabel,
      MaterialTextView cardGoal, MaterialTextView goalCard, MaterialTextView statsCard,
      MaterialToolbar footerLayout) {
    // Variant 0 is rooted at the LinearLayoutCompat in rootView, which b() returns for case 0; the
    // getters above read this variant's fields.
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.panelGroup = panelGroup;
    this.detailCard = detailCard;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.bodyCard = bodyCard;
    this.recyclerView = recyclerView;
    this.labelText = labelText;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.valueText = valueText;
    this.statsLabel = statsLabel;
    this.cardGoal = cardGoal;
    this.goalCard = goalCard;
    this.statsCard = statsCard;
    this.footerLayout = footerLayout;
  }

  public ChartScreenBinding(ConstraintLayout panelGroup, LinearLayoutCompat rootView,
      MaterialCardView firstItem, MaterialCardView secondItem, ConstraintLayout detailCard,
      ConstraintLayout thirdItem, CountdownView bodyCard, FrameLayout recyclerView,
      View labelText, ItemBinding goalCard, Object statsCard, MaterialTextView titleText,
      MaterialTextView bodyText, MaterialTextView captionText, MaterialTextView valueText,
      MaterialTextView statsLabel, MaterialTextView cardGoal, MaterialCardView footerLayout) {
    // Variant 3 is the only one whose goalCard holds a binding (an ItemBinding) and whose bodyCard
    // holds a CountdownView. b() returns panelGroup as its root.
    this.layoutVariant = 3;
    this.panelGroup = panelGroup;
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.detailCard = detailCard;
    this.thirdItem = thirdItem;
    this.bodyCard = bodyCard;
    this.recyclerView = recyclerView;
    this.labelText = labelText;
    this.goalCard = goalCard;
    this.statsCard = statsCard;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.valueText = valueText;
    this.statsLabel = statsLabel;
    this.cardGoal = cardGoal;
    this.footerLayout = footerLayout;
  }
}
