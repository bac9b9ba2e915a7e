/*
 * Shows the figures from a StatisticsData in a dialog, with an exercise list and a tap-to-toggle
 * detailed view. onCreateView builds a ChartScreenBinding after checking that every required child
 * view exists. onStart stretches a dialog of type R5.h_2 to full height and locks it open.
 * onViewCreated then fills the views, wires the click handlers and logs the screen and each click
 * to both trackers. statisticsData and realTimeWorkoutService must be assigned before the view is
 * created. binding is only usable between onCreateView and onDestroyView. Once setup is done, the
 * summed service time counters go to UpdateStatisticsCoroutine on the IO dispatcher.
 */
package app.workout.assistant2

import android.content.Context.UI_MODE_SERVICE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EventTracker
import app.billing2.AppHelpers
import app.binding2.ChartScreenBinding
import app.events2.AppEventTracker
import app.ui.actions.BaseDialogFragment
import dranenia.ExploreAdapter
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils as StatusBarHelper
import workout.StatisticsData

class WorkoutStatisticsDialog : BaseDialogFragment(4) {

    /**
     * Every event here goes to this tracker and to registerMetaEvents under the same screen name,
     * so a new event should be sent to both.
     */
    @Inject
    lateinit var registerFirebaseEvents: EventTracker

