package app.ui.dialogs;

/** Entry point of RemoveExerciseDialog that a component of the DI graph (app.di) implements. */
public interface RemoveExerciseEntryPoint {
}
