/*
 * Base for a workout detail card binding. It stores sixteen views passed in by a subclass, plus
 * nullable adapter, selection and summary models, and passes 0 as the last argument to
 * DataBinding. Subclasses supply setSelection and setSummary to bind the two models. This class
 * writes no view itself.
 */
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

import androidx.databinding.DataBindingComponent;
import app.binding.DataBinding;
import app.evrotix.adapter.EvroTixAdapter;
import app.workout2.WorkoutDataBindingInfoModel;
import app.workout2.WorkoutInfoModel;

/**
 * Holds the views of the workout detail card. Subclasses bind selection and summary. adapter has
 * no setter here.
 */
public abstract class WorkoutDetailBinding extends DataBinding {
  public static final int STABILITY = 0;
  @NonNull
  public final ImageView playButton;
  @NonNull
  public final MaterialCardView lockOverlay;
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final AppCompatImageView actionIcon;
  @NonNull
  public final Space bottomSpace;
  @NonNull
  public final MaterialTextView dayOfWeekView;
  @NonNull
  public final MaterialTextView descriptionView;
  @NonNull
  public final MaterialTextView summaryTitleView;
  @NonNull
  public final MaterialTextView exerciseCountView;
  @NonNull
  public final MaterialTextView phraseButtonView;
  @NonNull
  public final MaterialTextView durationView;
  @NonNull
  public final MaterialTextView cardTitleView;
  /**
   * Assigned through a subclass's setSelection; nothing in this class reads it.
   */
  @Nullable
  public WorkoutDataBindingInfoModel selection;
  @NonNull
  public final View bottomLine;
  @NonNull
  public final View topLine;
  @Nullable
  public EvroTixAdapter adapter;
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final LinearLayoutCompat finishButton;
  @Nullable
  public WorkoutInfoModel summary;
  /**
   * Views are taken by position and stored under different names: container fills finishButton,
   * topCard fills lockOverlay, bottomCard fills cardView, icon fills playButton, badge fills
   * actionIcon and spacer fills bottomSpace.
   */
  public WorkoutDetailBinding(DataBindingComponent bindingComponent, @NonNull  View root,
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
    super(bindingComponent, root, 0);
    this.card = card;
    this.finishButton = container;
    this.lockOverlay = topCard;
    this.cardView = bottomCard;
    this.playButton = icon;
    this.actionIcon = badge;
    this.bottomSpace = spacer;
    // The seven text views map in order: titleText to dayOfWeekView, subtitleText to
    // descriptionView, detailText to summaryTitleView, dateText to exerciseCountView, timeText to
    // phraseButtonView, statusText to durationView, and countText to cardTitleView.
    this.dayOfWeekView = titleText;
    this.descriptionView = subtitleText;
    this.summaryTitleView = detailText;
    this.exerciseCountView = dateText;
    this.phraseButtonView = timeText;
    this.durationView = statusText;
    this.cardTitleView = countText;
    // divider becomes bottomLine and footerDivider becomes topLine, so a subclass must pass the
    // bottom line before the top one.
    this.bottomLine = divider;
    this.topLine = footerDivider;
  }

  public abstract void setSelection(@Nullable WorkoutDataBindingInfoModel selection);

  public abstract void setSummary(@Nullable WorkoutInfoModel summary);

}
