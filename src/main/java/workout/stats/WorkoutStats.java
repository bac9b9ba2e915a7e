/*
 * Totals a workout from its exercise models: the constructor keeps finished exercises and derives
 * calories, exercise, series, repetition and time counts from their series. Static helpers
 * estimate calories and minutes and format a ten-minute band; matchesFilter reads calories as a
 * bit mask over four comparisons of those totals.
 */
package workout.stats;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.Exercicio;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie;

import java.util.ArrayList;

public final class WorkoutStats {
    public int calories = 0;
    public int exerciseCount = 0;
    public int seriesCount = 0;
    public int totalReps = 0;
    public int totalTime = 0;

    public WorkoutStats(ArrayList workoutExerciseModelList) {
        ArrayList<WorkoutExercise> list_saved = new ArrayList<>();
        ArrayList<WorkoutExerciseModel> list_filtered = workoutExerciseModelList;
        
        // Only models marked finished count; unfinished ones add nothing to any total.
        for (WorkoutExerciseModel model : list_filtered) {
            if (model.isFinished()) {
                list_saved.add(model.getWorkoutExercise());
            }
        }
        
        this.calories = (int) calculateCalories(list_saved);
        this.exerciseCount = list_saved.size();

        for (WorkoutExercise exercise : list_saved) {
            this.seriesCount += WorkoutExerciseSerie.getListSeries(exercise.getList_series()).size();
        }
        
        for (WorkoutExercise exercise : list_saved) {
            // Only types 0 and 4 add repetitions, taken from value1 of each series.
            if (exercise.getType_serie() == 0 || exercise.getType_serie() == 4) {
                for (WorkoutExerciseSerie serie : WorkoutExerciseSerie.getListSeries(exercise.getList_series())) {
                    this.totalReps += serie.getValue1();
                }
            }
        }
        
        // Time comes from value1 for type 3 and from value2 for type 0; a type 0 exercise with
        // series (10, 30) and (8, 30) adds 18 repetitions above and 60 here.
        for (WorkoutExercise exercise : list_saved) {
            if (exercise.getType_serie() == 3) {
                for (WorkoutExerciseSerie serie : WorkoutExerciseSerie.getListSeries(exercise.getList_series())) {
                    this.totalTime += serie.getValue1();
                }
            } else if (exercise.getType_serie() == 0) {
                for (WorkoutExerciseSerie serie : WorkoutExerciseSerie.getListSeries(exercise.getList_series())) {
                    this.totalTime += serie.getValue2();
                }
            }
        }
    }
    
    /**
     * Estimates calories per exercise type from its series, then scales the sum by 70; types
     * outside 0 to 4 add nothing.
     */
    public static float calculateCalories(ArrayList saved_list) {
        float total_calories = 0.0f;
        
        for (WorkoutExercise model : (ArrayList<WorkoutExercise>) saved_list) {
            // For types 0 and 4, a positive value1 adds value1 × 15/900, which is value1/60, and
            // zero or less adds 1/6: series 12 and 0 give 0.2 + 0.1667, times 70 about 25.7, which
            // the constructor truncates to 25.
            if (model.getType_serie() == 0) {
                for (WorkoutExerciseSerie serie : WorkoutExerciseSerie.getListSeries(model.getList_series())) {
                    if (serie.getValue1() > 0) {
                        total_calories += serie.getValue1() * 0.0011111111f * 15.0f;
                    } else {
                        total_calories += 1.0f / 6.0f;
                    }
                }
            } else if (model.getType_serie() == 1) {
                for (WorkoutExerciseSerie serie : WorkoutExerciseSerie.getListSeries(model.getList_series())) {
                    if (serie.getValue1() > 0) {
                        // Type 1 divides value1 by 3600 and multiplies by 10; type 2 below divides
                        // by 60 instead, so 1800 gives 5 here and 300 for type 2.
                        total_calories += serie.getValue1() / 60.0f / 60.0f * 10.0f;
                    }
                }
            } else if (model.getType_serie() == 2) {
                for (WorkoutExerciseSerie serie : WorkoutExerciseSerie.getListSeries(model.getList_series())) {
                    if (serie.getValue1() > 0) {
                        total_calories += serie.getValue1() / 60.0f * 10.0f;
                    }
                }
            } else if (model.getType_serie() == 3) {
                total_calories += WorkoutExerciseSerie.getListSeries(model.getList_series()).size() * (1.0f / 6.0f);
            } else if (model.getType_serie() == 4) {
                for (WorkoutExerciseSerie serie : WorkoutExerciseSerie.getListSeries(model.getList_series())) {
                    if (serie.getValue1() > 0) {
                        total_calories += serie.getValue1() * 0.0011111111f * 15.0f;
                    } else {
                        total_calories += 1.0f / 6.0f;
                    }
                }
            }
        }
        
        return total_calories * 70.0f;
    }
    
