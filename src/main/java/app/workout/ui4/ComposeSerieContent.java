/*
 * Composable content that hands a remembered ExerciseItemBinder, built from the four captured
 * values, to a_2.a together with the composer. When the low two bits of the second argument equal
 * 2 and composer.x() returns true, the body is skipped through composer.L(); otherwise it runs. On
 * each run, the binding, holder and model go through composer.h and the state goes through
 * composer.d.
 */
package app.workout.ui4;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import app.binding.PlanItemBinding;
import app.braravik.ExerciseItemBinder;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that hosts a view built by ExerciseItemBinder from the captured binding, holder, model
 * and enum value.
 */
public final class ComposeSerieContent implements Function2 {
    public final PlanItemBinding $actions;
    public final ComposeViewHolder $holder;
    public final WorkoutExerciseModel $model;
    public final SeriesState $name;

    public ComposeSerieContent(PlanItemBinding planItemBinding, ComposeViewHolder composeViewHolder, WorkoutExerciseModel workoutExerciseModel, SeriesState showTooltipCoroutine) {
        this.$actions = planItemBinding;
        this.$holder = composeViewHolder;
        this.$model = workoutExerciseModel;
        this.$name = showTooltipCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        // Example: a second argument of 2 gives 2 & 3 = 2, so skipping then depends on x(); a
        // value of 0 or 1 always runs the body.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
            composer.Q(-1224400529);
            PlanItemBinding planItemBinding = this.$actions;
            boolean changed = composer.h(planItemBinding) | composer.h(this.$holder);
            WorkoutExerciseModel workoutExerciseModel = this.$model;
            boolean changed2 = changed | composer.h(workoutExerciseModel);
            SeriesState showTooltipCoroutine = this.$name;
            // The state is checked by its ordinal through d instead of h, so its position in
            // SeriesState feeds changed3.
            boolean changed3 = changed2 | composer.d(showTooltipCoroutine.ordinal());
            Object rememberedValue = composer.G();
            // A new ExerciseItemBinder is stored only when a check reports a change or the slot holds
            // k_2.a. Otherwise the stored one is reused.
            if (changed3 || rememberedValue == k_2.a) {
                rememberedValue = new ExerciseItemBinder(2, planItemBinding, this.$holder, workoutExerciseModel, showTooltipCoroutine);
                composer.Z(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.p(false);
            // The binder is passed on as a Function1, so a_2.a sees the same instance across
            // passes until one of the checks reports a change.
            androidx.compose.ui.viewinterop.a_2.a(function1, null, null, composer, 0, 6);
        } else {
            composer.L();
        }
        return Unit.INSTANCE;
    }
}
