package app.ui.callbacks;

/** Entry point of the activity component (AppComponent) through which the injector fills an activity's fields. */
public interface WorkoutExerciseListComponent {
}
