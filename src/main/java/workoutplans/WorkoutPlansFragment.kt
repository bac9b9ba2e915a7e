package workoutplans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan

/**
 * The user's workout plans in a list. After a plan is edited (TaggedListener kind 10) the list is
 * reloaded from the database and the empty state refreshed.
 */
class WorkoutPlansFragment : Fragment() {
    class Binding(val root: FrameLayout, val recyclerView: RecyclerView)

    var binding: Binding? = null
    val workoutPlans = ArrayList<WorkoutPlan>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val root = FrameLayout(requireContext())
        root.addView(recyclerView)
        binding = Binding(root, recyclerView)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun reloadWorkoutPlans() {
        workoutPlans.clear()
        workoutPlans.addAll(DatabaseHelper(requireContext()).getWorkoutPlans())
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
    }

    /** The list is hidden while there is no plan. */
    fun updateEmptyState() {
        binding?.recyclerView?.visibility = if (workoutPlans.isEmpty()) View.GONE else View.VISIBLE
    }
}
