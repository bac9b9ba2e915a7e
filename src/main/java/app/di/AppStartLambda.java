/*
 * Runs one step of app start-up as a Kotlin suspend lambda. When it is invoked with a coroutine
 * scope and a continuation, it asks ExerciseInfoRepository for the exercise info list of the
 * stored application and completes with Unit.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;

import app.catalog2.ExerciseInfoRepository;

import com.galdeVik.pedro.gymWorkoutPlan.ApplicationClass;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AppStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplicationClass app;

    /**
     * Arity 2 matches Function2: the coroutine scope plus the continuation.
     */
    public AppStartLambda(ApplicationClass applicationClass, Continuation continuation) {
        super(2, continuation);
        this.app = applicationClass;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh copy bound to its own continuation, sharing the same app.
        return new AppStartLambda(this.app, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Casts the first argument to CoroutineScope, so passing any other type throws
        // ClassCastException.
        return ((AppStartLambda) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows before any work is done if the coroutine resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ExerciseInfoRepository exerciseInfoRepository = ExerciseInfoRepository.INSTANCE;
        // The returned list is not kept; the body has no suspension point and returns Unit
        // directly.
        exerciseInfoRepository.getExerciseInfoList(this.app);
        return Unit.INSTANCE;
    }
}
