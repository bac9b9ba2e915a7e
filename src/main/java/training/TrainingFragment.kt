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
import app.discovery.CategoryOpenFunction
import app.viewmodel.AppListViewModel
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * The main screen's "workout now" tab: the workout types (banners), each opening its category's
 * workouts, and the muscle groups with their exercise counts, as AppListViewModel builds them.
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
        val groups = view.findViewById<LinearLayout>(R.id.trainingMuscleGroups)
        viewModel.items.observe(viewLifecycleOwner) { list ->
            groups.removeAllViews()
            for (group in list) {
                val item = layoutInflater.inflate(R.layout.item_training_row, groups, false)
                item.findViewById<ImageView>(R.id.rowImage).visibility = View.GONE
                item.findViewById<TextView>(R.id.rowTitle).setText(group.resTitle)
                item.findViewById<TextView>(R.id.rowSubtitle).text = group.groupMuscleList.size.toString()
                groups.addView(item)
            }
        }
    }
}
