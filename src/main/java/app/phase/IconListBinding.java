/*
 * Abstract binding for a layout with two icons, two lists and a divider, bound to one EvroTixModel
 * through setItem. Its inflate factory creates the concrete subclass.
 */
package app.phase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import N1.b_2;
import N1.f_2;
import app.workout2.EvroTixModel;

public abstract class IconListBinding extends f_2 {

   public static final int EMPTY_INDEX = 0;

   public final View divider;

   public EvroTixModel item;

   public final AppCompatImageView leftIcon;

   public final RecyclerView primaryList;

   public final AppCompatImageView rightIcon;

   public final RecyclerView secondaryList;

   public IconListBinding(
           b_2 bindingComponent,
           View root,
           AppCompatImageView leftIcon,
           AppCompatImageView rightIcon,
           RecyclerView primaryList,
           RecyclerView secondaryList,
           View divider) {
      super(bindingComponent, root, 0);
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.primaryList = primaryList;
      this.secondaryList = secondaryList;
      this.divider = divider;
   }

   public abstract void setItem(EvroTixModel item);

   /** Inflates fragment_custom_workout_plan and binds it. */
   public static IconListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false even when attaching is requested and then adds the view
      // itself, so the binding is always built on the inflated root rather than on the parent.
      // parent must be non-null when attachToParent is true.
      View root = inflater.inflate(com.galdeVik.pedro.gymWorkoutPlan.R.layout.fragment_custom_workout_plan, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new IconListBindingImpl(root);
   }
}
