/*
 * Builds and drives a weight-tracking screen. The view is inflated and every required child is
 * checked before a binding is built; onViewCreated then wires a line-chart styler, a history list
 * adapter, click handlers and LiveData observers on a view model shared with the host activity.
 * Several tappable areas open a number picker whose range and tag follow the unit reported by the
 * view model, and one opens a body-info dialog seeded with the current stats. Calls depend on
 * fragment order: binding is set in onCreateView before onViewCreated and onResume read it, and
 * chartRenderer exists only after onViewCreated. A remote-config value plus stored preferences
 * decide whether a premium block should show.
 */
package app.lanvonia

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.binding.ChartViewBinding
import app.binding.LayoutBinding
import app.billing2.AppHelpers
import app.bmi2.CalculateBmiFragment
import app.bodyinfo.BodyInfoViewModel
import app.markers.WeightChartStyler
import app.events2.AppEventTracker
import app.picker.newNumberPickerDialogDefault
import app.billing2.AppHelpers.readLongPref
import app.task.DispatchingFunction
import app.task.ScreenActionReference
import app.ui.actions.FunctionObserver
import app.ui.adapters.MultiViewAdapter
import com.bumptech.glide.e_2
import com.github.mikephil.charting.charts.LineChart
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Calendar
import javax.inject.Inject

class WeightFragment : HiltFragmentWithRemoteConfig() {

    /**
     * Scoped to the host activity, so other fragments of that activity read and write the same
     * body-info state.
     */
    val viewModel: BodyInfoViewModel by activityViewModels()

    @Inject
    lateinit var registerFirebaseEvents: EventTracker

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    /**
     * Set only in onCreateView; onViewCreated and onResume both read it, so neither may run before
     * the view is created.
     */
    lateinit var binding: ChartViewBinding

    /**
     * Both this and historyAdapter are assigned in onViewCreated, so reading them, or chart,
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var chartRenderer: WeightChartStyler
    /** The weight chart's styler, as the screen's observers read it. */
    val chart: WeightChartStyler get() = chartRenderer
    /**
     * Receives two callback references named after itemHistoryClicked and deleteHistoryClicked,
     * used for taps and deletes on history rows.
     */
    lateinit var historyAdapter: MultiViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        val view = inflater.inflate(2131558674, container, false)
        // Id of the view being looked up; reported when that view is missing
        var id = 2131362081
        // Each lookup that yields null leaves the run block at once, skipping the return, so
        // control falls to the throw below with id still holding the view that was missing.
        // Lookups whose results are discarded still make the screen fail fast if their view is
        // absent.
        run {
            val chartContainer = e_2.o(view, id) as LinearLayout? ?: return@run
            id = 2131362354
            e_2.o(view, id) as ConstraintLayout? ?: return@run
            id = 2131362357
            e_2.o(view, id) as ConstraintLayout? ?: return@run
            id = 2131362361
            e_2.o(view, id) as ConstraintLayout? ?: return@run
            id = 2131362362
            val contentLayout = e_2.o(view, id) as ConstraintLayout? ?: return@run
            id = 2131362369
            e_2.o(view, id) as ConstraintLayout? ?: return@run
            id = 2131362371
            e_2.o(view, id) as ConstraintLayout? ?: return@run
            id = 2131362812
            val headerView = e_2.o(view, id) ?: return@run
            // The header view is wrapped in its own LayoutBinding, and the history list and
            // several click handlers reach it through headerCard.
            val headerCard = LayoutBinding.bind(headerView)
            id = 2131362872
            e_2.o(view, id) as AppCompatImageView? ?: return@run
            id = 2131362918
            e_2.o(view, id) as AppCompatImageView? ?: return@run
            id = 2131363185
            e_2.o(view, id) as LinearLayoutCompat? ?: return@run
            id = 2131363647
            e_2.o(view, id) as ConstraintLayout? ?: return@run
            id = 2131363981
            val headerText = e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131364019
            val subtitleText = e_2.o(view, id) as TextView? ?: return@run
            id = 2131364025
            val summaryText = e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131364054
            val statusText = e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131363907
            val detailText = e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131364095
            val firstStatText = e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131364096
            val secondStatText = e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131364097
            val thirdStatText = e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131364341
            e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131364343
            e_2.o(view, id) as TextView? ?: return@run
            id = 2131364344
            e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131364349
            e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131364354
            e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131364357
            e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131364358
            e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131364410
            e_2.o(view, id) as TextView? ?: return@run
            id = 2131364440
            e_2.o(view, id) as TextView? ?: return@run
            id = 2131364441
            val firstDiffText = e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131364442
            val secondDiffText = e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131364443
            val thirdDiffText = e_2.o(view, id) as AppCompatTextView? ?: return@run
            id = 2131364446
            e_2.o(view, id) as TextView? ?: return@run
            id = 2131364836
            val lineChart = e_2.o(view, id) as LineChart? ?: return@run
            // The inflated root itself must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root = view as ConstraintLayout
            binding = ChartViewBinding(
                root,
                chartContainer, contentLayout, headerCard, headerText, subtitleText,
                summaryText, statusText, detailText, firstStatText, secondStatText,
                thirdStatText, firstDiffText, secondDiffText, thirdDiffText, lineChart
            )
            return root
        }
        // For example, if every lookup succeeds up to the line chart and that one is null, id
        // still equals 2131364836 and that view's resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Returns true only when four checks pass: the remote-config string equals "V1",
     * AppHelpers.isOldProUser agrees, the current time has reached the stored long under
     * "data_codigo_ativacao", and both "isLifetimePro" and "isPRO" are false in the preferences
     * file named after the package. Any other remote value gives false.
     */
    fun shouldShowPremiumBlock(): Boolean {
        val oldPremiumBlockVersion = firebaseRemoteConfig.getString("old_premium_my_body_block_version")
        if (oldPremiumBlockVersion == "V1") {
            if (!AppHelpers.isOldProUser(requireContext())) {
                return false
            }
            val prefs =
                requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
            // If this yields -1, every current epoch-millis time exceeds it, so only the two
            // preference flags decide the result.
            val deactivationDate = readLongPref(requireContext(), 0, "data_codigo_ativacao", -1L)
            val todayDate = Calendar.getInstance().timeInMillis
            return todayDate >= deactivationDate && prefs.getBoolean(
                "isLifetimePro",
                false
            ) == false && prefs.getBoolean("isPRO", false) == false
        }
        return false
    }

