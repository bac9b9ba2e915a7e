/*
 * Shows a history of body measurements. onCreateView inflates the screen and checks that its views
 * exist. onViewCreated wires two adapters and the header clicks, then renders what the
 * activity-scoped BodyInfoViewModel publishes. onCreateView must run before onViewCreated and
 * onResume, because both read the lateinit binding it sets. Row clicks and deletes come back from
 * MultiViewAdapter to this fragment, which passes them to the view model or to
 * ScreenActionReference. Header clicks and LiveData updates are handed to
 * OtherBodyInfoClickListener and BodyStatsCallback with a mode number.
 */
package app.lanvonia

import app.task.ScreenActionReference
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.binding.LayoutBinding
import app.bodyinfo.BodyInfoViewModel
import app.events2.AppEventTracker
import app.ui.adapters.MultiViewAdapter
import app.ui.adapters.ScreenAdapter
import app.viewbinding.FragmentBodyInfoBinding
import com.bumptech.glide.e_2
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BodyHistoryFragment : HiltFragmentAlt() {
    @Inject
    lateinit var registerFirebaseEvents: EventTracker

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Scoped to the host activity, so other fragments of the same activity share this selection
     * and these rows.
     */
    val viewModel: BodyInfoViewModel by activityViewModels()

    lateinit var binding: FragmentBodyInfoBinding
    lateinit var historyAdapter: MultiViewAdapter
    lateinit var adapter: ScreenAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(2131558655, container, false)
        // Tracks the id of the view being looked up, for the error message below
        var id = 2131362812
        val layoutView = e_2.o(view, 2131362812)
        if (layoutView != null) {
            val layout = LayoutBinding.bind(layoutView)
            id = 2131363608
            val historyList = e_2.o(view, 2131363608) as RecyclerView?
            if (historyList != null) {
                id = 2131364110
                // These two text views are only checked to exist; the binding does not keep them.
                if (e_2.o(view, 2131364110) as TextView? != null) {
                    id = 2131364320
                    if (e_2.o(view, 2131364320) as TextView? != null) {
                        // Throws ClassCastException if the inflated root is some other view type.
                        val root = view as NestedScrollView
                        binding = FragmentBodyInfoBinding(root, layout, historyList, 2)
                        return root
                    }
                }
            }
        }
        // id names the first lookup that returned null, because it is reset before each lookup;
        // for example, if the layout view is found but the RecyclerView is not, the message names
        // the second id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
        (registerFirebaseEvents as FirebaseEventLogger).simpleEvent("measurement_screen")
        registerMetaEvents.logScreenEvent("measurement_screen")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // binding was set in onCreateView, which the fragment runs before this method.
        val recyclerView = binding.layout.tertiaryView as RecyclerView
        adapter = ScreenAdapter(0)
        binding.historyList.adapter = adapter
        // historyAdapter serves the header layout's tertiaryView, while historyList gets the
        // ScreenAdapter.
        historyAdapter = MultiViewAdapter(this::itemHistoryClicked, this::deleteHistoryClicked)

        recyclerView.adapter = historyAdapter

        (binding.layout.primaryView as ConstraintLayout).setOnClickListener { onPrimaryViewClicked() }
        (binding.layout.quaternaryView as TextView).setOnClickListener { onQuaternaryViewClicked() }
        (binding.layout.auxView as MaterialTextView).setOnClickListener { onAuxViewClicked() }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so a
        // recreated view does not pile up duplicate observers.
        viewModel.selectedBodyInfoLive.observe(viewLifecycleOwner) { onSelectBodyStats(it) }
        viewModel.bodyInfoRowsLive.observe(viewLifecycleOwner) { setBodyHistoryList(it) }
        viewModel.showMoreLive.observe(viewLifecycleOwner) { allowMore(it) }
    }

    /** A history row: opens that record for editing. */
    fun itemHistoryClicked(info: MyBodyInfo) = viewModel.openBodyInfo(info)

    /** A history row's delete: asks first (ScreenActionReference case 3 builds the dialog). */
    fun deleteHistoryClicked(info: MyBodyInfo, position: Int) {
        ScreenActionReference(2, this, BodyHistoryFragment::class.java, "deleteHistoryClicked", "deleteHistoryClicked(Lcom/sampleapps/developer/gymWorkoutPlan/appDatabase/data/db/v2/model/MyBodyInfo;I)V", 0, 3).invoke(info, position)
    }

    // The header's three clicks, the selected record, the rows and "show more" (OtherBodyInfoClickListener
    // and BodyStatsCallback hold their bodies).
    fun onPrimaryViewClicked() = OtherBodyInfoClickListener(this, 0).onClick(null)
    fun onQuaternaryViewClicked() = OtherBodyInfoClickListener(this, 1).onClick(null)
    fun onAuxViewClicked() = OtherBodyInfoClickListener(this, 2).onClick(null)
    fun onSelectBodyStats(info: MyBodyInfo?) = BodyStatsCallback(this, 0).invoke(info)
    fun setBodyHistoryList(rows: List<MyBodyInfo>) = BodyStatsCallback(this, 1).invoke(rows)
    fun allowMore(more: Boolean) = BodyStatsCallback(this, 2).invoke(more)
}
