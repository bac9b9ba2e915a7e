package app.editexercise;

/** Entry point of EditExerciseHistoricDialog that a component of the DI graph (app.di) implements. */
public interface EditExerciseHistoricDialogInjector {
}
