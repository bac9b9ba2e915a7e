/*
 * Handles taps on a plan row of the kind 0 list, keeping the plan object rather than its position.
 * Kind 0, set on the row root, opens the plan's day list or the landing page; kind 1, set on
 * menuButton, shows the item menu anchored at the tapped view. Both need adapter.fragment to be a
 * WorkoutsFragment and do nothing when it is null.
 */
package app.workout.exercises;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.screens.WorkoutDayListActions;
import app.screens.WorkoutsFragment;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan;
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity;
import ml.tensor.AppHelper;

public final class WorkoutPlanClickListener implements View.OnClickListener {
    public final int kind;
    public final WorkoutPlanAdapter2 adapter;
    public final WorkoutPlan plan;

    public WorkoutPlanClickListener(WorkoutPlanAdapter2 workoutPlanAdapter2, WorkoutPlan workoutPlan, int kind) {
        this.kind = kind;
        this.adapter = workoutPlanAdapter2;
        this.plan = workoutPlan;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                WorkoutsFragment workoutsFragment = (WorkoutsFragment) adapter.fragment;
                if (workoutsFragment != null) {
                    WorkoutPlan planoTreino = plan;
                    // The plan opens when it is unlocked or the fragment's isPro is set; template
                    // plans are locked during binding, so without isPro they lead to the landing
                    // page.
                    if (!planoTreino.isLocked() || workoutsFragment.isPro) {
                        Intent intent = new Intent(workoutsFragment.getContext(), WorkoutDayListActivity.class);
                        // The plan travels under the extra key planoTreino, so the started
                        // activity has to read it by that same key.
                        intent.putExtra("planoTreino", planoTreino);
                        workoutsFragment.startActivity(intent);
                        return;
                    }
                    workoutsFragment.openLandingPage();
                    return;
                }
                return;
            default:
                WorkoutsFragment workoutsFragment2 = (WorkoutsFragment) adapter.fragment;
                if (workoutsFragment2 != null) {
                    // Stored before the menu is shown so that the three WorkoutDayListActions
                    // callbacks, made with codes 1, 2 and 3, act on this plan.
                    workoutsFragment2.selectedPlan = plan;
                    Context requireContext = workoutsFragment2.requireContext();
                    WorkoutDayListActions callBack = new WorkoutDayListActions(workoutsFragment2, 1);
                    WorkoutDayListActions callBack2 = new WorkoutDayListActions(workoutsFragment2, 2);
                    WorkoutDayListActions callBack3 = new WorkoutDayListActions(workoutsFragment2, 3);
                    AppHelper.showItemMenu(requireContext, view, (kotlin.jvm.functions.Function0) callBack, (kotlin.jvm.functions.Function0) callBack2, (kotlin.jvm.functions.Function0) callBack3);
                    return;
                }
                return;
        }
    }
}