    private fun showBodyInfoDialog() {
        // bodyStatsLive may not have a value yet, and in that case the dialog receives null as
        // bmiResult.
        val bodyStats = viewModel.bodyStatsLive.value
        val dialog = CalculateBmiFragment(0).apply {
            shouldSave = false
            bmiResult = bodyStats
            viewModel = this@WeightFragment
        }
        // The dialog is shown only while the fragment is attached to an activity; otherwise the
        // call is skipped silently.
        activity?.let { dialog.show(it.supportFragmentManager, "") }
    }

    /**
     * Chooses the picker by unit. "UNITY_IMPERIAL" gives the range 66–440 with tag WEIGHT_LB, and
     * any other value gives 5–200 with tag WEIGHT_KG. The ValueChangeFunction's second argument, 1
     * or 0, also differs by branch. The method returns early when the fragment has no activity.
     */
    fun showWeightPicker(initialValue: Float) {
        val unit = viewModel.getUnityType2()
        val hostActivity = activity ?: return
        if (unit == "UNITY_IMPERIAL"){
            // The start value is rounded to one decimal place: 72.46 times 10 is 724.6, Math.round
            // gives 725, and dividing by 10.0 yields 72.5 as a Double.
            newNumberPickerDialogDefault(
                valueChange = ValueChangeFunction(this, 0),
                dialogTag = "WEIGHT_LB",
                max = 440,
                min = 66,
                currentVal = Math.round(initialValue * 10.0) / 10.0,
                extra = getString(2132020231),
                infoId = 64
            ).show(hostActivity.supportFragmentManager, "DoublePickerDialog")
        }else {
            newNumberPickerDialogDefault(
                valueChange = ValueChangeFunction(this, 1),
                dialogTag = "WEIGHT_KG",
                max = 200,
                min = 5,
                currentVal = Math.round(initialValue * 10.0) / 10.0,
                extra = getString(2132020231),
                infoId = 64
            ).show(hostActivity.supportFragmentManager, "DoublePickerDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-requests layout of the root each time the screen resumes, then logs the same screen
        // name to both trackers. The Firebase tracker is cast, so the injected EventTracker must
        // be a FirebaseEventLogger or this throws.
        binding.root.requestLayout()
        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("weight_screen")
        registerMetaEvents.logScreenEvent("weight_screen")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built from the binding's line chart, using the activity's base context, before any
        // observer below is registered.
        chartRenderer = WeightChartStyler(binding.lineChart, requireActivity().baseContext)

        // History row callbacks, bound as references to this fragment's handlers
        historyAdapter = MultiViewAdapter(
            DispatchingFunction(
                1, this, WeightFragment::class.java, "itemHistoryClicked",
                "itemHistoryClicked(Lcom/sampleapps/developer/gymWorkoutPlan/appDatabase/data/db/v2/model/MyBodyInfo;)V",
                0, 9
            ),
            ScreenActionReference(
                2, this, WeightFragment::class.java, "deleteHistoryClicked",
                "deleteHistoryClicked(Lcom/sampleapps/developer/gymWorkoutPlan/appDatabase/data/db/v2/model/MyBodyInfo;I)V",
                0, 4
            )
        )
        (binding.headerCard.tertiaryView as androidx.recyclerview.widget.RecyclerView).adapter = historyAdapter

        // Five areas open the weight picker with the latest stored weight and pass 0.0f while
        // bodyStatsLive has no value. The header's aux view opens the body-info dialog instead.
        binding.contentLayout.setOnClickListener { showWeightPicker(viewModel.bodyStatsLive.value?.weightValueFix1 ?: 0.0f) }
        binding.headerCard.primaryView.setOnClickListener { showWeightPicker(viewModel.bodyStatsLive.value?.weightValueFix1 ?: 0.0f) }
        binding.headerCard.quaternaryView.setOnClickListener { showWeightPicker(viewModel.bodyStatsLive.value?.weightValueFix1 ?: 0.0f) }
        binding.headerCard.auxView.setOnClickListener { showBodyInfoDialog() }
        binding.chartContainer.setOnClickListener { showWeightPicker(viewModel.bodyStatsLive.value?.weightValueFix1 ?: 0.0f) }
        binding.subtitleText.setOnClickListener { showWeightPicker(viewModel.bodyStatsLive.value?.weightValueFix1 ?: 0.0f) }

        // viewLifecycleOwner removes these observers when the view is destroyed, so a recreated
        // view does not stack duplicates. Each BodyInfoObserver position 0–8 is used exactly once.
        viewModel.statsLive.observe(viewLifecycleOwner, FunctionObserver(8, BodyInfoObserver(this, 6)))
        viewModel.bodyInfoRowsLive.observe(viewLifecycleOwner, FunctionObserver(8, BodyInfoObserver(this, 8)))
        viewModel.showMoreLive.observe(viewLifecycleOwner, FunctionObserver(8, BodyInfoObserver(this, 0)))
        viewModel.currentWeightLive.observe(viewLifecycleOwner, FunctionObserver(8, BodyInfoObserver(this, 1)))
        viewModel.weightDiffLive.observe(viewLifecycleOwner, FunctionObserver(8, BodyInfoObserver(this, 2)))
        viewModel.selectedBodyInfoLive.observe(viewLifecycleOwner, FunctionObserver(8, BodyInfoObserver(this, 3)))
        viewModel.goalWeight.observe(viewLifecycleOwner, FunctionObserver(8, BodyInfoObserver(this, 7)))
        // The click handlers and the dialog read bodyStatsLive's value directly when tapped rather
        // than waiting for this observer.
        viewModel.bodyStatsLive.observe(viewLifecycleOwner, FunctionObserver(8, BodyInfoObserver(this, 4)))
        viewModel.unitLabelLive.observe(viewLifecycleOwner, FunctionObserver(8, BodyInfoObserver(this, 5)))
    }

    /** The history's "see all": every record is listed and the "show more" bar goes away. */
    fun showRecentHistory() {
        // bodyInfos takes the complete list from allBodyInfos, and clearing hasMoreBodyInfos lets
        // its observer hide the control.
        viewModel.bodyInfos.update(viewModel.allBodyInfos)
        viewModel.hasMoreBodyInfos.update(false)
    }

    /** A history row: opens that record for editing. */
    fun itemHistoryClicked(info: MyBodyInfo) = viewModel.openBodyInfo(info)

    /** A history row's delete: asks first (ScreenActionReference case 4 builds the dialog). */
    fun deleteHistoryClicked(info: MyBodyInfo, position: Int) {
        // Builds a reference carrying the same arguments as the adapter's delete callback and
        // invokes it with the tapped record and its row position.
        ScreenActionReference(2, this, WeightFragment::class.java, "deleteHistoryClicked", "deleteHistoryClicked(Lcom/sampleapps/developer/gymWorkoutPlan/appDatabase/data/db/v2/model/MyBodyInfo;I)V", 0, 4).invoke(info, position)
    }
}
