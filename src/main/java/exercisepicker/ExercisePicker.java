package exercisepicker;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise;

import catalog.AppExercise;

/** What the exercise picker (ExercisePickerFragment) tells its host. */
public final class ExercisePicker {
    private ExercisePicker() {
    }

    public interface PickerListener {
        void onAppExerciseClicked(AppExercise appExercise);

        void onUserExerciseClicked(UserExercise userExercise);

        /** A muscle's (or the user's own) exercise list is shown; back returns to the root list. */
        void onNestedScreenShown();

        /** The root list (the muscles) is shown. */
        void onRootScreenShown();
    }
}
