package training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discovery.CategoryOpenFunction
import app.task.DispatchingFunction
import app.task.ScreenActionReference
import app.ui.adapters.MultiViewAdapter
import app.viewmodel.AppListViewModel
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * The main screen's "workout now" tab: the workout types (banners), each opening its category's
 * workouts, and the muscle groups with their ready-made plans, as AppListViewModel builds them.
 */
class TrainingFragment : Fragment() {
    private val viewModel: AppListViewModel by activityViewModels()

    /** The views reached from outside: the search field's done action (WorkoutEditorActionListener kind 2) clicks searchButton. */
    class Binding(val searchButton: View)
    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_training, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = Binding(view.findViewById(R.id.searchButton))
        val banners = view.findViewById<LinearLayout>(R.id.trainingBanners)
        viewModel.banners.observe(viewLifecycleOwner) { list ->
            banners.removeAllViews()
            for (banner in list) {
                val item = layoutInflater.inflate(R.layout.item_training_row, banners, false)
                item.findViewById<ImageView>(R.id.rowImage).setImageResource(banner.image)
                item.findViewById<TextView>(R.id.rowTitle).text = banner.title
                item.findViewById<TextView>(R.id.rowSubtitle).text = banner.subtitle
                // A workout type opens its category's workouts, as the explore tab's carousel does.
                item.setOnClickListener { CategoryOpenFunction(this@TrainingFragment, 1).invoke(it, banner.idCategory) }
                banners.addView(item)
            }
        }
        // Each group is a MultiViewAdapter type-5 row: its plans' cards open their details (ScreenActionReference
        // kind 7); its "see all" hands the group's id (MultiClickListener kind 14) to DispatchingFunction kind 25.
        val groups = MultiViewAdapter(
            requireContext(),
            ScreenActionReference(2, this, TrainingFragment::class.java, "openWorkoutDetails", "openWorkoutDetails(Landroid/view/View;I)V", 0, 7),
            DispatchingFunction(1, this, TrainingFragment::class.java, "openMuscleGroup", "openMuscleGroup(I)V", 0, 25)
        )
        view.findViewById<RecyclerView>(R.id.trainingMuscleGroups).apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = groups
        }
        viewModel.items.observe(viewLifecycleOwner) { list ->
            groups.items = ArrayList(list)
            groups.notifyDataSetChanged()
        }
    }
}
