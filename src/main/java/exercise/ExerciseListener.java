package exercise;

/** Told when the current exercise's series changed, so the screen reloads its series lists (app.listeners.TaggedPair). */
public interface ExerciseListener {
    void updateSeries();
}
