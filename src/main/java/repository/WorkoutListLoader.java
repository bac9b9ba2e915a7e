package repository;

import java.util.ArrayList;

import app.catalog.Layer;
import app.path.ShapeList;
import model.WorkoutInfo;

/** Lists the catalog workouts that app.path.ShapeList holds. */
public class WorkoutListLoader {

    /** The workouts filed under the category, in catalog order. */
    public ArrayList<WorkoutInfo> getWorkoutsByCategory(int categoryId) {
        ArrayList<WorkoutInfo> workouts = new ArrayList<>();
        for (Layer layer : new ShapeList(7).forCategory(categoryId)) {
            workouts.add(new WorkoutInfo(layer));
        }
        return workouts;
    }
}
