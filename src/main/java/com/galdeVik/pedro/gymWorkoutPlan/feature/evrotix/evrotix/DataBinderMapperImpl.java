/*
 * Maps this module's layout resource ids and view tags to their generated binding classes for
 * Android data binding. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a
 * local constant from 1 to 14. SparseIntArray returns 0 for absent keys, so any value above 0
 * marks a layout owned here. getDataBinder then checks the root view's tag before constructing the
 * binding, and getLayoutId goes the other way, from tag to layout id. collectDependencies lists
 * the mappers of other modules so layouts not found here can be looked up there.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.evrotix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.Layouts;

import bindings.ActivityCustomWorkoutBinding;
import bindings.ActivityCustomWorkoutGreyBinding;
import bindings.ActivityCustomWorkoutPlanOverviewBinding;
import bindings.DialogNextStageInfoBinding;
import bindings.DialogPhaseInfoBinding;
import bindings.DialogUserOptionsBinding;
import bindings.FragmentCustomWorkoutPlanBinding;
import bindings.ItemRunningWorkoutBinding;
import bindings.ItemStageCompletedBinding;
import bindings.ItemStageInfoBinding;
import bindings.ItemStageWeekBinding;
import bindings.ItemStagesBinding;
import bindings.ItemWeekCompletedBinding;
import bindings.ItemWorkoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because 0 is the lookup's answer for an unknown layout. Giving
   * one of them the value 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMWORKOUT = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMWORKOUTGREY = 2;

  private static final int LAYOUT_ACTIVITYCUSTOMWORKOUTPLANOVERVIEW = 3;

  private static final int LAYOUT_DIALOGNEXTSTAGEINFO = 4;

  private static final int LAYOUT_DIALOGPHASEINFO = 5;

  private static final int LAYOUT_DIALOGUSEROPTIONS = 6;

  private static final int LAYOUT_FRAGMENTCUSTOMWORKOUTPLAN = 7;

  private static final int LAYOUT_ITEMRUNNINGWORKOUT = 8;

  private static final int LAYOUT_ITEMSTAGECOMPLETED = 9;

  private static final int LAYOUT_ITEMSTAGEINFO = 10;

  private static final int LAYOUT_ITEMSTAGEWEEK = 11;

  private static final int LAYOUT_ITEMSTAGES = 12;

  private static final int LAYOUT_ITEMWEEKCOMPLETED = 13;

  private static final int LAYOUT_ITEMWORKOUT = 14;

  /**
   * The capacity of 14 matches the entries below. A new layout needs a new constant, a put here,
   * a case in both getDataBinder methods and a case in getLayoutId.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Keys are resource ids from Layouts and values are the local constants. Two layouts sharing a
    // resource id would overwrite each other here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.activity_custom_workout, LAYOUT_ACTIVITYCUSTOMWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.activity_custom_workout_grey, LAYOUT_ACTIVITYCUSTOMWORKOUTGREY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.activity_custom_workout_plan_overview, LAYOUT_ACTIVITYCUSTOMWORKOUTPLANOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.dialog_next_stage_info, LAYOUT_DIALOGNEXTSTAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.dialog_phase_info, LAYOUT_DIALOGPHASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.dialog_user_options, LAYOUT_DIALOGUSEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.fragment_custom_workout_plan, LAYOUT_FRAGMENTCUSTOMWORKOUTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.item_running_workout, LAYOUT_ITEMRUNNINGWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.item_stage_completed, LAYOUT_ITEMSTAGECOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.item_stage_info, LAYOUT_ITEMSTAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.item_stage_week, LAYOUT_ITEMSTAGEWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.item_stages, LAYOUT_ITEMSTAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.item_week_completed, LAYOUT_ITEMWEEKCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.item_workout, LAYOUT_ITEMWORKOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The data binding library's base adapters mapper comes first, followed by the mappers of
    // three other app modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.onboard.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.purchase.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example Layouts.item_workout gives 14. A layout from another module gives 0, skips the
    // switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with a null tag throws rather than returning null, so a view inflated
      // without its binding tag fails loudly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMWORKOUT: {
          // Only the exact tag with the _0 suffix is accepted. Any other tag for a known layout
          // throws IllegalArgumentException with the tag received, and each case below follows the
          // same pattern.
          if ("layout/activity_custom_workout_0".equals(tag)) {
            return new ActivityCustomWorkoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_workout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMWORKOUTGREY: {
          if ("layout/activity_custom_workout_grey_0".equals(tag)) {
            return new ActivityCustomWorkoutGreyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_workout_grey is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMWORKOUTPLANOVERVIEW: {
          if ("layout/activity_custom_workout_plan_overview_0".equals(tag)) {
            return new ActivityCustomWorkoutPlanOverviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_workout_plan_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEXTSTAGEINFO: {
          if ("layout/dialog_next_stage_info_0".equals(tag)) {
            return new DialogNextStageInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_next_stage_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHASEINFO: {
          if ("layout/dialog_phase_info_0".equals(tag)) {
            return new DialogPhaseInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_phase_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSEROPTIONS: {
          if ("layout/dialog_user_options_0".equals(tag)) {
            return new DialogUserOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMWORKOUTPLAN: {
          if ("layout/fragment_custom_workout_plan_0".equals(tag)) {
            return new FragmentCustomWorkoutPlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_workout_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRUNNINGWORKOUT: {
          if ("layout/item_running_workout_0".equals(tag)) {
            return new ItemRunningWorkoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_running_workout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAGECOMPLETED: {
          if ("layout/item_stage_completed_0".equals(tag)) {
            return new ItemStageCompletedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stage_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAGEINFO: {
          if ("layout/item_stage_info_0".equals(tag)) {
            return new ItemStageInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stage_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAGEWEEK: {
          if ("layout/item_stage_week_0".equals(tag)) {
            return new ItemStageWeekBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stage_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAGES: {
          if ("layout/item_stages_0".equals(tag)) {
            return new ItemStagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stages is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEEKCOMPLETED: {
          if ("layout/item_week_completed_0".equals(tag)) {
            return new ItemWeekCompletedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_week_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKOUT: {
          if ("layout/item_workout_0".equals(tag)) {
            return new ItemWorkoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_workout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup. Every local constant has a case that
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked and a null tag throws. Otherwise
    // this method returns null in every case, so no binding is built from an array of views here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive, so a tag without the _0 suffix falls to the default.
    switch (tag) {
      // Each tag maps back to the same layout that the lookup and getDataBinder pair with it. A
      // tag taken from a view and its layout id round-trip through both methods.
      case "layout/activity_custom_workout_0": return Layouts.activity_custom_workout;
      case "layout/activity_custom_workout_grey_0": return Layouts.activity_custom_workout_grey;
      case "layout/activity_custom_workout_plan_overview_0": return Layouts.activity_custom_workout_plan_overview;
      case "layout/dialog_next_stage_info_0": return Layouts.dialog_next_stage_info;
      case "layout/dialog_phase_info_0": return Layouts.dialog_phase_info;
      case "layout/dialog_user_options_0": return Layouts.dialog_user_options;
      case "layout/fragment_custom_workout_plan_0": return Layouts.fragment_custom_workout_plan;
      case "layout/item_running_workout_0": return Layouts.item_running_workout;
      case "layout/item_stage_completed_0": return Layouts.item_stage_completed;
      case "layout/item_stage_info_0": return Layouts.item_stage_info;
      case "layout/item_stage_week_0": return Layouts.item_stage_week;
      case "layout/item_stages_0": return Layouts.item_stages;
      case "layout/item_week_completed_0": return Layouts.item_week_completed;
      case "layout/item_workout_0": return Layouts.item_workout;
      // An unknown tag gives 0, the same value the lookup uses for an unknown layout.
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding-id names are known here; null lets the merged mapper ask the other mappers.
    return null;
  }
}
