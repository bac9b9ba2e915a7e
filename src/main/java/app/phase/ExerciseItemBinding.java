/*
 * Binds one ExerciseItem to a card row with an image, a title and a subtitle. setItem and
 * setPresenter record what changed as bits in dirtyFlags and schedule a rebind. executeBindings
 * later copies and clears those bits and writes the views. clickListener is built with this
 * binding as its IndexCallback, and onIndexSelected asks the presenter to load weeks for the bound
 * item's id.
 */
package app.phase;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.binding.DataBinding;
import app.bindingadapters.TextBindings;
import app.evrotix.adapter.ExerciseItem;
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel;
import app.ui.listeners.IndexCallback;
import app.ui.listeners.MultiClickListener;

public final class ExerciseItemBinding extends DataBinding implements IndexCallback {
  public static final int STABILITY = 0;
  /**
   * Bits: 0x1 is the item, 0x2 the presenter and 0x4 a full rebind. executeBindings reads and
   * clears them under this object's lock.
   */
  public long dirtyFlags;
  @NonNull
  public final AppCompatImageView image;
  @Nullable
  public ExerciseItem item;
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final MaterialTextView subtitleText;
  @NonNull
  public final MaterialTextView titleText;
  @Nullable
  public EvroTixViewModel presenter;
  @NonNull
  public final MultiClickListener clickListener;

  public ExerciseItemBinding(@Nullable View view) {
    super(null, view, 0);
    // mapBindings fills four slots, read by the casts below: 0 is the card, 1 the title, 2 the
    // image and 3 the subtitle.
    final Object[] bindings = DataBinding.mapBindings(view, 4, null, null);
    this.image = (AppCompatImageView) bindings[2];
    this.titleText = (MaterialTextView) bindings[1];
    this.subtitleText = (MaterialTextView) bindings[3];
    // Starts with every bit set, but invalidateAll below replaces that with the full-rebind bit
    // 0x4.
    this.dirtyFlags = -1L;
    this.image.setTag(null);
    this.card = (MaterialCardView) bindings[0];
    this.card.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(view);
    // Built with this binding as its IndexCallback. It is attached to the card only when
    // executeBindings sees bit 0x4.
    this.clickListener = new MultiClickListener(this, 1, 0);
    // Sets bit 0x4, so the first executeBindings fills every view and attaches the click listener.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Any set bit counts as pending, including the presenter bit 0x2, even though that bit alone
    // changes no view.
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
      // Assigns rather than ORs, which drops any item or presenter bit. Bit 0x4 alone still makes
      // executeBindings rewrite the item views, because the item check tests 0x5.
      dirtyFlags = 4L;
    }
    scheduleRebind();
  }

  public final MaterialTextView getSubtitle() { return subtitleText; }

  public final void setItem(@Nullable ExerciseItem item) {
    this.item = item;
    synchronized(this) {
      // ORs the item bit, so a row bound again (its phase now done or current) shows the new item.
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    scheduleRebind();
  }

  /**
   * The presenter is read only at click time in onIndexSelected, so bit 0x2 by itself makes
   * executeBindings write no view.
   */
  public final void setPresenter(@Nullable EvroTixViewModel presenter) {
    this.presenter = presenter;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyChange();
    scheduleRebind();
  }

  @Override
  public final void executeBindings() {
    int cardStrokeColor = 0;
    long dirtyFlags;
    // The bits are copied and cleared under the lock. A setter that runs while the views are being
    // written then marks a new rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ExerciseItem localItem = item;
    // item values are read when the item or everything has to be rebound
    long itemDirtyFlags = dirtyFlags & 0x5L;
    Drawable itemImage = null;
    int cardBackgroundTint;
    int titleTextColor;
    String pluralsFormatedTotalSets;
    String itemTitleStringFormatted;

    if (itemDirtyFlags != 0) {
        int itemIndex;
        boolean itemIsCompleted;
        String itemTitle;
        int itemTotalSets;
        // A null item binds as zero colours, zero sets, no image and a null title. The image is
        // then cleared, and the card's stroke and tint colours are set to 0.
        if (localItem != null) {
          itemIndex = localItem.index;
          cardStrokeColor = localItem.strokeColor;
          itemIsCompleted = localItem.isCompleted;
          itemTitle = localItem.title;
          itemImage = localItem.image;
          cardBackgroundTint = localItem.backgroundTint;
          itemTotalSets = localItem.totalSets;
        } else {
          cardBackgroundTint = 0;
          itemTotalSets = 0;
          cardStrokeColor = 0;
          itemIsCompleted = false;
          itemTitle = null;
          itemImage = null;
          itemIndex = 0;
        }
        if (itemDirtyFlags != 0) {
          if (itemIsCompleted) {
              dirtyFlags |= 0x10L;
          }
          else {
              dirtyFlags |= 0x8L;
          }
        }

        // shown index is one-based
        int index = itemIndex + 1;
        // The title colour comes from a fixed colour resource, not from the item. It is applied
        // together with the item values.
        titleTextColor = DataBinding.getColorFromResource(titleText, 2131100996);
        subtitleText.getResources().getQuantityString(2131886091, itemTotalSets, itemTotalSets);
        // The count picks the plural form and is also the format argument; for example, 3 weeks
        // picks the plural for 3.
        pluralsFormatedTotalSets = subtitleText.getResources().getQuantityString(2131886091, itemTotalSets, itemTotalSets);
        // The one-based index and the title fill the format string. For example, item index 2 with
        // title Squat gives the arguments 3 and Squat.
        itemTitleStringFormatted = titleText.getResources().getString(2132023226, index, itemTitle);
    } else {
        // These defaults only give the locals a value. When neither bit 0x1 nor bit 0x4 is set,
        // the view writes below are skipped.
        cardBackgroundTint = 0;
        titleTextColor = 0;
        itemTitleStringFormatted = null;
        pluralsFormatedTotalSets = null;
    }
    if ((0x5L & dirtyFlags) != 0) {
        this.image.setImageDrawable(itemImage);
        this.card.setStrokeColor(cardStrokeColor);
        TextBindings.setText(this.titleText, itemTitleStringFormatted);
        this.titleText.setTextColor(titleTextColor);
        TextBindings.setText(this.subtitleText, pluralsFormatedTotalSets);
        // The background tint is written only when DataBinding.SDK_INT is 21 or higher; below that
        // it is left unchanged.
        if (DataBinding.SDK_INT >= 21) {
            this.card.setBackgroundTintList(ColorStateList.valueOf(cardBackgroundTint));
        }
    }
    // The click listener is attached only on a full rebind, which the constructor triggers through
    // invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
        this.card.setOnClickListener(this.clickListener);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onIndexSelected(int index) {
    // The index argument is not used; the bound item's id is passed instead. Nothing happens until
    // both an item and a presenter are set.
    ExerciseItem item = this.item;
    EvroTixViewModel presenter = this.presenter;
    if (presenter != null && item != null) {
        presenter.loadWeeks(item.id);
    }
  }
}
