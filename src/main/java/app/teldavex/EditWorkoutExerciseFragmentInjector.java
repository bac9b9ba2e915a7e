package app.teldavex;

/** The component view the exercise editor sheet is injected from (a marker the component implements). */
public interface EditWorkoutExerciseFragmentInjector {
}
