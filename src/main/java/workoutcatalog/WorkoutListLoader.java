package workoutcatalog;

import java.util.ArrayList;

import app.catalog.Layer;
import app.path.ShapeList;
import workoutdata.WorkoutInfo;

/** Lists the catalog workouts that app.path.ShapeList holds, for the all-workouts screen. */
public class WorkoutListLoader {

    /** The workouts carrying the tag, in catalog order; a negative tag gives every workout. */
    public ArrayList<WorkoutInfo> loadWorkouts(int tag) {
        ArrayList<WorkoutInfo> workouts = new ArrayList<>();
        for (Layer layer : new ShapeList(7).filterByTag(tag)) {
            workouts.add(new WorkoutInfo(layer));
        }
        return workouts;
    }
}
