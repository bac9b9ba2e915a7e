/*
 * Coroutine lambda that receives each network state and copies whether it is available into a
 * boolean on the filter activity's view model. invoke builds a fresh instance through create,
 * which stores the incoming state in the value field, and then runs invokeSuspend, which reads
 * that field, sets the flag and returns without suspending.
 */
package app.exercise.listeners;

import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import network.connectivity.NetworkState;

public final class FilterAvailabilityCollector extends SuspendLambda implements Function2 {
    /**
     * Holds the network state passed to create; invokeSuspend casts it back to a NetworkState.
     */
    public Object value;
    public final ExerciseFilterActivity activity;

    public FilterAvailabilityCollector(ExerciseFilterActivity exerciseFilterActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = exerciseFilterActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance, so one emission's value cannot overwrite another's.
        FilterAvailabilityCollector filterAvailabilityCollector = new FilterAvailabilityCollector(this.activity, continuation);
        filterAvailabilityCollector.value = obj;
        return filterAvailabilityCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterAvailabilityCollector) create((NetworkState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result instead of proceeding.
        ResultKt.throwOnFailure(obj);
        NetworkState networkState = (NetworkState) this.value;
        ExerciseFilterActivity exerciseFilterActivity = this.activity;
        // Only Available sets true; every other state sets false.
        switch (networkState) {
            case Available: {
                int flag = ExerciseFilterActivity.DEFAULT_FLAG;
                exerciseFilterActivity.getViewModel().networkAvailable = true;
                break;
            }
            default: {
                int flag = ExerciseFilterActivity.DEFAULT_FLAG;
                exerciseFilterActivity.getViewModel().networkAvailable = false;
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
