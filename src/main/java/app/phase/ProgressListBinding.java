/*
 * Abstract binding for a screen with a root layout, a progress bar, two lists, three texts, a
 * toolbar and a divider, bound to one EvroTixModel through setItem. Its inflate factory builds the
 * view without a parent and hands it to a mapper's b method, expecting a ProgressListBinding back.
 */
package app.phase;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import N1.b_2;
import N1.f_2;
import app.workout2.EvroTixModel;

public abstract class ProgressListBinding extends f_2 {

   public static final int EMPTY_INDEX = 0;

   public final TextView dateText;

   public final View divider;

   public EvroTixModel item;

   public final ProgressBar progressBar;

   public final RecyclerView primaryList;

   public final ConstraintLayout rootLayout;

   public final RecyclerView secondaryList;

   public final TextView subtitleText;

   public final TextView titleText;

   public final MaterialToolbar toolbar;

   public ProgressListBinding(
           b_2 bindingComponent,
           View root,
           ConstraintLayout rootLayout,
           ProgressBar progressBar,
           RecyclerView primaryList,
           RecyclerView secondaryList,
           TextView titleText,
           TextView subtitleText,
           TextView dateText,
           MaterialToolbar toolbar,
           View divider) {
      super(bindingComponent, root, 0);
      this.rootLayout = rootLayout;
      this.progressBar = progressBar;
      this.primaryList = primaryList;
      this.secondaryList = secondaryList;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.dateText = dateText;
      this.toolbar = toolbar;
      this.divider = divider;
   }

   public abstract void setItem(EvroTixModel item);

   /** Inflates activity_custom_workout_grey and binds it through the module's binder mapper. */
   public static ProgressListBinding inflate(android.view.LayoutInflater inflater) {
      // With a null parent, layout parameters on the layout's root element are not applied and the
      // view is attached nowhere, so the caller must place it.
      View root = inflater.inflate(com.galdeVik.pedro.gymWorkoutPlan.R.layout.activity_custom_workout_grey, null, false);
      // A new mapper is created on each call. If b returns another binding type the cast throws
      // ClassCastException, and a null result is returned as null.
      return (ProgressListBinding) new com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.DataBinderMapperImpl()
              .b(root, com.galdeVik.pedro.gymWorkoutPlan.R.layout.activity_custom_workout_grey);
   }
}
