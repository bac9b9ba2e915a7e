/*
 * Base for a data binding of a stats card layout. It holds two cards, three text views and a
 * divider, plus a nullable ResumeWeekModel and a nullable EvroTixViewModel for a subclass to bind.
 * StatsCardBinding2 fills the views from its mapped binding array and implements setPresenter. The
 * base passes 0 as the last constructor argument to DataBinding.
 */
package app.phase;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import app.binding.DataBinding;
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel;
import app.workout2.ResumeWeekModel;

public abstract class BaseCardBinding extends DataBinding {
  public static final int STABILITY = 0;
  /**
   * There is no setter for stats, so assigning it does not schedule a rebind. StatsCardBinding2
   * reads it only inside executeBindings.
   */
  @Nullable
  public ResumeWeekModel stats;
  @NonNull
  public final MaterialCardView firstCard;
  @NonNull
  public final MaterialCardView secondCard;
  @NonNull
  public final MaterialTextView firstText;
  @NonNull
  public final MaterialTextView secondText;
  @NonNull
  public final View divider;
  @NonNull
  public final MaterialTextView thirdText;
  @Nullable
  public EvroTixViewModel presenter;
  public BaseCardBinding(DataBindingComponent bindingComponent, @NonNull  View root,
      @NonNull MaterialCardView firstCard,
      @NonNull MaterialCardView secondCard,
      @NonNull MaterialTextView firstText,
      @NonNull MaterialTextView secondText,
      @NonNull MaterialTextView thirdText,
      @NonNull View divider) {
    // Views are stored under the parameter names. StatsCardBinding2 passes bindings[11] as
    // firstCard and bindings[8] as divider, so the slot order in that call decides which view
    // lands in each field.
    super(bindingComponent, root, 0);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.divider = divider;
  }

  /**
   * StatsCardBinding2 implements this by storing the presenter, setting dirty bit 0x4 and
   * scheduling a rebind.
   */
  public abstract void setPresenter(@Nullable EvroTixViewModel presenter);

}
