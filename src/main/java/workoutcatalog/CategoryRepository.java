package workoutcatalog;

import model.WorkoutCategory;

/** The catalog categories as the all-workouts screen looks its filter tags up; see repository.CategoryRepository. */
public class CategoryRepository extends repository.CategoryRepository {

    public WorkoutCategory findTag(int tag) {
        return getCategory(tag);
    }
}
