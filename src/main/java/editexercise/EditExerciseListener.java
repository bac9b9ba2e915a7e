package editexercise;

/** Entry point that a component of the DI graph (app.di) implements. */
public interface EditExerciseListener {
}
