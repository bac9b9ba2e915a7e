/*
 * Coroutine body that turns a FinishedExercise into a FinishedExerciseState and pushes it into the
 * view model's uiState. create copies the view model and the exercise into a fresh instance bound
 * to the given continuation. invoke builds one that way and runs its invokeSuspend with Unit.
 * invokeSuspend reaches no suspension point. If reading preferences or building the state throws,
 * it sends FailureResult to the view model's events instead.
 */
package app.exercise2;

import android.content.Context;
import android.content.SharedPreferences;

import app.continuation.SuspendContinuation;
import app.coroutines.ArityLambda;
import app.result.ResultUtils;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveFinishedExerciseAction extends ArityLambda implements Function2 {
    public final FinishedExercise $settings;
    public final ExerciseViewModel this$0;

    public SaveFinishedExerciseAction(ExerciseViewModel exerciseViewModel, FinishedExercise finishedExercise, SuspendContinuation continuation) {
        super(2, continuation);
        this.this$0 = exerciseViewModel;
        this.$settings = finishedExercise;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new SaveFinishedExerciseAction(this.this$0, this.$settings, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveFinishedExerciseAction) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ExerciseViewModel viewModel = this.this$0;
        // Runs before the try block, so anything it throws escapes rather than being turned into a
        // FailureResult.
        ResultUtils.throwOnFailure(result);
        try {
            Context context = viewModel.context;
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), 0);
            // A missing key yields -1, and the current time in milliseconds is never below -1, so
            // without a stored expiry only the two boolean flags can grant access.
            long activationExpiry = context.getSharedPreferences(context.getPackageName(), 0).getLong("data_codigo_ativacao", -1L);
            // Pro access: an unexpired activation code or a purchased flag.
            boolean isPro = Calendar.getInstance().getTimeInMillis() < activationExpiry
                    || preferences.getBoolean("isLifetimePro", false)
                    || preferences.getBoolean("isPRO", false);
            androidx.lifecycle.H_2 uiState = viewModel.uiState;
            FinishedExercise exercise = this.$settings;
            String note;
            // A null exercise and a null note both give an empty note; a null exercise also gives
            // type 0.
            if (exercise != null) {
                note = exercise.getNote();
                if (note == null) {
                    note = "";
                }
            } else {
                note = "";
            }
            int typeSeries = exercise != null ? exercise.getType_series() : 0;
            Integer boxedType = exercise != null ? Integer.valueOf(exercise.getType_series()) : null;
            // The condition reduces to boxedType being 1: type 1 gives mode 1, while type 2, any
            // other type or a null exercise gives mode 2.
            int seriesMode = (boxedType == null || boxedType.intValue() != 2) && boxedType != null && boxedType.intValue() == 1
                    ? 1 : 2;
            uiState.j(new FinishedExerciseState(exercise, isPro, note, typeSeries, seriesMode, 4));
        } catch (Exception e) {
            viewModel.events.j(FailureResult.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
