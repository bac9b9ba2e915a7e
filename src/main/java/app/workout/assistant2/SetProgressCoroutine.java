/*
 * Sets the workout pager's running position to the given value and refreshes the adapter, as a
 * coroutine step that finishes without suspending and returns Unit. create() and invoke() build a
 * new instance with the same activity and progress for each run.
 */
package app.workout.assistant2;

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity;

import app.workout.ui4.WorkoutPagerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetProgressCoroutine extends je.i_2 implements Function2 {
    public final WorkoutAssistant1RMActivity activity;
    public final int progress;

    public SetProgressCoroutine(WorkoutAssistant1RMActivity workoutAssistant1RMActivity, int progress, he.a_2 continuation) {
        super(2, continuation);
        this.activity = workoutAssistant1RMActivity;
        this.progress = progress;
    }

    @Override
    public final he.a_2 create(Object value, he.a_2 continuation) {
        return new SetProgressCoroutine(this.activity, this.progress, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SetProgressCoroutine) create((Ff.F_2) scope, (he.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ie.a_2 coroutineSingletons = ie.a_2.COROUTINE_SUSPENDED;
        de.m.b(result);
        boolean running = WorkoutAssistant1RMActivity.isEditMode;
        WorkoutPagerAdapter pagerAdapter = this.activity.getPagerAdapter();
        // The position is set before refresh() so it is already in place when refresh() runs.
        // progress is passed through unchanged: 2 makes runningPosition 2.
        pagerAdapter.runningPosition = this.progress;
        pagerAdapter.refresh();
        return Unit.a;
    }
}
