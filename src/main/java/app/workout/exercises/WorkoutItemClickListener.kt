/*
 * Routes a row click to one of three screens according to action. A workout day opens its exercise
 * list, a category model opens the category screen by id, and a muscle-fatigue item opens an edit
 * dialog. Each branch acts only when the host property holding its activity is non-null; otherwise
 * the click does nothing.
 */
package app.workout.exercises

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.recycler.BaseAdapter2
import app.model.WorkoutActivitiesModel
import app.exercise.WorkoutAdapter
import app.lambdas.DispatchFunction
import app.statistics.StatisticsAdapter
import app.ui.dialogs.EditMuscleFatigueFragment
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutCategoryActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity
import java.io.Serializable

/**
 * Action decides both how host is cast and what actionData must hold: 0 needs WorkoutDayAdapter
 * with WorkoutDay, 1 needs WorkoutAdapter with WorkoutActivitiesModel, and anything else needs
 * StatisticsAdapter with MuscleFatigue. A mismatched pair throws ClassCastException only when
 * clicked.
 */
class WorkoutItemClickListener(
    val host: Any,
    val actionData: Serializable,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {

        when (action) {
            0 -> {
                (host as WorkoutDayAdapter).activity?.let { context ->
                    val intent = Intent(context, WorkoutExerciseListActivity::class.java)
                    // The whole WorkoutDay goes into the intent under the key tipoTreino, so the
                    // receiving screen must read that key.
                    intent.putExtra("tipoTreino", actionData as WorkoutDay?)
                    context.startActivity(intent)
                }

            }

            1 -> {
                (host as WorkoutAdapter).secondaryActivity?.let { context ->

                    val idCategoria = (actionData as WorkoutActivitiesModel).id
                    val myIntent = Intent(context, WorkoutCategoryActivity::class.java)
                    // Only the model's id is passed, under idCategoria, so the category screen
                    // gets no other field of the model.
                    myIntent.putExtra("idCategoria", idCategoria)
                    context.startActivity(myIntent)


                }
            }

            else -> {
                (host as StatisticsAdapter).periodOrList?.let { context ->

                    val fragmentManager = context.supportFragmentManager
                    val grupoMuscular = actionData as MuscleFatigue

                    // The dialog receives the fatigue item twice: once as the grupoMuscular
                    // argument, which the Bundle keeps across fragment recreation, and once inside
                    // the DispatchFunction set on bfragment.
                    val grupoPadrao = DispatchFunction(10, context, (grupoMuscular))


                    val modal = EditMuscleFatigueFragment()
                    val args = Bundle()
                    args.putSerializable("grupoMuscular", (grupoMuscular))
                    modal.arguments = args


                    val bf = grupoPadrao
                    modal.bfragment = bf
                    // The EDIT_MUSCLE_FATIGUE_DIALOG tag names this dialog within the activity's
                    // support fragment manager.
                    modal.show(fragmentManager, "EDIT_MUSCLE_FATIGUE_DIALOG")
                }
            }
        }

    }
}
