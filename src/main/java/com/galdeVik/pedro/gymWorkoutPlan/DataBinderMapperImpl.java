/*
 * Creates a data-binding object for a view inflated from one of three layouts and lists the other
 * mapper instances alongside this one. Method b looks the layout id up in layoutIdMap, checks that
 * the view's tag string matches the expected layout, and reads the typed views from the slot array
 * returned by f_2.f0. It then validates any optional included layout, constructs the binding, sets
 * every dirty flag, clears view tags, stores the binding on the view and calls d0. Method a
 * returns the sibling mappers, and c handles arrays of root views. The only state shared between
 * calls is the static layoutIdMap, which is filled once when the class loads.
 */
package com.galdeVik.pedro.gymWorkoutPlan;

import app.binding2.AbstractScrollTabBinding;
import app.binding2.RelativeContentBinding;
import app.binding2.ScrollTabBinding;
import app.binding2.WorkoutAssistantBinding;

import N1.a_2;
import N1.f_2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.github.guilhe.views.CircularProgressView;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.external.white.CircleProgressView;
import com.galdeVik.pedro.gymWorkoutPlan.ui.custom.SquareImageHeightView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import includes.IncludeBinder;
import viewbinding.SimpleViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for this module's three layouts; other modules' layouts are handled by the mappers that a
 * returns.
 */
