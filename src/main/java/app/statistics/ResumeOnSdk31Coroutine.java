/*
 * Coroutine body that calls setupBlurOverlay on its MuscleStatisticsFragment host only on API 31
 * (Android 12) and later, then completes with Unit. create builds a fresh copy bound to the same
 * host and a new continuation, and invoke runs that copy at once. Each launch therefore starts
 * from its own instance.
 */
package app.statistics;

import android.os.Build;

import app.coroutines.ArityLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ResumeOnSdk31Coroutine extends ArityLambda implements Function2<Object, Object, Object> {
    public final MuscleStatisticsFragment host;

    public ResumeOnSdk31Coroutine(MuscleStatisticsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.host = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResumeOnSdk31Coroutine(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumeOnSdk31Coroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any work is done.
        ResultKt.throwOnFailure(obj);
        // Below API 31 the body does nothing and simply completes.
        if (Build.VERSION.SDK_INT >= 31) {
            this.host.setupBlurOverlay();
        }
        return Unit.INSTANCE;
    }
}
