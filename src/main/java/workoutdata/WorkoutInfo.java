package workoutdata;

import app.catalog.Layer;

/** The catalog workout under the name the all-workouts screen imports; see model.WorkoutInfo. */
public class WorkoutInfo extends model.WorkoutInfo {
    public WorkoutInfo(Layer layer) {
        super(layer);
    }
}
