/*
 * Sets the workout pager's nextPosition from the service's indexInSuperSerie() and its
 * runningPosition from the given index, then refreshes the adapter once. It finishes without
 * suspending and returns Unit. create() and invoke() build a new instance holding the same
 * activity, service and index for each run.
 */
package app.workout.assistant2;

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity;

import app.workout.ui4.WorkoutPagerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyncTimerCoroutine extends je.i_2 implements Function2 {
    public final WorkoutAssistant1RMActivity activity;
    public final int index;
    public final RealTimeWorkoutAssistantService service;

    public SyncTimerCoroutine(WorkoutAssistant1RMActivity workoutAssistant1RMActivity, RealTimeWorkoutAssistantService realTimeWorkoutAssistantService, int index, he.a_2 continuation) {
        super(2, continuation);
        this.activity = workoutAssistant1RMActivity;
        this.service = realTimeWorkoutAssistantService;
        this.index = index;
    }

    @Override
    public final he.a_2 create(Object value, he.a_2 continuation) {
        return new SyncTimerCoroutine(this.activity, this.service, this.index, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SyncTimerCoroutine) create((Ff.F_2) scope, (he.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ie.a_2 coroutineSingletons = ie.a_2.COROUTINE_SUSPENDED;
        de.m.b(result);
        boolean running = WorkoutAssistant1RMActivity.isEditMode;
        WorkoutAssistant1RMActivity workoutAssistant1RMActivity = this.activity;
        WorkoutPagerAdapter pagerAdapter = workoutAssistant1RMActivity.getPagerAdapter();
        int position = this.index;
        // Both positions are assigned before the single refresh() call, so that call sees both new
        // values. Example: index 4 and indexInSuperSerie() returning 5 give runningPosition 4 and
        // nextPosition 5.
        pagerAdapter.nextPosition = this.service.indexInSuperSerie();
        pagerAdapter.runningPosition = position;
        workoutAssistant1RMActivity.getPagerAdapter().refresh();
        return Unit.a;
    }
}
