/*
 * Composable row for one serie. It works out whether the row is selected, remembers three
 * callbacks, and passes them, together with the selection and a nested ComposeSerieContent, to
 * ExerciseImageLoader.render. Each callback is rebuilt when a composer.h check on its captured
 * objects reports a change or when its slot holds k_2.a; otherwise the stored callback is reused.
 * The whole body is skipped through composer.L() when the low two bits of the second argument
 * equal 2 and composer.x() returns true.
 */
package app.workout.ui4;

import androidx.compose.runtime.T_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import app.exercise.listeners.PermissionRequestAction;
import app.binding.PlanItemBinding;
import composelambda.ComposableLambdas;
import app.dialogs.DeferredInitializer;
import app.lambdas.DispatchFunction;
import app.ui2.ExerciseImageLoader;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSerieRow implements Function2 {
    public final PlanItemBinding $actions;
    public final ComposeViewHolder $holder;
    public final WorkoutExerciseModel $model;
    public final SeriesState $name;
    public final ExerciseTimerAdapter this$0;

    public ComposeSerieRow(ExerciseTimerAdapter exerciseTimerAdapter, ComposeViewHolder composeViewHolder, WorkoutExerciseModel workoutExerciseModel, SeriesState showTooltipCoroutine) {
        this.this$0 = exerciseTimerAdapter;
        this.$holder = composeViewHolder;
        // The binding is read from the holder once here, so this row and its nested content keep
        // that binding even if the holder later returns another.
        this.$actions = composeViewHolder.getBinding();
        this.$model = workoutExerciseModel;
        this.$name = showTooltipCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
            ExerciseTimerAdapter exerciseTimerAdapter = this.this$0;
            // Selection is recomputed on each pass from currentPosition and the holder's current
            // position. It is not remembered.
            boolean selected = exerciseTimerAdapter.getCurrentPosition() == this.$holder.getPosition();
            composer.Q(-1633490746);
            boolean changed = composer.h(exerciseTimerAdapter) | composer.h(this.$holder);
            Object rememberedValue = composer.G();
            T_2 empty = k_2.a;
            if (changed || rememberedValue == empty) {
                // The DispatchFunction captures the adapter and holder, so it is rebuilt only when
                // one of those two objects changes.
                rememberedValue = new DispatchFunction(17, exerciseTimerAdapter, this.$holder);
                composer.Z(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.p(false);
            composer.Q(-1746271574);
            // Unlike the other two callbacks, this one also depends on the binding, so a new
            // binding alone is enough to rebuild it.
            boolean changed2 = composer.h(this.this$0) | composer.h(this.$holder);
            PlanItemBinding planItemBinding = this.$actions;
            boolean changed3 = changed2 | composer.h(planItemBinding);
            Object rememberedValue2 = composer.G();
            if (changed3 || rememberedValue2 == empty) {
                rememberedValue2 = new PermissionRequestAction(this.this$0, this.$holder, planItemBinding, 2);
                composer.Z(rememberedValue2);
            }
            Function0 function0 = (Function0) rememberedValue2;
            composer.p(false);
            composer.Q(-1633490746);
            boolean changed4 = composer.h(this.this$0) | composer.h(this.$holder);
            Object rememberedValue3 = composer.G();
            if (changed4 || rememberedValue3 == empty) {
                rememberedValue3 = new DeferredInitializer(1, this.this$0, this.$holder);
                composer.Z(rememberedValue3);
            }
            Function0 function02 = (Function0) rememberedValue3;
            composer.p(false);
            // The nested ComposeSerieContent receives planItemBinding, the same object stored in
            // $actions, so the row and its content work on one binding; a fresh content lambda is
            // created on every pass.
            ExerciseImageLoader.render(null, selected, function1, function0, function02, ComposableLambdas.create(-1373303705, new ComposeSerieContent(planItemBinding, this.$holder, this.$model, this.$name), composer), composer, 196608);
        } else {
            composer.L();
        }
        return Unit.INSTANCE;
    }
}
