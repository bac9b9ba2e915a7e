/*
 * Acts as a no-argument Kotlin function whose result is chosen by the kind fixed at construction.
 * Kinds 0 and 1 create a FreestyleWorkoutState, 2 and 3 return Unit, and 4 to 6 create a
 * WorkoutState. Every other value, negatives included, builds a PremiumDisableState.
 */
package app.freestyle.ui;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import premium.PremiumDisableState;

import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutState;
import workoutstate.WorkoutState;

public final class DestinationFactory implements Function0 {
    public final int kind;

    public DestinationFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new FreestyleWorkoutState();
            case 1:
                return new FreestyleWorkoutState();
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return new WorkoutState();
            case 5:
                return new WorkoutState();
            case 6:
                return new WorkoutState();
            default: {
                // Each call builds a new state with a new six-entry item list, so two invocations
                // never share an instance.
                PremiumDisableState state = new PremiumDisableState();
                state.items = CollectionsKt.listOf(new String[]{"asdasd", "asdasd", "asdasd", "asdasd", "asdasd", "asdasd"});
                return state;
            }
        }
    }
}
