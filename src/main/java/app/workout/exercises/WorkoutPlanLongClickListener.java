/*
 * Handles a long press on a plan row and always returns true, even when the fragment is null, so
 * the press counts as handled. Kind 0 records the plan as the WorkoutsFragment selection and shows
 * the same three-action menu as a tap on menuButton, anchored at that button. Any other kind asks
 * WorkoutDayListFragment to show its workout menu for the plan at the PlanViewHolder's menuButton.
 */
package app.workout.exercises;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.screens.WorkoutDayListActions;
import app.screens.WorkoutDayListFragment;
import app.screens.WorkoutsFragment;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan;
import ml.tensor.AppHelper;
import app.recycler.BaseAdapter2;
import app.recycler.BaseViewHolder;

public final class WorkoutPlanLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final BaseAdapter2 adapter;
    /**
     * This must be a WorkoutPlanViewHolder for kind 0 and a PlanViewHolder otherwise, matching the
     * holder the adapter creates for that kind.
     */
    public final BaseViewHolder holder;
    public final WorkoutPlan plan;

    public WorkoutPlanLongClickListener(BaseAdapter2 baseAdapter2, BaseViewHolder baseViewHolder, WorkoutPlan workoutPlan, int i) {
        kind = i;
        adapter = baseAdapter2;
        holder = baseViewHolder;
        plan = workoutPlan;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                WorkoutsFragment workoutsFragment = (WorkoutsFragment) ((WorkoutPlanAdapter2) adapter).fragment;
                if (workoutsFragment != null) {
                    AppCompatImageView appCompatImageView = ((WorkoutPlanViewHolder) holder).menuButton;
                    // Set before the menu opens so that its callbacks operate on the pressed plan.
                    workoutsFragment.selectedPlan = plan;
                    Context requireContext = workoutsFragment.requireContext();
                    WorkoutDayListActions callBack = new WorkoutDayListActions(workoutsFragment, 1);
                    WorkoutDayListActions callBack2 = new WorkoutDayListActions(workoutsFragment, 2);
                    WorkoutDayListActions callBack3 = new WorkoutDayListActions(workoutsFragment, 3);
                    AppHelper.showItemMenu(requireContext, appCompatImageView, (kotlin.jvm.functions.Function0) callBack, (kotlin.jvm.functions.Function0) callBack2, (kotlin.jvm.functions.Function0) callBack3);
                }
                return true;
            default:
                WorkoutDayListFragment workoutDayListFragment = (WorkoutDayListFragment) ((WorkoutPlanAdapter2) adapter).fragment;
                if (workoutDayListFragment != null) {
                    workoutDayListFragment.showWorkoutMenu(((PlanViewHolder) holder).menuButton, plan);
                }
                return true;
        }
    }
}
