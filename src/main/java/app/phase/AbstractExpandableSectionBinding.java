/*
 * Defines the base for an expandable section row binding: five view references fixed at
 * construction, plus six bindable values that a subclass stores through abstract setters. The
 * constructor hands the binding component and root view to N1.f_2 with a fixed flag of zero, then
 * keeps the views it was given. ExpandableSectionBinding fills those views from its mapped
 * bindings array and implements all six setters.
 */
package app.phase;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.evrotix.adapter.EvroTixAdapter;
import app.evrotix.adapter.WeekStatusViewHolder;
import app.workout2.WeekStatusModel;

public abstract class AbstractExpandableSectionBinding extends N1.f_2 {

  public static final int DEFAULT_VIEW_FLAG = 0;

  public Drawable mIcon;
  public int mPosition;
  public EvroTixAdapter mAdapter;
  /**
   * A boxed Boolean, so it can be null; ExpandableSectionBinding treats null the same as false
   * when choosing the arrow rotation.
   */
  public Boolean mExpanded;
  public WeekStatusModel mExerciseItem;
  /**
   * No setter is declared for it; ExpandableSectionBinding compares it with mPosition, and
   * equality turns the arrow to 180 degrees.
   */
  public int mExpandedPosition;
  public WeekStatusViewHolder mViewModel;

  @SuppressWarnings("checkstyle:JavadocVariable")
  public final ExpandableLayout mExpandableLayout;
  @SuppressWarnings("checkstyle:JavadocVariable")
  public final AppCompatImageView mArrow;
  @SuppressWarnings("checkstyle:JavadocVariable")
  public final RecyclerView mRecycler;
  @SuppressWarnings("checkstyle:JavadocVariable")
  public final View mDivider;
  @SuppressWarnings("checkstyle:JavadocVariable")
  public final MaterialTextView mSubtitle;

  public AbstractExpandableSectionBinding(N1.b_2 bindingComponent,
      View root, ExpandableLayout expandableLayout, AppCompatImageView arrow,
      RecyclerView recycler, View divider, MaterialTextView subtitle) {
    super(bindingComponent, root, DEFAULT_VIEW_FLAG);
    mExpandableLayout = expandableLayout;
    mArrow = arrow;
    mRecycler = recycler;
    mDivider = divider;
    mSubtitle = subtitle;
  }

  public abstract void setIcon(Drawable icon);

  public abstract void setPosition(int position);

  public abstract void setAdapter(EvroTixAdapter adapter);

  public abstract void setExpanded(Boolean expanded);

  public abstract void setExerciseItem(WeekStatusModel exerciseItem);

  public abstract void setViewModel(WeekStatusViewHolder viewModel);

}
