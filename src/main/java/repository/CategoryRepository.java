/*
 * Holds a fixed table of 25 categories, built once when the class loads. Each entry's id equals
 * its array index. getCategory relies on that and reads the array directly after a bounds check,
 * without searching.
 */
package repository;

import com.galdeVik.pedro.gymWorkoutPlan.R;

import model.WorkoutCategory;

/**
 * The catalog categories, which are also the tags the workouts are filed under (app.path.ShapeList):
 * id n has the title categoria_titulo_(n+1).
 */
public class CategoryRepository {
    /**
     * Order matters: entry i must have id i and the strings numbered i+1. Inserting or reordering
     * entries changes which category an id returns. The entries hold string resource ids, not
     * text, so turning them into words needs a Context, which this class never takes. The array is
     * static, so every instance returns the same WorkoutCategory objects.
     */
    private static final WorkoutCategory[] CATEGORIES = {
        new WorkoutCategory(0, R.string.categoria_titulo_1, R.string.categoria_descricao_1),
        new WorkoutCategory(1, R.string.categoria_titulo_2, R.string.categoria_descricao_2),
        new WorkoutCategory(2, R.string.categoria_titulo_3, R.string.categoria_descricao_3),
        new WorkoutCategory(3, R.string.categoria_titulo_4, R.string.categoria_descricao_4),
        new WorkoutCategory(4, R.string.categoria_titulo_5, R.string.categoria_descricao_5),
        new WorkoutCategory(5, R.string.categoria_titulo_6, R.string.categoria_descricao_6),
        new WorkoutCategory(6, R.string.categoria_titulo_7, R.string.categoria_descricao_7),
        new WorkoutCategory(7, R.string.categoria_titulo_8, R.string.categoria_descricao_8),
        new WorkoutCategory(8, R.string.categoria_titulo_9, R.string.categoria_descricao_9),
        new WorkoutCategory(9, R.string.categoria_titulo_10, R.string.categoria_descricao_10),
        new WorkoutCategory(10, R.string.categoria_titulo_11, R.string.categoria_descricao_11),
        new WorkoutCategory(11, R.string.categoria_titulo_12, R.string.categoria_descricao_12),
        new WorkoutCategory(12, R.string.categoria_titulo_13, R.string.categoria_descricao_13),
        new WorkoutCategory(13, R.string.categoria_titulo_14, R.string.categoria_descricao_14),
        new WorkoutCategory(14, R.string.categoria_titulo_15, R.string.categoria_descricao_15),
        new WorkoutCategory(15, R.string.categoria_titulo_16, R.string.categoria_descricao_16),
        new WorkoutCategory(16, R.string.categoria_titulo_17, R.string.categoria_descricao_17),
        new WorkoutCategory(17, R.string.categoria_titulo_18, R.string.categoria_descricao_18),
        new WorkoutCategory(18, R.string.categoria_titulo_19, R.string.categoria_descricao_19),
        new WorkoutCategory(19, R.string.categoria_titulo_20, R.string.categoria_descricao_20),
        new WorkoutCategory(20, R.string.categoria_titulo_21, R.string.categoria_descricao_21),
        new WorkoutCategory(21, R.string.categoria_titulo_22, R.string.categoria_descricao_22),
        new WorkoutCategory(22, R.string.categoria_titulo_23, R.string.categoria_descricao_23),
        new WorkoutCategory(23, R.string.categoria_titulo_24, R.string.categoria_descricao_24),
        new WorkoutCategory(24, R.string.categoria_titulo_25, R.string.categoria_descricao_25),
    };

    /** The category with this id, or null when there is none. */
    public WorkoutCategory getCategory(int id) {
        // Out-of-range ids give null instead of throwing. For example, -1 and 25 both return null,
        // 0 returns the first entry and 24 the last.
        return id >= 0 && id < CATEGORIES.length ? CATEGORIES[id] : null;
    }
}
