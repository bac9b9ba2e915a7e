/*
 * Shows the workout plans in a RecyclerView built in code with a vertical linear layout manager.
 * reloadWorkoutPlans refills the plan list from a new DatabaseHelper.
 */
package workoutplans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan

/** A plain list of the workout plans; reloaded after a plan is edited (TaggedListener's default kind). */
class WorkoutPlanListFragment : Fragment() {
    lateinit var recyclerView: RecyclerView
    val workoutPlans = ArrayList<WorkoutPlan>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        return recyclerView
    }

    fun reloadWorkoutPlans() {
        // Clearing first keeps reloads from piling up duplicates. requireContext on the next line
        // throws if the fragment is not attached.
        workoutPlans.clear()
        workoutPlans.addAll(DatabaseHelper(requireContext()).getWorkoutPlans())
        // The isInitialized check lets a reload run before onCreateView without throwing. The
        // null-safe call skips the notify while the list has no adapter.
        if (::recyclerView.isInitialized) recyclerView.adapter?.notifyDataSetChanged()
    }
}
