/*
 * Shows body records as a card list and a history list, both fed by BodyInfoViewModel. The view
 * model is activity-scoped, so other fragments of the same activity share its state. onCreateView
 * inflates the binding. onViewCreated then wires the adapters and click listeners and observes
 * four LiveData streams. Row and card clicks go back to the view model, and each resume logs the
 * screen to both analytics trackers.
 */
package app.lanvonia

import app.ui.adapters.TimelineItemType
import app.bmi.TimelineModel
import app.task.ScreenActionReference
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.analytics2.FirebaseEventLogger
import app.bodyinfo.BodyInfoViewModel
import app.databinding.FragmentBodyInfoBinding
import app.events2.AppEventTracker
import app.ui.adapters.MultiViewAdapter
import dranenia.ExploreAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import injection.h_2

@AndroidEntryPoint
class MyBodyFragment : HiltFragmentBase() {
    private lateinit var binding: FragmentBodyInfoBinding
    val viewModel: BodyInfoViewModel by activityViewModels()

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Public lateinit fields set in onViewCreated; MyBodyActionCallback reaches historyAdapter and
     * viewModel from outside, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ExploreAdapter
    lateinit var historyAdapter: MultiViewAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBodyInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
        // Both trackers get the same screen name on every resume, not once per view creation.
        registerFirebaseEvents.registerSimpleEvent("advanced_screen")
        registerMetaEvents.logScreenEvent("advanced_screen")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val c = context
        if (c != null) {
            // The cast throws ClassCastException if the context is anything other than an h_2; a
            // null context skips the call.
            viewModel.buildEditableValues(c as h_2)
        }
        // AdapterHistory
        historyAdapter = MultiViewAdapter(::itemHistoryClicked, ::deleteHistoryClicked)
        (binding.layout.tertiaryView as androidx.recyclerview.widget.RecyclerView).apply {
            adapter = historyAdapter
        }

        // Adapter
        adapter = ExploreAdapter(
            clickListeners = ::itemClicked
        )
        binding.recyclerView.apply {
            adapter = this@MyBodyFragment.adapter
        }

        // Each view gets its own index, 0 to 2, so one listener type serves all three targets.
        binding.layout.primaryView.setOnClickListener(BodyInfoClickListener(this, 0))
        binding.layout.quaternaryView.setOnClickListener(BodyInfoClickListener(this, 1))
        binding.layout.auxView.setOnClickListener(BodyInfoClickListener(this, 2))

        // Each emission replaces the whole card list: after five items, an emission of three
        // leaves exactly three.
        viewModel.registersLive.observe(viewLifecycleOwner) {
            adapter.items.apply {
                clear()
                addAll(it)
            }
            adapter.refreshItems()
        }

        // Reruns the same rebuild as onViewCreated whenever the selected record changes.
        viewModel.selectedBodyInfoLive.observe(viewLifecycleOwner) {
            val c = context
            if (c != null) {
                viewModel.buildEditableValues(c as h_2)
            }
        }
        viewModel.bodyInfoRowsLive.observe(viewLifecycleOwner) { l ->
            historyAdapter.updateMyBodyList(l)
            // An empty history shows secondaryView and hides both the list and quaternaryView,
            // which holds listener index 1; any rows reverse all three.
            if (l.isNotEmpty()) {
                binding.layout.secondaryView.visibility = View.GONE
                binding.layout.tertiaryView.isVisible = true
                binding.layout.quaternaryView.isVisible = true
            } else {
                binding.layout.secondaryView.visibility = View.VISIBLE
                binding.layout.tertiaryView.isVisible = false
                binding.layout.quaternaryView.isVisible = false
            }
        }

        viewModel.showMoreLive.observe(viewLifecycleOwner) {
            if (it) {
                binding.layout.primaryView.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
                binding.layout.primaryView.visibility = View.GONE
            }
        }

    }

    /** A history row: opens that record for editing. */
    fun itemHistoryClicked(info: MyBodyInfo) = viewModel.openBodyInfo(info)

    /** A history row's delete: asks first (ScreenActionReference case 2 builds the dialog). */
    fun deleteHistoryClicked(info: MyBodyInfo, position: Int) {
        ScreenActionReference(2, this, MyBodyFragment::class.java, "deleteHistoryClicked", "deleteHistoryClicked(Lcom/sampleapps/developer/gymWorkoutPlan/appDatabase/data/db/v2/model/MyBodyInfo;I)V", 0, 2).invoke(info, position)
    }

    /** A register card: the add card opens a new record, any other its photos. */
    fun itemClicked(item: TimelineModel) {
        // === compares by reference, so only that exact ADD_NEW_REGISTER instance counts as the
        // add card; it starts a freshly constructed MyBodyInfo, while other cards pass their id.
        if (item.type === TimelineItemType.ADD_NEW_REGISTER) viewModel.openBodyInfo(MyBodyInfo()) else viewModel.openPhotoGallery(item.id)
    }
}
