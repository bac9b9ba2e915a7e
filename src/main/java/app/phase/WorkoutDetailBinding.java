package app.phase;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.binding.BindingComponent;
import app.binding.DataBinding;
import app.evrotix.adapter.EvroTixAdapter;
import app.workout2.WorkoutDataBindingInfoModel;
import app.workout2.WorkoutInfoModel;

/**
 * Holds the views of the workout detail card. Subclasses bind selection and summary. workout has
 * no setter here.
 */
public abstract class WorkoutDetailBinding extends DataBinding {
  public static final int STABILITY = 0;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final MaterialCardView topCard;
  @NonNull
  public final MaterialCardView bottomCard;
  @NonNull
  public final AppCompatImageView badge;
  @NonNull
  public final Space spacer;
  @NonNull
  public final MaterialTextView titleText;
  @NonNull
  public final MaterialTextView subtitleText;
  @NonNull
  public final MaterialTextView detailText;
  @NonNull
  public final MaterialTextView dateText;
  @NonNull
  public final MaterialTextView timeText;
  @NonNull
  public final MaterialTextView statusText;
  @NonNull
  public final MaterialTextView countText;
  @Nullable
  public WorkoutDataBindingInfoModel selection;
  @NonNull
  public final View divider;
  @NonNull
  public final View footerDivider;
  @Nullable
  public EvroTixAdapter workout;
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final LinearLayoutCompat container;
  @Nullable
  public WorkoutInfoModel summary;
  public WorkoutDetailBinding(BindingComponent bindingComponent, @NonNull  View root,
      @NonNull MaterialCardView card,
      @NonNull LinearLayoutCompat container,
      @NonNull MaterialCardView topCard,
      @NonNull MaterialCardView bottomCard,
      @NonNull ImageView icon,
      @NonNull AppCompatImageView badge,
      @NonNull Space spacer,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView detailText,
      @NonNull MaterialTextView dateText,
      @NonNull MaterialTextView timeText,
      @NonNull MaterialTextView statusText,
      @NonNull MaterialTextView countText,
      @NonNull View divider,
      @NonNull View footerDivider) {
    // Passes 0 observable fields, so only the setters can mark this binding dirty.
    super(bindingComponent, root, 0);
    // The constructor only stores the views in the order given. The argument order must match what
    // the subclass passes in.
    this.card = card;
    this.container = container;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.icon = icon;
    this.badge = badge;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.countText = countText;
    this.divider = divider;
    this.footerDivider = footerDivider;
  }

  /**
   * The implementation must mark the selection bits dirty and schedule a rebind for the change to
   * show.
   */
  public abstract void setSelection(@Nullable WorkoutDataBindingInfoModel selection);

  /**
   * Same rule as setSelection. A null summary is allowed by the annotation.
   */
  public abstract void setSummary(@Nullable WorkoutInfoModel summary);

}
