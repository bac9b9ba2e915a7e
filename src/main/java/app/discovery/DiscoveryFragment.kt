/*
 * Builds the Discovery screen: a horizontal carousel with a page indicator, a three-row horizontal
 * grid, a vertical muscle-group list, navigation cards and a profile image. Lists are filled by
 * observing LiveData from AppListViewModel, and the same app list is copied into both the carousel
 * and grid adapters. A remote-config string decides which header variant is shown and re-anchors
 * the first card beneath it. Item clicks start details or muscle activities through Intents with
 * standard extra keys, and each view creation logs one screen view to three analytics trackers.
 */
package app.discovery

import android.content.Context
import dranenia.ExploreAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.FirebaseEventLogger
import app.discovery.FragmentDiscoveryBinding
import app.events2.AppEventTracker
import app.exercise.tabs.MyBodyScrollListener
import app.ui.adapters.MultiViewAdapter
import app.viewmodel.AppListViewModel
import appsflyer.AppsFlyerEventTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import snap.SnapHelperAttacher
import app.billing2.AppHelpers.applyStatusBarColor as changeStatusBarColor
import workout.stats.Refreshable
import workout.stats.WeekUtils

@AndroidEntryPoint
class DiscoveryFragment : app.evrotix.fragment.BaseFragment(), Refreshable {

    /** Set by the main screen: asks it to start a new custom plan. */
    var listener: (() -> Unit)? = null

    companion object {
        /**
         * Remote-config parameter whose string value ("V1", "V2", "DEFAULT" or anything else)
         * chooses the header layout in onViewCreated.
         */
        private const val VIEW_REMOTE_ACCESS = "show_new_explore_screen"
        /**
         * One screen name shared by all three trackers, so their reports line up.
         */
        private const val EXPLORE_SCREEN_EVENT_NAME = "discovery_screen"
    }

    /**
     * Assigned in onCreateView; refresh() and loadProfilePhoto() read it, so calling refresh()
     * before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDiscoveryBinding

    val viewModel by viewModels<AppListViewModel>()

    /**
     * Created with the fragment rather than the view, so the carousel adapter and its items
     * outlive view recreation and start with an empty list.
     */
    val topAdapter = ExploreAdapter(8).apply { items = ArrayList<Any?>() }

    val gridAdapter = ExploreAdapter(7).apply { items = ArrayList<Any?>() }

