package exerciselist

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise

/**
 * One row of a workout day's exercise list: its position, the day's exercise entry and the
 * exercise it names (a UserExercise or an InternalExerciseInfo).
 */
class ExerciseListItem(@JvmField val id: Int, var workoutExercise: WorkoutExercise, @JvmField val exercise: Any?)
