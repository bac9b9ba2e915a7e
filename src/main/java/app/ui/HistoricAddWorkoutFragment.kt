/*
 * Lists each workout plan that has days as a header row followed by one row per day, and opens the
 * details screen when a day is tapped. onAttach pulls the two event loggers and the database
 * helper from the component graph. onCreateView then logs the screen, rebuilds the rows from the
 * database and shows either the list or the empty layout. The rows go to ExploreAdapter with
 * itemClicked as its callback.
 */
package app.ui

import dranenia.ExploreAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics2.FirebaseEventLogger
import app.billing2.AppHelpers
import app.constants.AppWorkoutsConstants
import app.db.DatabaseHelper
import app.events2.AppEventTracker
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.databinding.FragmentHistoricAddWorkoutBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HistoricAddWorkoutFragment : Fragment() {
    private lateinit var binding: FragmentHistoricAddWorkoutBinding
    /**
     * Cleared at the start of each onCreateView, so recreating the view when coming back from the
     * back stack does not duplicate rows.
     */
    private val items = ArrayList<ChooseWorkoutModel>()
    /**
     * Scratch list, refilled for each plan inside the loop.
     */
    private val planDays = ArrayList<WorkoutDay>()
    @Inject lateinit var registerFirebaseEvents: FirebaseEventLogger
    @Inject lateinit var registerMetaEvents: AppEventTracker
    @Inject lateinit var database: DatabaseHelper

    /**
     * Runs before onCreateView, so the injected fields are set before they are first used there;
     * the casts throw if the graph returns other types.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // No annotation processor runs: the @Inject fields come from the graph, as AddWorkoutDetailsFragment.inject does.
        val graph = (injection.ComponentManager(this).generatedComponent() as app.di.SubComponent).appModule
        registerFirebaseEvents = graph.analyticsTracker.get() as FirebaseEventLogger
        registerMetaEvents = graph.preferenceRepository.get() as AppEventTracker
        database = graph.createDatabaseHelper()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppHelpers.applyStatusBarColor(activity, R.color.background_light_grey)
        binding = FragmentHistoricAddWorkoutBinding.inflate(inflater, container, false)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        registerFirebaseEvents.registerSimpleEvent("historic_add_workout_screen")
        registerMetaEvents.logScreenEvent("historic_add_workout_screen")

        //Create list
        val appWorkoutsConstants = AppWorkoutsConstants()
        items.clear()
        // The !! throws if the helper returns null, while an empty list just leads to the empty
        // layout.
        val workoutPlans = database.getWorkoutPlans()!!

        workoutPlans.forEach { plan ->
            planDays.clear()
            planDays.addAll(database.getWorkoutDaysByPlan(plan.id))
            // A plan with no days gets no header at all.
            if (planDays.size > 0){
                // A negative tag uses the plan's own name, and any other tag takes its title from
                // AppWorkoutsConstants.
                if (plan.tag_app_workout < 0)
                    items.add(ChooseWorkoutModel(type="titleType", title=plan.name))
                else
                    items.add(ChooseWorkoutModel(type="titleType", title=getString(appWorkoutsConstants.getPlanoTreinoInfo(plan.tag_app_workout).titleResId)))
                // Row type depends on position: three days give topType, internType and
                // bottomType, while a lone day gives completeType.
                planDays.forEachIndexed { index, workoutDay ->
                    val anyOfType =
                        if (planDays.size == 1) "completeType"
                        else if (index == 0) "topType"
                        else if (index == planDays.size - 1) "bottomType"
                        else "internType"

                    items.add(ChooseWorkoutModel(anyOfType, "", workoutDay))
                }
            }
        }

        // Empty only when no plan has any day.
        if (items.isEmpty()){
            binding.emptyLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }else{
            binding.emptyLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }

        // The adapter receives this same list, and itemClicked is called with the tapped day.
        binding.recyclerView.adapter = ExploreAdapter(items, ::itemClicked)

        return binding.root
    }

    private fun itemClicked(workoutDay: WorkoutDay){
        // Clicks on days without a workout plan id do nothing.
        if (!workoutDay.id_workout_plan.isNullOrEmpty()) {
            val args = Bundle().also {
                // A null id falls back to "1".
                it.putString("workoutDayId", workoutDay.id ?: "1")
                // Tells the details screen it was opened from this historic list.
                it.putBoolean("cameFromHistoricAdd", true)
                // The details screen reads its day under "tipoTreino".
                it.putSerializable("tipoTreino", workoutDay)
            }
            // DefaultActivity hosts these screens without a navigation graph: the details take this screen's place.
            parentFragmentManager.beginTransaction().replace(R.id.flContent, AddWorkoutDetailsFragment::class.java, args).addToBackStack(null).commit()
        }
    }
}