    /**
     * Adds estimated working seconds per exercise type plus rest per series, then truncates the
     * total to whole minutes.
     */
    public static int calculateDurationMinutes(ArrayList saved_list) {
        float total_time = 0.0f;
        
        for (WorkoutExercise model : (ArrayList<WorkoutExercise>) saved_list) {
            if (model.getType_serie() == Exercicio.TIPO_UNIDADE_CARGA_REP) {
                for (WorkoutExerciseSerie serie : WorkoutExerciseSerie.getListSeries(model.getList_series())) {
                    if (serie.getValue1() > 0) {
                        total_time += serie.getValue1() * 4;
                    }
                }
            } else if (model.getType_serie() == Exercicio.TIPO_UNIDADE_REP) {
                for (WorkoutExerciseSerie serie : WorkoutExerciseSerie.getListSeries(model.getList_series())) {
                    if (serie.getValue1() > 0) {
                        total_time += serie.getValue1() * 4;
                    }
                }
            } else if (model.getType_serie() == Exercicio.TIPO_UNIDADE_TEMPO_SEG) {
                for (WorkoutExerciseSerie serie : WorkoutExerciseSerie.getListSeries(model.getList_series())) {
                    if (serie.getValue1() > 0) {
                        total_time += serie.getValue1();
                    }
                }
            } else if (model.getType_serie() == Exercicio.TIPO_UNIDADE_TEMPO_MIN) {
                for (WorkoutExerciseSerie serie : WorkoutExerciseSerie.getListSeries(model.getList_series())) {
                    if (serie.getValue1() > 0) {
                        total_time += serie.getValue1() * 60.0f;
                    }
                }
            } else if (model.getType_serie() == Exercicio.TIPO_UNIDADE_CARGA) {
                total_time += (WorkoutExerciseSerie.getListSeries(model.getList_series()).size() * 30);
            }
            
            int serie_count = WorkoutExerciseSerie.getListSeries(model.getList_series()).size();
            
            // A rest time of zero or less falls back to 60 seconds per series; for example a
            // TEMPO_SEG exercise with series 30 and 45 and no rest gives 75 + 120 = 195 seconds,
            // returned as 3 minutes.
            if (model.getRest_time() <= 0) {
                total_time += 60 * serie_count;
            } else {
                total_time += model.getRest_time() * serie_count;
            }
        }
        
        return (int) (total_time / 60.0f);
    }
    
    public static String formatDurationRange(int minutes) {
        // Integer division floors positive minutes to a multiple of ten: 37 gives 30-40 min, 40
        // gives 40-50 min.
        int start_range = (minutes / 10) * 10;
        int end_range = start_range + 10;
        
        return start_range + "-" + end_range + " min";
    }

    /**
     * Each three-bit group of calories (masks 7, 112, 1792, 28672) is checked only when non-empty;
     * the comparison yields 1 for greater, 2 for equal, 4 for less, shifted into that group, and
     * the call fails unless that bit is set.
     */
    public boolean matchesFilter() {
    	if ((this.calories & 7) != 0) {
    		int _temp_field = this.calories;
    		// Group 0 compares totalReps with exerciseCount; for example calories 5 accepts
    		// greater or less, so 10 reps over 3 exercises yields 1 and passes.
    		if (((_temp_field & (this.totalReps > this.exerciseCount ? 1 : (this.totalReps == this.exerciseCount ? 2 : 4))) == 0)) {
    			return false;
    		}
    	}
    	// Groups at shifts 4, 8 and 12 compare totalReps with seriesCount, totalTime with
    	// exerciseCount and totalTime with seriesCount.
    	if ((this.calories & 112) != 0) {
    		int _temp_field = this.calories;
    		if (((_temp_field & ((this.totalReps > this.seriesCount ? 1 : (this.totalReps == this.seriesCount ? 2 : 4)) << 4)) == 0)) {
    			return false;
    		}
    	}
    	if ((this.calories & 1792) != 0) {
    		int _temp_field = this.calories;
    		if (((_temp_field & ((this.totalTime > this.exerciseCount ? 1 : (this.totalTime == this.exerciseCount ? 2 : 4)) << 8)) == 0)) {
    			return false;
    		}
    	}
    	if ((this.calories & 28672) != 0) {
    		int _temp_field = this.calories;
    		if (((_temp_field & ((this.totalTime > this.seriesCount ? 1 : (this.totalTime == this.seriesCount ? 2 : 4)) << 12)) == 0)) {
    			return false;
    		}
    	}
    	return true;
    }

    /**
     * Leaves every total at zero, so matchesFilter finds no group bits set and returns true.
     */
    public WorkoutStats() {}
}
