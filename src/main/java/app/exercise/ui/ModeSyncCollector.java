/*
 * Coroutine lambda that copies network state into ExerciseSearchFragment's view model.
 * networkAvailable becomes true only for Available and false for any other state. invoke builds a
 * fresh copy through create that holds the state, then runs invokeSuspend on it, and each path
 * returns Unit.
 */
package app.exercise.ui;

import app.continuation.Continuation2;
import app.coroutines.ArityLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import network.connectivity.NetworkState;

public final class ModeSyncCollector extends ArityLambda implements Function2 {
    public Object value;
    public final ExerciseSearchFragment owner;

    public ModeSyncCollector(ExerciseSearchFragment exerciseSearchFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = exerciseSearchFragment;
    }

    @Override // app.coroutines.ArityLambda
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        ModeSyncCollector modeSyncCollector = new ModeSyncCollector(this.owner, continuation2);
        // Keeps the state for invokeSuspend, which reads it back as a NetworkState.
        modeSyncCollector.value = obj;
        return modeSyncCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ModeSyncCollector) create((NetworkState) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.ArityLambda
    public final Object invokeSuspend(Object obj) {
        ie.a_2 coroutineSingletons = ie.a_2.COROUTINE_SUSPENDED;
        de.m.b(obj);
        NetworkState networkState = (NetworkState) this.value;
        ExerciseSearchFragment exerciseSearchFragment = this.owner;
        // Switching on a null state throws NullPointerException, so every emitted value must be
        // non-null.
        switch (networkState) {
            case Available:
                exerciseSearchFragment.getViewModel().networkAvailable = true;
                return Unit.INSTANCE;
            default:
                exerciseSearchFragment.getViewModel().networkAvailable = false;
                return Unit.INSTANCE;
        }
    }
}
