/*
 * Runs one call, updateExerciseState(exerciseModel), on the workout assistant activity as a
 * coroutine step that finishes without suspending and returns Unit. create() makes a new instance
 * bound to the given continuation, holding the same activity and model references. invoke() builds
 * an instance that way and runs invokeSuspend() on it.
 */
package app.workout.assistant2;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplyExerciseCoroutine extends je.i_2 implements Function2 {
    public final WorkoutAssistant1RMActivity activity;
    public final WorkoutExerciseModel exerciseModel;

    public ApplyExerciseCoroutine(WorkoutAssistant1RMActivity workoutAssistant1RMActivity, WorkoutExerciseModel workoutExerciseModel, he.a_2 continuation) {
        super(2, continuation);
        this.activity = workoutAssistant1RMActivity;
        this.exerciseModel = workoutExerciseModel;
    }

    @Override
    public final he.a_2 create(Object value, he.a_2 continuation) {
        return new ApplyExerciseCoroutine(this.activity, this.exerciseModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyExerciseCoroutine) create((Ff.F_2) scope, (he.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ie.a_2 coroutineSingletons = ie.a_2.COROUTINE_SUSPENDED;
        de.m.b(result);
        boolean running = WorkoutAssistant1RMActivity.isEditMode;
        this.activity.updateExerciseState(this.exerciseModel);
        return Unit.a;
    }
}