public class DataBinderMapperImpl extends a_2 {
  // Layout resource id -> index of the binding created for it
  public static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    // The values 1, 2 and 3 are the case labels of the switch in b. Keep them above zero:
    // SparseIntArray.get returns 0 for an absent key, and b treats 0 as "not mapped here".
    layoutIdMap.put(2131558456, 1);
    layoutIdMap.put(2131558481, 2);
    layoutIdMap.put(2131558483, 3);
  }

  @Override
  public final List a() {
    // The capacity of 10 matches the ten mappers added below; adding one only means the list
    // grows.
    ArrayList result = new ArrayList(10);
    // The library's base adapters mapper is listed first, ahead of the app's module mappers; the
    // list keeps this insertion order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.module.feature.retrospective.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.onboard.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.purchase.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.sales.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final f_2 b(View view, int layoutId) {
    // An unknown layout id yields 0, which skips the whole switch and ends at the final return
    // null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view fails here, before any slot lookup, with a RuntimeException rather than
      // the IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact string is accepted; any other tag, including one naming a different
          // layout, throws and shows the received value.
          if (!"layout/activity_modo_treino_temp_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_modo_treino_temp is invalid. Received: " + tag);
          }
          Object viewsWithIds = RelativeContentBinding.viewIdMap;
          // Requests 32 slots with no include table, so indices 0 through 31 are valid below;
          // reading a higher index would throw ArrayIndexOutOfBoundsException.
          Object[] bindings = f_2.f0(view, 32, null, RelativeContentBinding.viewIdMap);
          // Each slot is cast to the view class the layout places there; a mismatch throws
          // ClassCastException before any binding exists.
          RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
          CardView cardView24 = (CardView) bindings[24];
          CircleProgressView circleProgressView20 = (CircleProgressView) bindings[20];
          RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
          ImageView imageView21 = (ImageView) bindings[21];
          CardView cardView14 = (CardView) bindings[14];
          ImageView imageView17 = (ImageView) bindings[17];
          LinearLayout linearLayout27 = (LinearLayout) bindings[27];
          LinearLayout linearLayout23 = (LinearLayout) bindings[23];
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          RelativeLayout relativeLayout15 = (RelativeLayout) bindings[15];
          LinearLayout linearLayout19 = (LinearLayout) bindings[19];
          CoordinatorLayout coordinatorLayout5 = (CoordinatorLayout) bindings[5];
          ScrollView scrollView6 = (ScrollView) bindings[6];
          TextView textView11 = (TextView) bindings[11];
          TextView textView26 = (TextView) bindings[26];
          TextView textView13 = (TextView) bindings[13];
          TextView textView8 = (TextView) bindings[8];
          TextView textView18 = (TextView) bindings[18];
          TextView textView12 = (TextView) bindings[12];
          TextView textView16 = (TextView) bindings[16];
          TextView textView10 = (TextView) bindings[10];
          LinearLayout linearLayout22 = (LinearLayout) bindings[22];
          View view25 = (View) bindings[25];
          TextView textView29 = (TextView) bindings[29];
          CardView cardView31 = (CardView) bindings[31];
          RelativeLayout relativeLayout28 = (RelativeLayout) bindings[28];
          CardView cardView30 = (CardView) bindings[30];
          // The constructor only receives slots 2, 0, 1 and 25, in that positional order, so
          // swapping arguments of the same type would compile but bind the wrong views.
          RelativeContentBinding binding = new RelativeContentBinding(null, view, relativeLayout2, relativeLayout0, linearLayout1, view25);
          // -1L has all 64 bits set, so every dirty flag starts out set.
          binding.dirtyFlags = -1L;
          // Clears the tag on each of these three bound views; the binding itself is stored on the
          // root view under a separate key further down.
          binding.contentLayout.setTag(null);
          binding.rootLayout.setTag(null);
          binding.headerLayout.setTag(null);
          Object includedView3 = bindings[3];
          // Slot 3 is optional; when it is absent, IncludeBinder is not called.
          if (includedView3 != null) {
            IncludeBinder.bind((View) includedView3);
          }
          Object includedView4 = bindings[4];
          // When slot 4 is present, every listed child must be found. If slot 4 is absent, the
          // checks are skipped and the code falls through to the second return path.
          if (includedView4 != null) {
            View includedRoot = (View) includedView4;
            int missingId;
            // The included layout must contain every one of these views
            requiredViews: {
              // missingId is assigned before each lookup, so a break carries the id of the first
              // absent view to the throw. For example, if the first two lookups succeed and the
              // third returns null, the exception names 2131362848.
              missingId = 2131361876;
              if ((AdView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131362292;
              if ((CircleProgressView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131362848;
              if ((ImageView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131362878;
              if ((ImageView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131363190;
              if ((LinearLayout) e_2.o(includedRoot, missingId) == null) break requiredViews;
              // This cast requires the included root itself to be a LinearLayout; any other root
              // type throws ClassCastException even after the earlier lookups have succeeded.
              LinearLayout includedLinearLayout = (LinearLayout) includedRoot;
              missingId = 2131363338;
              if ((MaterialEditText) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131363550;
              if ((PieChart) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131363612;
              if ((RecyclerView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131363615;
              if ((RecyclerView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131363987;
              if ((TextView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131364172;
              if ((TextView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131364173;
              if ((TextView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131364174;
              if ((TextView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131364175;
              if ((TextView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131364237;
              if ((TextView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131364300;
              if ((TextView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131364301;
              if ((TextView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131364302;
              if ((TextView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131364303;
              if ((TextView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131364734;
              if ((ImageView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131364764;
              if ((TextView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131364790;
              if ((TextView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131364809;
              if ((TextView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131364810;
              if ((TextView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              missingId = 2131364811;
              if ((TextView) e_2.o(includedRoot, missingId) == null) break requiredViews;
              // This success path repeats the three steps at the end of the case, so a change to
              // either return path must be mirrored in the other.
              view.setTag(2131362557, binding);
              binding.d0();
              return binding;
            }
            // Reached only through a break. getResourceName turns the id into its resource name
            // for the message and would throw Resources.NotFoundException for an id the resources
            // do not contain.
            throw new NullPointerException("Missing required view with ID: ".concat(includedRoot.getResources().getResourceName(missingId)));
          }
          // Taken when slot 4 is null, so an included view that is absent from the layout is never
          // validated.
          view.setTag(2131362557, binding);
          binding.d0();
          return binding;
        }
        case  2: {
          if (!"layout/activity_workout_assistant_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_workout_assistant is invalid. Received: " + tag);
          }
          // Unlike cases 1 and 3, this case passes an include table, so some slots can hold
          // binding objects rather than views.
          Object includes = WorkoutAssistantBinding.includedLayouts;
          // Requests 51 slots, so valid indices run from 0 to 50.
          Object[] bindings = f_2.f0(view, 51, WorkoutAssistantBinding.includedLayouts, WorkoutAssistantBinding.viewIdMap);
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          View view43 = (View) bindings[43];
          LinearLayout linearLayout33 = (LinearLayout) bindings[33];
          LinearLayout linearLayout45 = (LinearLayout) bindings[45];
          // Slot 6 is cast to a binding type rather than a View because it comes from the include
          // table.
          AbstractScrollTabBinding scrollTabBinding6 = (AbstractScrollTabBinding) bindings[6];
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          MaterialCardView materialCardView13 = (MaterialCardView) bindings[13];
          MaterialCardView materialCardView35 = (MaterialCardView) bindings[35];
          RelativeLayout relativeLayout39 = (RelativeLayout) bindings[39];
          CircularProgressView circularProgressView40 = (CircularProgressView) bindings[40];
          ImageView imageView10 = (ImageView) bindings[10];
          MaterialTextView materialTextView36 = (MaterialTextView) bindings[36];
          CoordinatorLayout coordinatorLayout7 = (CoordinatorLayout) bindings[7];
          MaterialTextView materialTextView19 = (MaterialTextView) bindings[19];
          MaterialTextView materialTextView16 = (MaterialTextView) bindings[16];
          AppCompatImageView appCompatImageView14 = (AppCompatImageView) bindings[14];
          RelativeLayout relativeLayout18 = (RelativeLayout) bindings[18];
          TextView textView37 = (TextView) bindings[37];
          ScrollView scrollView21 = (ScrollView) bindings[21];
          RelativeLayout relativeLayout15 = (RelativeLayout) bindings[15];
          MaterialCardView materialCardView46 = (MaterialCardView) bindings[46];
          MaterialCardView materialCardView44 = (MaterialCardView) bindings[44];
          AppCompatImageView appCompatImageView17 = (AppCompatImageView) bindings[17];
          RelativeLayout relativeLayout26 = (RelativeLayout) bindings[26];
          SquareImageHeightView squareImageHeightView29 = (SquareImageHeightView) bindings[29];
          SquareImageHeightView squareImageHeightView27 = (SquareImageHeightView) bindings[27];
          MaterialTextView materialTextView28 = (MaterialTextView) bindings[28];
          LinearLayout linearLayout34 = (LinearLayout) bindings[34];
          RelativeLayout relativeLayout47 = (RelativeLayout) bindings[47];
          CardView cardView50 = (CardView) bindings[50];
          RelativeLayout relativeLayout8 = (RelativeLayout) bindings[8];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          RelativeLayout relativeLayout30 = (RelativeLayout) bindings[30];
          RecyclerView recyclerView31 = (RecyclerView) bindings[31];
          Object includedView4 = bindings[4];
          SimpleViewBinding includedListBinding;
          // The included layout, when present, must contain both required views
          includedList: {
            // A missing slot 4 is allowed and leads to includedListBinding being null; a present
            // slot 4 that lacks either child throws.
            if (includedView4 != null) {
              View includedRoot = (View) includedView4;
              // missingId starts at the first child's id and is only replaced once that child has
              // been found. If the first lookup fails, the message names 2131362689; if only the
              // second fails, it names 2131363755.
              int missingId = 2131362689;
              if ((MaterialTextView) e_2.o(includedRoot, 2131362689) != null) {
                missingId = 2131363755;
                if ((RecyclerView) e_2.o(includedRoot, 2131363755) != null) {
                  // The included root must be a RelativeLayout, or this cast throws
                  // ClassCastException.
                  RelativeLayout includedRootLayout = (RelativeLayout) includedRoot;
                  includedListBinding = new SimpleViewBinding(includedRootLayout, 6);
                  break includedList;
                }
              }
              throw new NullPointerException("Missing required view with ID: ".concat(includedRoot.getResources().getResourceName(missingId)));
            }
            // Assigning null here gives the variable a definite value on this path, and the
            // constructor accepts the null.
            includedListBinding = null;
          }
          SmartTabLayout smartTabLayout11 = (SmartTabLayout) bindings[11];
          RecyclerView recyclerView25 = (RecyclerView) bindings[25];
          MaterialTextView materialTextView24 = (MaterialTextView) bindings[24];
          RelativeLayout relativeLayout23 = (RelativeLayout) bindings[23];
          LinearLayout linearLayout2 = (LinearLayout) bindings[2];
          MaterialTextView materialTextView20 = (MaterialTextView) bindings[20];
          MaterialTextView materialTextView22 = (MaterialTextView) bindings[22];
          ImageView imageView12 = (ImageView) bindings[12];
          MaterialTextView materialTextView42 = (MaterialTextView) bindings[42];
          TextView textView41 = (TextView) bindings[41];
          View view38 = (View) bindings[38];
          RelativeLayout relativeLayout32 = (RelativeLayout) bindings[32];
          RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
          TextView textView48 = (TextView) bindings[48];
          CardView cardView49 = (CardView) bindings[49];
          // Arguments are positional and several share a type, such as RelativeLayout, so their
          // order must match the constructor's parameters exactly.
          WorkoutAssistantBinding binding = new WorkoutAssistantBinding(null, view, linearLayout9, view43, scrollTabBinding6, linearLayout3,
              materialCardView13, appCompatImageView14, scrollView21, relativeLayout15, materialCardView46, relativeLayout26,
              frameLayout0, relativeLayout30, recyclerView31, includedListBinding, smartTabLayout11, relativeLayout23,
              linearLayout2, view38, relativeLayout32, relativeLayout1);
          binding.dirtyFlags = -1L;
          // If the constructor produced an included binding, its w field is set to point back at
          // this outer binding before any other set-up continues.
          f_2 included = binding.includedBinding;
          if (included != null) {
            included.w = binding;
          }
          binding.contentLayout.setTag(null);
          Object includedView5 = bindings[5];
          // Slot 5 is an optional include, handled like slot 3 in the first case.
          if (includedView5 != null) {
            IncludeBinder.bind((View) includedView5);
          }
          binding.rootLayout.setTag(null);
          binding.headerLayout.setTag(null);
          binding.topBarLayout.setTag(null);
          // The same tag key is used as in the first case, so the binding can be read back from
          // the view in the same way whichever layout it came from.
          view.setTag(2131362557, binding);
          binding.d0();
          return binding;
        }
        case  3: {
          if (!"layout/activity_workout_assistant_bottomsheet_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_workout_assistant_bottomsheet is invalid. Received: " + tag);
          }
          Object viewsWithIds = ScrollTabBinding.viewIdMap;
          // Requests 41 slots with no include table, so valid indices run from 0 to 40.
          Object[] bindings = f_2.f0(view, 41, null, ScrollTabBinding.viewIdMap);
          NestedScrollView nestedScrollView7 = (NestedScrollView) bindings[7];
          MaterialCardView materialCardView13 = (MaterialCardView) bindings[13];
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          View view6 = (View) bindings[6];
          RelativeLayout relativeLayout8 = (RelativeLayout) bindings[8];
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          ConstraintLayout constraintLayout37 = (ConstraintLayout) bindings[37];
          MaterialTextView materialTextView11 = (MaterialTextView) bindings[11];
          AppCompatImageView appCompatImageView35 = (AppCompatImageView) bindings[35];
          AppCompatImageView appCompatImageView32 = (AppCompatImageView) bindings[32];
          LinearLayoutCompat linearLayoutCompat24 = (LinearLayoutCompat) bindings[24];
          LinearLayoutCompat linearLayoutCompat29 = (LinearLayoutCompat) bindings[29];
          LinearLayoutCompat linearLayoutCompat18 = (LinearLayoutCompat) bindings[18];
          MaterialTextView materialTextView4 = (MaterialTextView) bindings[4];
          MaterialTextView materialTextView5 = (MaterialTextView) bindings[5];
          LinearProgressIndicator linearProgressIndicator17 = (LinearProgressIndicator) bindings[17];
          RecyclerView recyclerView40 = (RecyclerView) bindings[40];
          RecyclerView recyclerView10 = (RecyclerView) bindings[10];
          SmartTabLayout smartTabLayout2 = (SmartTabLayout) bindings[2];
          ConstraintLayout constraintLayout12 = (ConstraintLayout) bindings[12];
          MaterialTextView materialTextView38 = (MaterialTextView) bindings[38];
          MaterialTextView materialTextView14 = (MaterialTextView) bindings[14];
          MaterialTextView materialTextView16 = (MaterialTextView) bindings[16];
          MaterialTextView materialTextView15 = (MaterialTextView) bindings[15];
          MaterialTextView materialTextView21 = (MaterialTextView) bindings[21];
          MaterialTextView materialTextView23 = (MaterialTextView) bindings[23];
          MaterialTextView materialTextView22 = (MaterialTextView) bindings[22];
          MaterialTextView materialTextView25 = (MaterialTextView) bindings[25];
          MaterialTextView materialTextView26 = (MaterialTextView) bindings[26];
          MaterialTextView materialTextView33 = (MaterialTextView) bindings[33];
          MaterialTextView materialTextView36 = (MaterialTextView) bindings[36];
          MaterialTextView materialTextView34 = (MaterialTextView) bindings[34];
          MaterialTextView materialTextView30 = (MaterialTextView) bindings[30];
          MaterialTextView materialTextView31 = (MaterialTextView) bindings[31];
          MaterialTextView materialTextView27 = (MaterialTextView) bindings[27];
          MaterialTextView materialTextView28 = (MaterialTextView) bindings[28];
          MaterialTextView materialTextView19 = (MaterialTextView) bindings[19];
          MaterialTextView materialTextView20 = (MaterialTextView) bindings[20];
          AppCompatImageView appCompatImageView39 = (AppCompatImageView) bindings[39];
          MaterialTextView materialTextView9 = (MaterialTextView) bindings[9];
          // The constructor receives only ten of the slots read above, again by position.
          ScrollTabBinding binding = new ScrollTabBinding(null, view, nestedScrollView7, linearLayout3, view6, relativeLayout8,
              linearLayout1, constraintLayout37, smartTabLayout2, constraintLayout12);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          // Unlike the first two cases, this case passes the root view to h0 instead of calling
          // setTag on it directly here.
          binding.h0(view);
          binding.d0();
          return binding;
        }
      }
    }
    // Reached when the layout id is not in layoutIdMap; every mapped case returns or throws inside
    // the switch.
    return null;
  }

  @Override
  public final f_2 c(View[] views, int layoutId) {
    // Returning before the lookup avoids reading views[0] on an empty array, which would throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layout ids that appear in layoutIdMap.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
