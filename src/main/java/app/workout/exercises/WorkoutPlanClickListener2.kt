/*
 * Handles clicks on a workout plan row. Action 0 opens the plan's day list, unless the plan is
 * locked and the user is not pro, in which case the fragment's landing page opens instead. Any
 * other action shows the plan menu anchored on the clicked view. Both paths act only when
 * host.fragment is a non-null WorkoutDayListFragment.
 */
package app.workout.exercises

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import app.billing2.AppHelpers.readLongPref
import app.screens.WorkoutDayListFragment
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import java.util.Calendar

class WorkoutPlanClickListener2
    (val host: WorkoutPlanAdapter2, val workoutPlan: WorkoutPlan, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {


        when (action) {
            0 -> {

                val fragment = host.fragment as WorkoutDayListFragment?
                fragment?.let {fragment ->
                    if (workoutPlan.isLocked) {
                        // The fragment must be attached here, because a null context makes the !!
                        // throw.
                        val activity = fragment.context!!
                        val sharedPref: SharedPreferences =
                            activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)

                        val dataAtual = Calendar.getInstance().timeInMillis
                        val dataAtivacao = activity.readLongPref(0, "data_codigo_ativacao", -1L)


                        // The lock applies only when the activation time is not after now and
                        // neither isLifetimePro nor isPRO is set. An unset activation time reads
                        // -1 and always passes, and the return stops the plan from opening.
                        if (dataAtual >= dataAtivacao &&
                            !sharedPref.getBoolean(
                                "isLifetimePro",
                                false
                            ) && !sharedPref.getBoolean("isPRO", false)
                        ) {
                            fragment.openLandingPage()
                            return
                        }
                    }


                    val intent = Intent(fragment.context, WorkoutDayListActivity::class.java)
                    // The whole plan is passed under planoTreino, so WorkoutDayListActivity must
                    // read it under that key.
                    intent.putExtra("planoTreino", workoutPlan)
                    fragment.startActivity(intent)
                }

            }

            else -> {

                val fragment = host.fragment as WorkoutDayListFragment?
                fragment?.showWorkoutMenu(view,workoutPlan)

            }
        }

    }
}
