package app.exercise.ui;

/** Entry point of ExerciseSearchFragment2 that a component of the DI graph (app.di) implements. */
public interface Params {
}
