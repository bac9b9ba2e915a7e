/*
 * Binds one day card in a workout list. setDetailItem marks bit 0x1, setHeaderItem marks 0x4 and
 * d0() marks the full-refresh bit 0x8; X() takes and clears these bits. A detail change (mask 0x9)
 * recomputes the divider and dot colours, visibilities, icons, texts and play button. A header
 * change (mask 0xC) formats the workout name, the duration and a pluralised exercise count. A
 * click and a long click on card_four and a click on preview_image are attached once, with this
 * object as their callback, and matches() and onIndexSelected forward to the adapter only when
 * both the adapter and the detail item are set.
 */
package app.phase;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.evrotix.adapter.CardAction;
import app.evrotix.adapter.EvroTixAdapter;
import app.ui.listeners.BoolCondition;
import app.ui.listeners.IndexCallback;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.MultiLongClickListener;
import app.workout2.WorkoutDataBindingInfoModel;
import app.workout2.WorkoutInfoModel;

@SuppressWarnings("unchecked")
public final class WorkoutCardBinding extends DetailScreenBinding implements BoolCondition, IndexCallback {

  /**
   * Eleven ids fill slots 16 to 26 of the bindings array; of those, slots 17, 24 and 25 are passed
   * to the DetailScreenBinding constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131364416, 16);
    sViewsWithIds.put(2131362184, 17);
    sViewsWithIds.put(2131364415, 18);
    sViewsWithIds.put(2131364661, 19);
    sViewsWithIds.put(2131362084, 20);
    sViewsWithIds.put(2131362085, 21);
    sViewsWithIds.put(2131362866, 22);
    sViewsWithIds.put(2131363803, 23);
    sViewsWithIds.put(2131362150, 24);
    sViewsWithIds.put(2131362172, 25);
    sViewsWithIds.put(2131363233, 26);
  }

  public final MaterialTextView mLabel;
  public final AppCompatImageView mImage;
  public final MultiLongClickListener mCallback1;
  public final MultiClickListener mCallback2;
  public final MultiClickListener mCallback3;
  /**
   * Begins at -1; the constructor's d0() replaces it with 0x8, and the two setters add 0x1 and
   * 0x4.
   */
  public long mDirtyFlags = -1L;

  public WorkoutCardBinding(View root) {
    this(root, N1.f_2.f0(root, 27, null, sViewsWithIds));
  }

