/*
 * Binds one expandable section row whose item carries a week number and a status. Each setter
 * stores its value, ORs a dirty bit into mDirtyFlags and calls G() and g0(). X() later takes and
 * clears the accumulated bits and updates only the views those bits cover: arrow rotation, icon,
 * list adapter, divider listener and subtitle. A click on the divider reaches onIndexSelected
 * through mCallback19, which changes the expanded position held by the stage adapter's helper. The
 * setters and X() share state only through the fields and mDirtyFlags, which is read and written
 * under the object lock.
 */
package app.phase;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.evrotix.adapter.EvroTixAdapter;
import app.evrotix.adapter.ExpandableHeaderHelper;
import app.evrotix.adapter.StageAdapter;
import app.evrotix.adapter.WeekStatusViewHolder;
import app.ui.listeners.IndexCallback;
import app.ui.listeners.MultiClickListener;
import app.workout2.ExerciseStatus;
import app.workout2.WeekStatusModel;

@SuppressWarnings("unchecked")
public final class ExpandableSectionBinding extends AbstractExpandableSectionBinding implements IndexCallback {

  /**
   * Pairs two view ids with slots 6 and 7 of the bindings array built by N1.f_2.f0; slot 7 is the
   * one cast to ExpandableLayout for the super constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131362389, 6);
    sViewsWithIds.put(2131362710, 7);
  }

  public final AppCompatImageView preview_image;
  public final MultiClickListener mCallback19;
  /**
   * Starts at -1 and is replaced by 0x80 in the constructor's d0(). Bits 0x1 to 0x20 follow the
   * six setters in declaration order (icon, position, adapter, expanded, item, view model), and
   * 0x80 is the full-refresh bit.
   */
  public long mDirtyFlags = -1L;

  public ExpandableSectionBinding(View root) {
    this(root, N1.f_2.f0(root, 8, null, sViewsWithIds));
  }

  // Takes the mapped views so they can be handed to the super constructor.
  private ExpandableSectionBinding(View root, Object[] bindings) {
    // Slot numbers choose the views for the super constructor: 7 is the layout, 3 the arrow, 4 the
    // list, 5 the divider and 1 the subtitle. Slot 2 is kept below as preview_image.
    super(null, root, (ExpandableLayout) bindings[7], (AppCompatImageView) bindings[3],
        (RecyclerView) bindings[4], (View) bindings[5], (MaterialTextView) bindings[1]);
    this.mArrow.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.preview_image = (AppCompatImageView) bindings[2];
    this.preview_image.setTag(null);
    this.mRecycler.setTag(null);
    this.mDivider.setTag(null);
    this.mSubtitle.setTag(null);
    h0(root);
    // listeners
    mCallback19 = new MultiClickListener(this, 1, 0);
    // invalidate all
    d0();
  }