    @Inject
    lateinit var registerMetaEvents: AppEventTracker
    /**
     * Neither this nor realTimeWorkoutService is set inside the dialog; whoever shows it must
     * assign both before onViewCreated runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var statisticsData: StatisticsData
    lateinit var realTimeWorkoutService: RealTimeWorkoutAssistantService
    var isPro: Boolean = false
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below assumes the view
     * currently exists.
     */
    var binding: ChartScreenBinding? = null
    /**
     * Starts false, so the compact layout shows first; onViewCreated applies the current value and
     * each axisPanel tap flips it.
     */
    var showingDetails = false
    /**
     * Created anew in onViewCreated, so it always belongs to the current binding's list.
     */
    lateinit var dataAdapterResumoFadigaMuscular: ExploreAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558677, container, false)
        // Every required child view must be present; id holds the one looked up last for the error below
        var id = 0
        // The labelled run returns null at the first missing view and skips the rest, so id names
        // the culprit; lookups whose result is discarded only check that the view is present.
        val found = run lookup@{
            id = 2131361904
            e_2.o<AppBarLayout>(view, id) ?: return@lookup null
            id = 2131362155
            e_2.o<MaterialCardView>(view, id) ?: return@lookup null
            id = 2131362378
            val rootLayout = e_2.o<ConstraintLayout>(view, id) ?: return@lookup null
            id = 2131362431
            val secondaryLayout = e_2.o<ConstraintLayout>(view, id) ?: return@lookup null
            id = 2131362948
            val statusHolder = e_2.o<AppCompatImageView>(view, id) ?: return@lookup null
            id = 2131362975
            val metricHolder = e_2.o<AppCompatImageView>(view, id) ?: return@lookup null
            id = 2131363038
            val axisPanel = e_2.o<ImageView>(view, id) ?: return@lookup null
            id = 2131363251
            e_2.o<LinearLayoutCompat>(view, id) ?: return@lookup null
            id = 2131363252
            e_2.o<LinearLayoutCompat>(view, id) ?: return@lookup null
            id = 2131363253
            e_2.o<LinearLayoutCompat>(view, id) ?: return@lookup null
            id = 2131363467
            e_2.o<NestedScrollView>(view, id) ?: return@lookup null
            id = 2131363572
            val progressView = e_2.o<LinearProgressIndicator>(view, id) ?: return@lookup null
            id = 2131363612
            val recyclerView = e_2.o<RecyclerView>(view, id) ?: return@lookup null
            id = 2131363830
            e_2.o<ConstraintLayout>(view, id) ?: return@lookup null
            id = 2131364040
            val labelView = e_2.o<TextView>(view, id) ?: return@lookup null
            id = 2131364276
            e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364277
            e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364278
            val summaryOne = e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364350
            e_2.o<TextView>(view, id) ?: return@lookup null
            id = 2131364373
            e_2.o<TextView>(view, id) ?: return@lookup null
            id = 2131364449
            e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364450
            e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364451
            val summaryTwo = e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364454
            e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364455
            val summaryThree = e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364456
            e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364457
            val summaryFour = e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364458
            val sectionA = e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364459
            e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364460
            val sectionB = e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364461
            e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364462
            val panelA = e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364465
            e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364466
            val panelB = e_2.o<MaterialTextView>(view, id) ?: return@lookup null
            id = 2131364598
            val toolbarView = e_2.o<MaterialToolbar>(view, id) ?: return@lookup null
            // The root is cast to LinearLayoutCompat, so a root of another type throws
            // ClassCastException rather than the missing-view error below.
            ChartScreenBinding(
                view as LinearLayoutCompat,
                rootLayout, secondaryLayout, statusHolder, metricHolder, axisPanel,
                progressView, recyclerView, labelView, summaryOne, summaryTwo,
                summaryThree, summaryFour, sectionA, sectionB, panelA,
                panelB, toolbarView
            )
        }
        if (found != null) {
            binding = found
            return binding!!.root
        }
        // Reached only when found is null; getResourceName gives the id in package:type/name form
        // for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from referencing torn-down views; the next
        // onCreateView builds a fresh one.
        binding = null

    }

    override fun onStart() {
        super.onStart()
        val dialog = requireDialog()
        // The sizing and locking apply only to a dialog of type R5.h_2; any other dialog keeps its
        // default size and behaviour.
        if (dialog is R5.h_2) {
            val bottomSheetDialog = dialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Ajusta a altura para o tamanho máximo (match_parent)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            // Expanding right after the height change opens the sheet at its full height at once.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // With dragging off and outside touches ignored, neither gesture closes the sheet; the
            // click handlers set in onViewCreated call dismiss.
            behavior.isDraggable = false

            bottomSheetDialog.setCanceledOnTouchOutside(false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen event is logged once per view creation, to both trackers.
        registerFirebaseEvents.registerSimpleEvent("workout_statistics_screen")
        registerMetaEvents.logScreenEvent("workout_statistics_screen")

        dialog?.window?.setBackgroundDrawableResource(2131100968)
        // override status bar color
        var theme = FirebaseRemoteConfig.getInstance().getString("theme_app_default")
        // A stored APP_THEME value wins over the remote config default. For example, remote
        // DARK_THEME with stored LIGHT_THEME takes the LIGHT_THEME branch. A value matching none
        // of the three names leaves the status bar unchanged.
        var themeAux = AppHelpers.getStringPreference(requireContext(), "APP_THEME", null)

        if(themeAux != null) theme = themeAux

        when(theme){
            "DARK_THEME" ->{
                StatusBarHelper.applyStatusBarColor(
                    activity,
                    2131100968
                )
            }
            "LIGHT_THEME" -> {
                val view = dialog?.window?.decorView
                // requireActivity only checks that the fragment is attached, throwing
                // IllegalStateException if it is not.
                requireActivity()
                // OR keeps the flags already on the dialog's decor view and adds the light status
                // bar flag, which draws dark status icons; view!! throws if the dialog has no
                // window.
                view!!.systemUiVisibility = view.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            "SYSTEM_THEME" ->{
                val uiMode = activity?.getSystemService(UI_MODE_SERVICE) as android.app.UiModeManager
                // Only MODE_NIGHT_YES counts as dark; MODE_NIGHT_NO, MODE_NIGHT_AUTO and any other
                // mode take the light branch.
                val isDarkThemeOn = uiMode.nightMode == android.app.UiModeManager.MODE_NIGHT_YES
                if(isDarkThemeOn){
                        StatusBarHelper.applyStatusBarColor(
                            activity,
                            2131100968
                        )
                }else{
                    val view = dialog?.window?.decorView
                    requireActivity()
                    view!!.systemUiVisibility = view.systemUiVisibility or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }

        binding!!.toolbarView.setNavigationOnClickListener {
            registerFirebaseEvents.registerClickEvent(
                "workout_statistics_screen",
                "toolbar",
            )
            registerMetaEvents.registerAppClickEvent("workout_statistics_screen","toolbar")

            dismiss()
        }

        (binding!!.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.isNestedScrollingEnabled = false
        dataAdapterResumoFadigaMuscular = ExploreAdapter(requireContext())
        (binding!!.recyclerView as RecyclerView).adapter = dataAdapterResumoFadigaMuscular

        // The same progress value feeds both the text and the indicator.
        binding!!.summaryOne.text = statisticsData.progress.toString()
        binding!!.progressView.progress = statisticsData.progress
        binding!!.summaryTwo.text = statisticsData.calories.toString()
        binding!!.summaryThree.text = statisticsData.exercise.toString()

        binding!!.panelA.text = statisticsData.set.toString()
        binding!!.sectionB.text = statisticsData.rep.toString()
        // load is a string. It is shown as is when it parses above 0 and as "0" otherwise, so
        // "42.5" stays while "-5" or "0.0" becomes "0". A non-numeric string makes toFloat throw
        // NumberFormatException.
        binding!!.sectionA.text = if (statisticsData.load.toFloat() > 0)
            statisticsData.load
        else
            "0"
        // Only the exact value UNITY_METRICO picks the first string resource; any other unit value
        // picks the second.
        binding!!.summaryFour.text =
            getString(
                if (statisticsData.unit == "UNITY_METRICO")
                    2132020705
                else
                    2132020710
            )

        // Details mode hides statusHolder and metricHolder and shows sectionA, summaryFour and
        // sectionB; compact mode is the reverse. The same two blocks recur in the axisPanel
        // handler, so a change to either layout must be made in both places.
        if (showingDetails) {
            binding!!.statusHolder.visibility = View.GONE
            binding!!.sectionA.visibility = View.VISIBLE
            binding!!.summaryFour.visibility = View.VISIBLE

            binding!!.metricHolder.visibility = View.GONE
            binding!!.sectionB.visibility = View.VISIBLE
        } else {
            binding!!.statusHolder.visibility = View.VISIBLE
            binding!!.sectionA.visibility = View.GONE
            binding!!.summaryFour.visibility = View.GONE

            binding!!.metricHolder.visibility = View.VISIBLE
            binding!!.sectionB.visibility = View.GONE
        }

        val exerciseList = statisticsData.exerciseList

        // A null list and an empty one both show labelView; only a list with at least one item
        // hides it.
        if(exerciseList != null) {
            dataAdapterResumoFadigaMuscular.setItems(exerciseList)
            // The whole list is redrawn after the new items are set.
            dataAdapterResumoFadigaMuscular.notifyDataSetChanged()

            if(exerciseList.size  > 0){
                binding!!.labelView.visibility = View.GONE
            }else{
                binding!!.labelView.visibility = View.VISIBLE
            }
        }else{
            binding!!.labelView.visibility = View.VISIBLE
        }
        binding!!.axisPanel.setOnClickListener {
            // The flag is flipped before the layout is applied. From the initial false, the first
            // tap shows details and logs shows_details, and the second returns to compact and logs
            // hide_details.
            showingDetails = !showingDetails
            if (showingDetails) {
                binding!!.statusHolder.visibility = View.GONE
                binding!!.sectionA.visibility = View.VISIBLE
                binding!!.summaryFour.visibility = View.VISIBLE

                binding!!.metricHolder.visibility = View.GONE
                binding!!.sectionB.visibility = View.VISIBLE

                registerFirebaseEvents.registerClickEvent(
                    "workout_statistics_screen",
                    "shows_details"
                )
                registerMetaEvents.registerAppClickEvent("workout_statistics_screen","shows_details")

            } else {
                binding!!.statusHolder.visibility = View.VISIBLE
                binding!!.sectionA.visibility = View.GONE
                binding!!.summaryFour.visibility = View.GONE

                binding!!.metricHolder.visibility = View.VISIBLE
                binding!!.sectionB.visibility = View.GONE

                registerFirebaseEvents.registerClickEvent(
                    "workout_statistics_screen",
                    "hide_details"
                )
                registerMetaEvents.registerAppClickEvent("workout_statistics_screen","hide_details")
            }
        }

        // Going back dismisses the dialog and also finishes the host activity, if one is attached.
        binding!!.toolbarView.setNavigationOnClickListener {
            registerFirebaseEvents.registerClickEvent("workout_statistics_screen", "go_back")
            registerMetaEvents.registerAppClickEvent("workout_statistics_screen","go_back")
            dismiss()
            activity?.finish()
        }

        // Tapping rootLayout only dismisses the dialog and leaves the activity running; the
        // continue event is still logged in the same click, after dismiss.
        binding!!.rootLayout.setOnClickListener {
            dismiss()
            registerFirebaseEvents.registerClickEvent(
                "workout_statistics_screen",
                "continue"
            )
            registerMetaEvents.registerAppClickEvent("workout_statistics_screen","continue")
        }

        // This handler only logs more_option and opens nothing.
        binding!!.secondaryLayout.setOnClickListener {
            registerFirebaseEvents.registerClickEvent(
                "workout_statistics_screen",
                "more_option"
            )
            registerMetaEvents.registerAppClickEvent("workout_statistics_screen","more_option")

        }
        // The three service counters are read once, on the main thread, at the time the view is
        // created.
        var total =
            realTimeWorkoutService.countReadyTime + realTimeWorkoutService.countExecutionTime + realTimeWorkoutService.countRestTime
        // The work runs on the IO dispatcher inside the fragment's lifecycleScope, so it is
        // cancelled when the fragment is destroyed, and it must not touch views directly.
        lifecycleScope.launch(Dispatchers.IO) {
            UpdateStatisticsCoroutine(total)
        }
    }
}