    lateinit var itemMuscleGroupAdapter: MultiViewAdapter

    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    @Inject
    lateinit var registerAppFlyerEvents: AppsFlyerEventTracker

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    /**
     * Reloads only the profile image; the lists update through their observers.
     */
    override fun refresh() {
        loadProfilePhoto()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiscoveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().changeStatusBarColor(R.color.statusBarGray2)

        context?.let {
            val key = WeekUtils.getWeekKey()
            // Stores false under the current week's key in the "DESTAQUES" preferences each time
            // the view is created; commit() writes synchronously before continuing.
            val editor = it.getSharedPreferences("DESTAQUES", Context.MODE_PRIVATE).edit()
            editor.putBoolean(key, false)
            editor.commit()
        }

        SnapHelperAttacher(1).attachToRecyclerView(binding.topRecycler)
        // Kept in a field so it can be shared as the carousel's layout manager.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.topRecycler.apply {
            layoutManager = this@DiscoveryFragment.layoutManager
            adapter = topAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
        // The indicator tracks the carousel, so it must be bound after the adapter and layout
        // manager are set.
        binding.indicator.setRecyclerView(binding.topRecycler)
        val gridSnapHelper = SnapHelperAttacher(1)
        binding.recyclerGrid.apply {
            adapter = gridAdapter
            // Three rows scrolling horizontally fill column by column; 7 items become columns of
            // 3, 3 and 1.
            layoutManager = GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
        gridSnapHelper.attachToRecyclerView(binding.recyclerGrid)
        itemMuscleGroupAdapter = MultiViewAdapter(
            requireContext(),
            this::muscleGroupClick,
            this::seeAllClick
        )
        binding.recyclerMuscle.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@DiscoveryFragment.itemMuscleGroupAdapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
        // Both the live and offline sources feed populateAppList, so whichever later emits a
        // non-empty list replaces the carousel and grid contents.
        viewModel.appsLiveData.observe(viewLifecycleOwner, Observer(::populateAppList))

        viewModel.getOfflineAppList().observe(viewLifecycleOwner, Observer(::populateAppList))

        // A null or empty cached list is ignored; a non-empty one is handed back to the view model
        // for caching.
        viewModel.getCachedAppList().observe(viewLifecycleOwner, Observer { appList ->
            if (appList.isNullOrEmpty()) return@Observer
            else {
                viewModel.cacheGeneratedApp(appList = appList)
            }
        })

        // populate muscle groups
        viewModel.musGroupsLiveData.observe(viewLifecycleOwner, Observer(::populateGroup))

        binding.topRecycler.addOnScrollListener(MyBodyScrollListener(this, 3))

        binding.ctaFirst.setOnCompCtaClickListener {
            findNavController().navigate(R.id.explorer)
        }
        // The card body takes clicks and does nothing; only its inner CTA navigates.
        binding.ctaFirst.setOnClickListener { }

        binding.cardFirst.setOnClickListener {
            findNavController().navigate(R.id.discoveryStatsFragment)
        }

        binding.cardSecond.setOnClickListener {
            findNavController().navigate(R.id.explorer)
        }
        binding.cardThird.setOnClickListener {
            findNavController().navigate(R.id.appSchedule)
        }
        // The workout types (carousel) and the categories (grid) each open their category's workouts.
        topAdapter.categoryOpenFunction = CategoryOpenFunction(this, 1)
        gridAdapter.categoryOpenFunction = CategoryOpenFunction(this, 0)
        // Banners and categories are a second path into the same two adapters, through submitList
        // instead of populateAppList.
        viewModel.banners.observe(viewLifecycleOwner) { topAdapter.submitList(it) }
        viewModel.categories.observe(viewLifecycleOwner) { gridAdapter.submitList(it) }
        gridAdapter.onItemClick = {
            setUpApplicationDetailsActivity(it as App?)
        }
        topAdapter.onItemClick = {
            setUpApplicationDetailsActivity(it as App?)
        }
        // The profile image and the second CTA both open the same side bar.
        binding.imageViewProfile.setOnClickListener { launchProfileFragment() }
        binding.ctaSecond.setOnCompCtaClickListener { launchProfileFragment() }
        loadProfilePhoto()
        // The card below the header is attached under whichever header variant is shown
        when (firebaseRemoteConfig.getString(VIEW_REMOTE_ACCESS)) {
            "V1" -> {
                // "V1": only the first layout is shown and the card sits under it with an
                // elevation_6 margin.
                binding.layoutFirst.isVisible = true
                binding.topRecycler.isVisible = false
                binding.layoutSecond.isVisible = false
                (binding.cardFirst.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = binding.layoutFirst.id
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    topMargin = resources.getDimensionPixelSize(R.dimen.elevation_6)
                }.also { binding.cardFirst.layoutParams = it }
            }
            "V2" -> {
                // "V2": only the second layout is shown and the card is anchored under it with its
                // margin unchanged.
                binding.layoutFirst.isVisible = false
                binding.topRecycler.isVisible = false
                binding.layoutSecond.isVisible = true
                (binding.cardFirst.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = binding.layoutSecond.id
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                }.also { binding.cardFirst.layoutParams = it }
            }
            "DEFAULT" -> {
                // "DEFAULT": the carousel is shown and the card goes under it.
                binding.topRecycler.isVisible = true
                binding.layoutFirst.isVisible = false
                binding.layoutSecond.isVisible = false
                (binding.cardFirst.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = binding.topRecycler.id
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                }.also { binding.cardFirst.layoutParams = it }
            }
            else -> {
                // Any other value, including an empty string, hides all three headers and leaves
                // the card's constraints as in the layout.
                binding.topRecycler.isVisible = false
                binding.layoutFirst.isVisible = false
                binding.layoutSecond.isVisible = false
            }
        }

        // Runs on every view creation, so returning from the back stack logs another screen view.
        registerFirebaseEvents.logScreenView(EXPLORE_SCREEN_EVENT_NAME)
        registerMetaEvents.logScreenView(
            EXPLORE_SCREEN_EVENT_NAME
        )
        registerAppFlyerEvents.logScreenView(EXPLORE_SCREEN_EVENT_NAME)
    }

    /**
     * Shows the side bar as a child dialog under a fixed tag.
     */
    private fun launchProfileFragment() =
        SideBarFragment().show(childFragmentManager, SideBarFragment.SIDE_BAR_TAG)

    private fun loadProfilePhoto() {
        // A null user, a null URL or an empty string all lead to the placeholder.
        val photoUrl = FirebaseAuth.getInstance().currentUser?.photoUrl?.toString()
        ContextCompat.getDrawable(requireContext(), R.drawable.profile_placeholder).also { drawable ->
            val imageViewProfile = binding.imageViewProfile
            photoUrl?.takeIf { it.isNotEmpty() }?.let {
                // Glide circle-crops the loaded photo and shows the placeholder if loading fails.
                Glide.with(requireContext())
                    .load(it)
                    .apply(RequestOptions().error(drawable).circleCrop())
                    .into(imageViewProfile)
            } ?: run {
                imageViewProfile.setImageDrawable(drawable)
            }
        }
    }

    // Adapter click on the top or grid list opens the details screen
    private fun setUpApplicationDetailsActivity(it: App?) = it?.let {
        // A null app opens nothing; otherwise its package name, class name and name travel under
        // the standard TITLE, INTENT and REFERRER extra keys.
        val intent = Intent(requireActivity(), DetailsActivity::class.java).apply {
            action = DETAILS_ACTION
            putExtra(Intent.EXTRA_TITLE, it.packageName)
            putExtra(Intent.EXTRA_INTENT, it.className)
            putExtra(Intent.EXTRA_REFERRER, it.name)
        }
        // Does nothing when the fragment is no longer attached to an activity.
        getActivity()?.startActivity(intent)
    }

    private fun populateGroup(myMuscleModel: MutableList<MyMuscleModel>?) {
        // Passes the list straight to the adapter; null is forwarded as is.
        itemMuscleGroupAdapter.submitList(myMuscleModel)
    }

    /**
     * A null or empty list returns early, keeping the previous contents.
     */
    private fun populateAppList(appList: List<App>?) = appList?.let {
        if (it.isEmpty()) return@let
        // Each adapter gets its own ArrayList copy, and notifyDataSetChanged redraws the whole
        // list.
        topAdapter.items = ArrayList(it)
        topAdapter.notifyDataSetChanged()
        gridAdapter.items = ArrayList(it)
        gridAdapter.notifyDataSetChanged()
    }

    private fun muscleGroupClick(@Suppress("UNUSED_PARAMETER") view: View, position: Int) {
        // The position must be within the adapter's current list; the item's image, title and
        // description go out as extras.
        val musclePart = itemMuscleGroupAdapter.currentList?.get(position)
        musclePart?.let {
            val intent = Intent(activity, MuscleDescriptionActivity::class.java).apply {
                action = MUSCLE_GROUP_DESCRIPTION_ACTION
                putExtra(Intent.EXTRA_TITLE, it.image)
                putExtra(Intent.EXTRA_TEXT, it.title)
                putExtra(Intent.EXTRA_INDEX, it.description)
                // The clicked position is sent along under EXTRA_LOCAL_ONLY.
                putExtra(Intent.EXTRA_LOCAL_ONLY, position)
            }
            activity?.startActivity(intent)
        }
    }

    /**
     * The position is ignored; every "see all" click sends the integer 1 under EXTRA_TITLE.
     */
    private fun seeAllClick(@Suppress("UNUSED_PARAMETER") position: Int) {
        val intent = Intent(activity, MuscleGroupActivity::class.java).apply {
            putExtra(Intent.EXTRA_TITLE, 1)
        }
        activity?.startActivity(intent)
    }
}