  @Override
  public final void d0() {
    synchronized(this) {
      // Assigns rather than ORs, so pending bits are replaced; every mask X() tests contains 0x80,
      // so this one bit still refreshes every view.
      mDirtyFlags = 0x80L;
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
  public final void setIcon(Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    G();
    g0();
  }

  @Override
  public final void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    G();
    g0();
  }

  @Override
  public final void setAdapter(EvroTixAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    G();
    g0();
  }

  @Override
  public final void setExpanded(Boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    G();
    g0();
  }

  @Override
  public final void setExerciseItem(WeekStatusModel ExerciseItem) {
    this.mExerciseItem = ExerciseItem;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    G();
    g0();
  }

  @Override
  public final void setViewModel(WeekStatusViewHolder ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    G();
    g0();
  }

  @Override
  public final void X() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during the rebind marks a
      // fresh bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Drawable icon = mIcon;
    int position = mPosition;
    EvroTixAdapter adapter = mAdapter;
    Boolean expanded = mExpanded;
    WeekStatusModel exerciseItem = mExerciseItem;
    int expandedPosition = mExpandedPosition;
    // 0xCA covers position 0x2, expanded 0x8, bit 0x40 and full refresh 0x80. For example,
    // mExpandedPosition 3 with mPosition 3 makes positionExpanded true, so the arrow turns to 180
    // degrees.
    long positionDirtyFlags = dirtyFlags & 0xCAL;
    boolean positionExpanded;
    if (positionDirtyFlags != 0L) {
      positionExpanded = expandedPosition == position;
      if (positionDirtyFlags != 0L) {
        if (positionExpanded) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
    } else {
      positionExpanded = false;
    }
    long itemDirtyFlags = dirtyFlags & 0x90L;
    String weekTitle = null;
    int subtitleTextColor;
    if (itemDirtyFlags != 0L) {
      int weekNumber;
      ExerciseStatus status;
      if (exerciseItem != null) {
        weekNumber = exerciseItem.getTagWeek();
        status = exerciseItem.getStatusWeek();
      } else {
        status = null;
        weekNumber = 0;
      }
      // A null item falls back to week number 0, which is still formatted into the title string.
      weekTitle = this.mSubtitle.getResources().getString(2132023498, Integer.valueOf(weekNumber));
      boolean completed = status == ExerciseStatus.COMPLETED;
      if (itemDirtyFlags != 0L) {
        dirtyFlags |= completed ? 512L : 256L;
      }
      // The same colour resource is used whether or not the status is COMPLETED; the completed
      // test only adds a bit to the local flags.
      subtitleTextColor = N1.f_2.a0(this.mSubtitle, 2131100996);
    } else {
      subtitleTextColor = 0;
    }
    // the expanded flag only counts when this row is not the expanded position
    boolean booleanExpanded = false;
    // Bit 0x1000 is set only when the positions differ. For example, position 2 with expanded
    // position 5 and mExpanded true still rotates the arrow, while a null mExpanded counts as
    // false.
    if ((dirtyFlags & 0x1000L) != 0L && (expanded == null ? false : expanded.booleanValue())) {
      booleanExpanded = true;
    }
    long rotationDirtyFlags = dirtyFlags & 0xCAL;
    float arrowRotation = 0.0F;
    if (rotationDirtyFlags != 0L) {
      boolean rotateArrow = positionExpanded || booleanExpanded;
      if (rotationDirtyFlags != 0L) {
        dirtyFlags |= rotateArrow ? 2048L : 1024L;
      }
      if (rotateArrow) {
        arrowRotation = 180.0F;
      }
    }
    if ((dirtyFlags & 0xCAL) != 0L && N1.f_2.x >= 11) {
      this.mArrow.setRotation(arrowRotation);
    }
    if ((dirtyFlags & 0x81L) != 0L) {
      this.preview_image.setImageDrawable(icon);
    }
    if ((dirtyFlags & 0x84L) != 0L) {
      this.mRecycler.setAdapter(adapter);
    }
    if ((dirtyFlags & 0x80L) != 0L) {
      // Attached only when the full-refresh bit is pending, so it is set after d0() and not again
      // on later rebinds.
      this.mDivider.setOnClickListener(mCallback19);
    }
    if ((dirtyFlags & 0x90L) != 0L) {
      U3.i_2.M(this.mSubtitle, weekTitle);
      this.mSubtitle.setTextColor(subtitleTextColor);
    }
  }

  // callback impls
  @Override
  public final void onIndexSelected(int callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // Fields are read at click time, so the position used is whatever setPosition stored last.
    int position = mPosition;
    WeekStatusViewHolder viewModel = mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      StageAdapter stageAdapter = viewModel.getAdapter();
      stageAdapter.setAutoExpand(false);
      boolean sectionExpanded = viewModel.getBinding().getMExpandableLayout().isExpanded();
      ExpandableHeaderHelper helper = stageAdapter.helper;
      // collapse an open section, otherwise expand this one
      if (sectionExpanded) {
        // -1 means no section is open. Whether a section is open is read from the view model's
        // binding layout, not from this row's mExpanded field.
        helper.setExpandedPosition(-1);
      } else {
        helper.setExpandedPosition(position);
      }
    }
  }
}