  // Takes the mapped views so they can be handed to the super constructor.
  private WorkoutCardBinding(View root, Object[] bindings) {
    super(null, root, (MaterialCardView) bindings[3], (LinearLayoutCompat) bindings[24],
        (MaterialCardView) bindings[25], (MaterialCardView) bindings[17], (MaterialCardView) bindings[4],
        (ImageView) bindings[22], (AppCompatImageView) bindings[11], (Space) bindings[15],
        (MaterialTextView) bindings[5], (MaterialTextView) bindings[13], (MaterialTextView) bindings[6],
        (MaterialTextView) bindings[10], (MaterialTextView) bindings[14], (MaterialTextView) bindings[9],
        (MaterialTextView) bindings[12], (MaterialTextView) bindings[18], (View) bindings[2],
        (View) bindings[1]);
    this.card_three.setTag(null);
    this.card_four.setTag(null);
    this.preview_image.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slots 7 and 8 are not handed to the super constructor, so this class keeps its own
    // references to them.
    this.mImage = (AppCompatImageView) bindings[7];
    this.mImage.setTag(null);
    this.mLabel = (MaterialTextView) bindings[8];
    this.mLabel.setTag(null);
    this.end_space.setTag(null);
    this.text_one.setTag(null);
    this.text_seven.setTag(null);
    this.text_three.setTag(null);
    this.text_two.setTag(null);
    this.text_four.setTag(null);
    this.text_six.setTag(null);
    this.text_five.setTag(null);
    this.divider_top.setTag(null);
    this.divider_bottom.setTag(null);
    h0(root);
    // listeners
    mCallback1 = new MultiLongClickListener(this);
    // The ids 1 and 3 given here match the two cases in onIndexSelected: 1 leads to LIST_WORKOUT
    // and 3 to PLAY_WORKOUT.
    mCallback2 = new MultiClickListener(this, 1, 0);
    mCallback3 = new MultiClickListener(this, 3, 0);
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
  public final void setDetailItem(WorkoutDataBindingInfoModel DetailItem) {
    this.mDetailItem = DetailItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    G();
    g0();
  }

  @Override
  public final void setHeaderItem(WorkoutInfoModel HeaderItem) {
    this.mHeaderItem = HeaderItem;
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
    WorkoutDataBindingInfoModel detailItem = mDetailItem;
    WorkoutInfoModel headerItem = mHeaderItem;
    // 0x9 is detail bit 0x1 plus full refresh 0x8. With a null detail item every flag is false and
    // every text and drawable is null, so each colour choice takes its second resource.
    long detailDirtyFlags = dirtyFlags & 0x9L;
    int topDividerVisibility;
    Drawable icon;
    int bottomDividerColor;
    int dotColor;
    int spaceVisibility;
    String label;
    int labelColor;
    String info;
    Drawable playIcon;
    int playVisibility;
    int titleColor;
    int cardColor;
    int topDividerColor;
    String title;
    String subtitle;
    int bottomDividerVisibility;
    int durationColor;
    String description;
    int exerciseCountColor;
    int nameColor;
    if (detailDirtyFlags != 0L) {
      boolean first;
      boolean selected;
      boolean bottomDividerActive;
      boolean dotActive;
      boolean topDividerActive;
      boolean last;
      boolean playVisible;
      if (detailItem != null) {
        dotActive = detailItem.isCompletedDay();
        info = detailItem.getWorkoutTitleCard();
        subtitle = detailItem.getWorkoutDescriptionCard();
        topDividerActive = detailItem.isAfterExerciseCompleted();
        playVisible = detailItem.getButtonVisibility();
        bottomDividerActive = detailItem.isBeforeExerciseCompleted();
        last = detailItem.isFirstListItem();
        label = detailItem.getWorkoutLevelName();
        title = detailItem.getDayOfWeek();
        playIcon = detailItem.getImageIconCardWorkout();
        first = detailItem.isLastListItem();
        icon = detailItem.getIconWorkoutLevel();
        selected = detailItem.isPro();
        description = detailItem.getWorkoutPhraseButtonCard();
      } else {
        bottomDividerActive = false;
        selected = false;
        playVisible = false;
        last = false;
        label = null;
        description = null;
        title = null;
        playIcon = null;
        topDividerActive = false;
        dotActive = false;
        info = null;
        subtitle = null;
        first = false;
        icon = null;
      }
      if (detailDirtyFlags != 0L) {
        // These bits only record which branch was taken; none of them overlaps 0x1, 0x4 or 0x8, so
        // the later tests against 0x9, 0xC and 0x8 are unaffected.
        dirtyFlags |= dotActive ? 33554432L : 16777216L;
      }
      if ((dirtyFlags & 0x9L) != 0L) {
        dirtyFlags |= topDividerActive ? 8192L : 4096L;
      }
      if ((dirtyFlags & 0x9L) != 0L) {
        dirtyFlags |= playVisible ? 2048L : 1024L;
      }
      if ((dirtyFlags & 0x9L) != 0L) {
        dirtyFlags |= bottomDividerActive ? 134217728L : 67108864L;
      }
      if ((dirtyFlags & 0x9L) != 0L) {
        dirtyFlags |= last ? 524288L : 262144L;
      }
      if ((dirtyFlags & 0x9L) != 0L) {
        dirtyFlags |= first ? 131104L : 65552L;
      }
      if ((dirtyFlags & 0x9L) != 0L) {
        dirtyFlags |= selected ? 547390080L : 273695040L;
      }
      // The dot, the top divider and the bottom divider each take the first of the same two colour
      // resources when their flag is true, and the second when it is false.
      dotColor = dotActive ? N1.f_2.a0(this.card_three, 2131100961) : N1.f_2.a0(this.card_three, 2131100968);
      topDividerColor = topDividerActive ? N1.f_2.a0(this.divider_top, 2131100961) : N1.f_2.a0(this.divider_top, 2131100968);
      // Starts as GONE and becomes VISIBLE below unless isLastListItem is true, the same case that
      // makes end_space VISIBLE.
      topDividerVisibility = View.GONE;
      playVisibility = playVisible ? View.VISIBLE : View.GONE;
      bottomDividerColor = N1.f_2.a0(this.divider_bottom, bottomDividerActive ? 2131100961 : 2131100968);
      // When isFirstListItem is true the bottom divider is made INVISIBLE, so it keeps its space;
      // otherwise it is VISIBLE.
      bottomDividerVisibility = last ? View.INVISIBLE : View.VISIBLE;
      spaceVisibility = first ? View.VISIBLE : View.GONE;
      if (!first) {
        topDividerVisibility = View.VISIBLE;
      }
      // These six colours come from fixed resources whatever the item holds, yet they are
      // reapplied on every detail rebind.
      cardColor = N1.f_2.a0(this.card_four, 2131100968);
      nameColor = N1.f_2.a0(this.text_three, 2131100996);
      labelColor = N1.f_2.a0(this.mLabel, 2131100997);
      durationColor = N1.f_2.a0(this.text_six, 2131100997);
      exerciseCountColor = N1.f_2.a0(this.text_two, 2131100997);
      titleColor = N1.f_2.a0(this.text_one, 2131100987);
    } else {
      icon = null;
      cardColor = 0;
      labelColor = 0;
      durationColor = 0;
      exerciseCountColor = 0;
      titleColor = 0;
      nameColor = 0;
      playVisibility = 0;
      subtitle = null;
      label = null;
      description = null;
      title = null;
      spaceVisibility = 0;
      playIcon = null;
      bottomDividerVisibility = 0;
      dotColor = 0;
      bottomDividerColor = 0;
      topDividerColor = 0;
      info = null;
      topDividerVisibility = 0;
    }
    // 0xC is header bit 0x4 plus full refresh. A null header item formats duration 0 and count 0
    // and leaves the name null.
    long headerDirtyFlags = dirtyFlags & 0xCL;
    String exerciseCountString;
    String name;
    String durationString;
    if (headerDirtyFlags != 0L) {
      int duration;
      int exerciseCount;
      if (headerItem != null) {
        duration = headerItem.getWorkoutTime();
        name = headerItem.getWorkoutTitle();
        exerciseCount = headerItem.getWorkoutExerciseNumber();
      } else {
        duration = 0;
        exerciseCount = 0;
        name = null;
      }
      durationString = this.text_six.getResources().getString(2132023341, Integer.valueOf(duration));
      this.text_two.getResources().getQuantityString(2131886080, exerciseCount, Integer.valueOf(exerciseCount));
      // The plural form is chosen from exerciseCount (1 versus 5, for example), and the same value
      // is also passed as the format argument.
      exerciseCountString = this.text_two.getResources().getQuantityString(2131886080, exerciseCount, Integer.valueOf(exerciseCount));
    } else {
      exerciseCountString = null;
      durationString = null;
      name = null;
    }
    if ((dirtyFlags & 0x9L) != 0L) {
      if (N1.f_2.x >= 21) {
        this.card_three.setBackgroundTintList(ColorStateList.valueOf(dotColor));
      }
      this.card_four.setCardBackgroundColor(cardColor);
      this.preview_image.setImageDrawable(playIcon);
      this.preview_image.setVisibility(playVisibility);
      this.mImage.setImageDrawable(icon);
      U3.i_2.M(this.mLabel, label);
      this.mLabel.setTextColor(labelColor);
      this.end_space.setVisibility(spaceVisibility);
      U3.i_2.M(this.text_one, title);
      this.text_one.setTextColor(titleColor);
      U3.i_2.M(this.text_seven, subtitle);
      this.text_three.setTextColor(nameColor);
      this.text_two.setTextColor(exerciseCountColor);
      U3.i_2.M(this.text_four, description);
      this.text_six.setTextColor(durationColor);
      U3.i_2.M(this.text_five, info);
      // A new ColorDrawable is built for each divider on every detail rebind.
      this.divider_top.setBackground(new ColorDrawable(topDividerColor));
      this.divider_top.setVisibility(topDividerVisibility);
      this.divider_bottom.setBackground(new ColorDrawable(bottomDividerColor));
      this.divider_bottom.setVisibility(bottomDividerVisibility);
    }
    if ((dirtyFlags & 0x8L) != 0L) {
      // Attached only on the full-refresh bit; the callbacks read the fields when they fire, so
      // later setter calls need no re-attach.
      this.card_four.setOnClickListener(mCallback2);
      this.card_four.setOnLongClickListener(mCallback1);
      this.preview_image.setOnClickListener(mCallback3);
    }
    if (headerDirtyFlags != 0L) {
      // Written after the detail block, so text_three, text_two and text_six take their colours
      // from the detail pass and their strings from the header pass.
      U3.i_2.M(this.text_three, name);
      U3.i_2.M(this.text_two, exerciseCountString);
      U3.i_2.M(this.text_six, durationString);
    }
  }

  // callback impls
  @Override
  public final boolean matches() {
    // Fields are read at long-press time; mAdapter comes from the superclass and has no setter in
    // this class.
    WorkoutDataBindingInfoModel detailItem = mDetailItem;
    EvroTixAdapter statusItem = mAdapter;
    WorkoutInfoModel headerItem = mHeaderItem;
    // statusItem != null
    boolean statusItemJavaLangObjectNull = false;
    // statusItem != null && detailItem != null
    boolean statusItemJavaLangObjectNullDetailItemJavaLangObjectNull = false;

    statusItemJavaLangObjectNull = (statusItem) != (null);
    statusItemJavaLangObjectNullDetailItemJavaLangObjectNull = statusItemJavaLangObjectNull && (detailItem) != (null);
    if (statusItemJavaLangObjectNullDetailItemJavaLangObjectNull) {
      // Only the adapter and the detail item are checked, so headerItem can be null here. The
      // method returns true exactly when this call was made.
      statusItem.onMoreOptionsClick(card_four, headerItem, detailItem.isFirstListItem());
    }
    return statusItemJavaLangObjectNullDetailItemJavaLangObjectNull;
  }

  @Override
  public final void onIndexSelected(int callbackArg_0) {
    // Any id other than 1 or 3 is ignored. Both cases pass isFirstListItem through and skip the
    // call when the adapter or the detail item is null.
    switch(callbackArg_0) {
      case 1: {
          WorkoutDataBindingInfoModel detailItem = mDetailItem;
          EvroTixAdapter statusItem = mAdapter;
          WorkoutInfoModel headerItem = mHeaderItem;
          if (statusItem != null && detailItem != null) {
            statusItem.performCardAction(headerItem, CardAction.LIST_WORKOUT, detailItem.isFirstListItem());
          }
        break;
      }
      case 3: {
          WorkoutDataBindingInfoModel detailItem = mDetailItem;
          EvroTixAdapter statusItem = mAdapter;
          WorkoutInfoModel headerItem = mHeaderItem;
          if (statusItem != null && detailItem != null) {
            statusItem.performCardAction(headerItem, CardAction.PLAY_WORKOUT, detailItem.isFirstListItem());
          }
        break;
      }
    }
  }
}
