/*
 * Cancels the activity's pendingDialogFragment when it is set, as a coroutine step that finishes
 * without suspending and returns Unit. When the field is null nothing happens. create() and
 * invoke() build a new instance holding the same activity for each run.
 */
package app.workout.assistant2;

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearJobCoroutine extends je.i_2 implements Function2 {
    public final WorkoutAssistant1RMActivity activity;

    public ClearJobCoroutine(WorkoutAssistant1RMActivity workoutAssistant1RMActivity, he.a_2 continuation) {
        super(2, continuation);
        this.activity = workoutAssistant1RMActivity;
    }

    @Override
    public final he.a_2 create(Object value, he.a_2 continuation) {
        return new ClearJobCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearJobCoroutine) create((Ff.F_2) scope, (he.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ie.a_2 coroutineSingletons = ie.a_2.COROUTINE_SUSPENDED;
        de.m.b(result);
        // The field is only read and never cleared, so a later run calls cancel(null) on the same
        // object again.
        Ff.w0_2 job = this.activity.pendingDialogFragment;
        if (job != null) {
            job.cancel(null);
        }
        return Unit.a;
    }
}
