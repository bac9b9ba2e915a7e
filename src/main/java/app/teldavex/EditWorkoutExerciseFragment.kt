/*
 * Shows a bottom-sheet dialog for editing one workout exercise: its series rows, rest time, note
 * and series-type tab. The fragment also builds its dependency-injection component and context
 * wrapper by hand. onAttach builds the wrapped context and pulls three trackers from the
 * application component. onCreateView inflates the layout, checks a fixed list of view ids and
 * builds the ScreenBinding. onViewCreated reads the exercise from the arguments, fills the header,
 * the rows, the rest time and the note, then selects the tab that matches the stored series type.
 * setSeriesCount and selectSerieType both read the current rows back from seriesAdapter before
 * refilling it, so neither may run before onViewCreated has created that adapter.
 */
package app.teldavex

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.billing2.AppHelpers
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.catalog2.ExerciseHelper
import app.chronometer.ui.BottomSheetShowListener
import app.db.DatabaseHelper
import app.di.AppComponent2 as ApplicationComponentImpl
import app.di.SubComponent as FragmentComponentImpl
import app.events2.AppEventTracker
import app.holder.MultiHolder
import app.listeners.ViewClickHandler
import app.editor.SwitchDelegate
import app.ui.bindings.ScreenBinding
import app.ui.sheet.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import app.util6.WorkoutUtils
import app.workout.exercises.ImageTintListener
import appsflyer.AppsFlyerEventTracker
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import compat.ColorResolver
import injection.GeneratedComponentHolder
import injection.ComponentManager
import managers.InjectedContextWrapper
import managers.ViewModelFactories
import java.io.Serializable
import java.util.Calendar

/**
 * A bottom-sheet fragment that also implements GeneratedComponentHolder, so generatedComponent can
 * hand out the lazily built component that injectDependencies reads from.
 */
@Deprecated("")
open class EditWorkoutExerciseFragment :
    BaseDialogFragment(),
    GeneratedComponentHolder {
    /**
     * Assigned at the end of onCreateView; any method that touches it earlier fails with an
     * uninitialized lateinit error.
     */
    lateinit var binding: ScreenBinding

    /**
     * Read from the "workoutExercise" argument in onViewCreated; for a new catalog exercise, its
     * type_serie is overwritten there.
     */
    var workoutExercise: WorkoutExercise? = null
    /**
     * Created in onViewCreated after the arguments are loaded. setSeriesCount and selectSerieType
     * use it, so they must only be called after that point.
     */
    lateinit var seriesAdapter: MultiHolder
    /**
     * Holds either a UserExercise from the database or an InternalExerciseInfo from the catalog;
     * onViewCreated branches on which one it is to fill the header.
     */
    var exerciseInfo: Serializable? = null

    /**
     * Copied from the "isWorkoutRunning" argument in onViewCreated.
     */
    var isWorkoutRunning = false
    /** Set when the sheet edits an exercise of a running WorkoutAssistantActivity: its save goes there. */
    var utilityHelper: app.listeners.ApplyClickListener? = null
    /**
     * Computed in onViewCreated from the stored activation expiry and two stored flags.
     */
    var isPro = false
    /**
     * Sub tab of main tab 1, or -1 while none has been chosen. Only selectSerieType changes it,
     * and only while tab 1 is active, so it keeps its last value when another main tab is picked.
     */
    var selectedSubtype = -1
    /**
     * Series type index that selectSerieType last passed to populateSerieViews; it stays -1 until
     * a main tab in 0 to 3 has been selected.
     */
    var serieType = -1
    /**
     * Main type tab from 0 to 3, or -1 before the first selectSerieType call.
     */
    var selectedType = -1
    /**
     * Row count last set through setSeriesCount.
     */
    var lastPosition = -1
    /**
     * Taken from the "positionExtraSerie" argument, or -1 when that argument is absent.
     */
    var serieExtraPosition = -1

    // Dependency Injection
    var contextWrapper: InjectedContextWrapper? = null
    /**
     * Set from AppHelpers when the wrapper is first built; getContext uses it to decide whether to
     * return the wrapper even when there is no host context.
     */
    var contextInjected = false
    /**
     * Monitor for the double-checked creation of componentManager in generatedComponent.
     */
    val lock = Any()

    /**
     * Volatile, so the unsynchronized first null check in generatedComponent sees a manager that
     * another thread has written.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    /**
     * Lets injectDependencies fetch the trackers once, even though both onAttach overloads call
     * it.
     */
    var injectionDone = false
    lateinit var analyticsTracker: EventTracker
    lateinit var screenLogger: AppEventTracker
    /**
     * Holds the AppsFlyerEventTracker taken from attributionTracker in injectDependencies.
     */
    lateinit var viewModelFactory: AppsFlyerEventTracker

    /**
     * Resizes the series list to count rows and shows count in valueText. It reads the current
     * rows back from the adapter, pads with copies of the last row's two values (0 and 0 when the
     * list is empty) and trims from the end. Example: rows (20,10),(25,8) with count 4 give
     * (20,10),(25,8),(25,8),(25,8); the same rows with count 1 give (20,10). The adapter is then
     * refilled with the current serieType.
     */
    fun setSeriesCount(count: Int) {
        lastPosition = count
        binding.valueText.text = count.toString()
        val series = seriesAdapter.collectSerieValues()
        val lastWeight = if (series.isEmpty()) 0f else series.elementAt(series.lastIndex).value1
        val lastReps = if (series.isEmpty()) 0f else series.elementAt(series.lastIndex).value2

        // Add missing series
        for (i in series.size until count) {
            series.add(WorkoutExerciseSerie(lastWeight, lastReps))
        }

        // Removes series.size minus count rows from the end. Example: size 5 and count 3 run for i
        // = 5 and i = 4, which leaves 3 rows. When count is at or above the size, the range is
        // empty.
        for (i in series.size downTo (count + 1)) {
            series.removeAt(series.lastIndex)
        }

        // Uses whatever serieType holds at this moment; when onViewCreated calls this method,
        // selectSerieType has not run yet, so the value is still -1.
        seriesAdapter.populateSerieViews(serieType, series)
    }

    /**
     * Rounds the seconds down to a multiple of 5 and shows the result in dateText: 63 gives 60,
     * and 65 stays 65. Only the text changes; no field stores the value.
     */
    fun setRestTime(timeInSeconds: Int) {
        val time = timeInSeconds % 5
        val roundedTime = if (time == 0) timeInSeconds else (timeInSeconds - time)
        binding.dateText.text = roundedTime.toString()
    }

    /**
     * Highlights the chosen main tab, and the chosen sub tab under tab 1. It shows or hides the
     * sub-tab row, maps the pair to a series type and refills the adapter with zero rows. Only the
     * row count survives; the values already entered are discarded.
     */
    fun selectSerieType(
        mainType: Int,
        subType: Int,
    ) {
        // Don't do anything if nothing is changing
        if (mainType == selectedType && subType == selectedSubtype) {
            return
        }
        // The main selection is stored before styling; the sub selection is stored only inside the
        // tab-1 branch below.
        selectedType = mainType

        // Reset state
        // Type Tab
        (binding.bottomCard as MaterialCardView).strokeColor =
            ColorResolver.getColor(context, R.color.holo_bookmark)
        binding.timeText.setTextColor(ColorResolver.getColor(context, R.color.day))
        (binding.imageView as MaterialCardView).strokeColor =
            ColorResolver.getColor(context, R.color.holo_bookmark)
        binding.totalText.setTextColor(ColorResolver.getColor(context, R.color.day))
        (binding.topCard as MaterialCardView).strokeColor =
            ColorResolver.getColor(context, R.color.holo_bookmark)
        binding.summaryText.setTextColor(ColorResolver.getColor(context, R.color.day))
        (binding.leftGroup as MaterialCardView).strokeColor =
            ColorResolver.getColor(context, R.color.holo_bookmark)
        binding.detailText.setTextColor(ColorResolver.getColor(context, R.color.day))

        // Apply changes according to selection
        when (mainType) {
            0 -> {
                (binding.bottomCard as MaterialCardView).strokeColor =
                    ColorResolver.getColor(context, R.color.night_alt)
                binding.timeText.setTextColor(ColorResolver.getColor(context, R.color.night_alt))
            }

            1 -> {
                (binding.imageView as MaterialCardView).strokeColor =
                    ColorResolver.getColor(context, R.color.night_alt)
                binding.totalText.setTextColor(ColorResolver.getColor(context, R.color.night_alt))
            }

            2 -> {
                (binding.topCard as MaterialCardView).strokeColor =
                    ColorResolver.getColor(context, R.color.night_alt)
                binding.summaryText.setTextColor(ColorResolver.getColor(context, R.color.night_alt))
            }

            3 -> {
                (binding.leftGroup as MaterialCardView).strokeColor =
                    ColorResolver.getColor(context, R.color.night_alt)
                binding.detailText.setTextColor(ColorResolver.getColor(context, R.color.night_alt))
            }
        }
        // The sub-tab styling is redone only when the sub selection changes. The sub-tab container
        // is shown for tab 1 and hidden for any other tab.
        if (selectedType == 1) {
            if (subType != selectedSubtype) {
                selectedSubtype = subType

                // Types Sub Tab
                (binding.rightGroup as MaterialCardView).strokeColor =
                    ColorResolver.getColor(context, R.color.holo_bookmark)
                binding.noteText.setTextColor(ColorResolver.getColor(context, R.color.day))
                (binding.frameLayout as MaterialCardView).strokeColor =
                    ColorResolver.getColor(context, R.color.holo_bookmark)
                binding.hintText.setTextColor(ColorResolver.getColor(context, R.color.day))

                // A subType other than 0 or 1 leaves both sub tabs unselected, but it is still
                // stored.
                when (subType) {
                    0 -> {
                        (binding.rightGroup as MaterialCardView).strokeColor =
                            ColorResolver.getColor(context, R.color.night_alt)
                        binding.noteText.setTextColor(ColorResolver.getColor(context, R.color.night_alt))
                    }

                    1 -> {
                        (binding.frameLayout as MaterialCardView).strokeColor =
                            ColorResolver.getColor(context, R.color.night_alt)
                        binding.hintText.setTextColor(ColorResolver.getColor(context, R.color.night_alt))
                    }
                }
            }
            binding.containerLayout.visibility = View.VISIBLE
        } else {
            binding.containerLayout.visibility = View.GONE
        }
        // Convert to real type index
        val newType =
            when (selectedType) {
                0 -> 0
                1 -> if (selectedSubtype == 0) 2 else 1
                2 -> 4
                3 -> 3
                else -> -1
            }
        // An unknown main type stops here, so serieType and the rows stay as they were.
        if (newType < 0) {
            return
        }
        // Save selection and update series layout
        serieType = newType
        // Builds as many zero rows as the adapter currently holds; for example, 4 filled rows
        // become 4 rows of (0,0) in the new layout.
        val newSeries = ArrayList<WorkoutExerciseSerie>()
        val oldSize = seriesAdapter.collectSerieValues().size
        for (i in 0 until oldSize) {
            newSeries.add(WorkoutExerciseSerie(0.0f, 0.0f))
        }
        seriesAdapter.populateSerieViews(newType, newSeries)
    }

    /**
     * Builds the wrapper around the host context on the first call only; later calls keep that
     * first wrapper.
     */
    fun initContext() {
        if (contextWrapper == null) {
            contextWrapper =
                InjectedContextWrapper(super.getContext(), this)
            // The flag is read from the same host context that was handed to the wrapper.
            contextInjected = AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }
    }

    /**
     * Pulls the three trackers from the application component, reached through generatedComponent.
     * The cast chain requires that component to be both an EditWorkoutExerciseFragmentInjector and
     * a FragmentComponentImpl. The flag is set before the lookups, so a lookup that throws is not
     * retried on a later attach.
     */
    fun injectDependencies() {
        if (!injectionDone) {
            injectionDone = true
            val appComponent: ApplicationComponentImpl =
                ((generatedComponent() as EditWorkoutExerciseFragmentInjector) as FragmentComponentImpl).applicationComponent
            analyticsTracker = appComponent.analyticsProvider.get() as EventTracker
            screenLogger = appComponent.metaEventsProvider.get() as AppEventTracker
            viewModelFactory = appComponent.attributionTracker.get() as AppsFlyerEventTracker
        }
    }

    // Fades out the info card when it is fully visible
    fun fadeOutInfoCard() {
        // An alpha of exactly 1.0 is required, so calls made during or after the fade do nothing
        // and do not restart it. The fade lasts 500 ms.
        if ((binding.builder4 as MaterialCardView).alpha == 1.0f) {
            (binding.builder4 as MaterialCardView).animate().alpha(0.0f).setDuration(500L)
                .setInterpolator(AccelerateInterpolator()).start()
        }
    }

    /**
     * Lazily creates one ComponentManager per fragment using double-checked locking. The outer
     * check skips the lock once the manager exists; the inner check stops two threads that both
     * saw null from creating two managers.
     */
    final override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = ComponentManager(this)
                }
            }
        }

        // The manager is non-null here, because each path above either found it or assigned it.
        return this.componentManager!!.generatedComponent()
    }

    /**
     * Returns the injected wrapper instead of the host context, so any code calling getContext
     * receives the wrapper. With no host context and the flag off, it returns null, as a detached
     * fragment does.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initContext()
        return contextWrapper
    }

    /**
     * Routes view-model creation through ViewModelFactories and passes the default factory along
     * to it.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return ViewModelFactories.fragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    /**
     * The base attach runs first, so super.getContext is available when initContext builds the
     * wrapper.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        injectDependencies()
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the sheet with the app's bottom-sheet theme. When setupBottomSheetWindow returns
        // no window, the background is left unchanged.
        val dialog = SheetDialog(requireContext(), (R.style.AppBottomSheetDialogTheme))
        val window = WorkoutUtils.setupBottomSheetWindow(dialog, dialog.behavior)
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.sheet_window_background)
        }
        dialog.setOnShowListener(BottomSheetShowListener(1))
        return dialog
    }

    /**
     * Inflates the layout without attaching it, then looks up a fixed list of ids. The first
     * missing id throws a NullPointerException that names its resource, in the form
     * package:id/entry. Some views are only checked for presence; the others are kept and passed
     * to ScreenBinding in a fixed order.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val view =
            inflater.inflate(
                R.layout.screen_edit_workout_exercise,
                container,
                false,
            )

        // A presence-only check: the view is not kept, but a layout that lacks it fails here
        // rather than later.
        if (view.findViewById<AppBarLayout?>(R.id.toolbarLayout) == null) {
            val missingId = R.id.toolbarLayout
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<Barrier?>(R.id.editTextWithCard) == null) {
            val missingId = R.id.editTextWithCard
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<MaterialCardView?>(R.id.bottomCard) == null) {
            val missingId = R.id.bottomCard
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val bottomLeftCard = view.findViewById<MaterialCardView?>(R.id.bottomLeftCard)
        if (bottomLeftCard == null) {
            val missingId = R.id.bottomLeftCard
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val bottomRight2Card = view.findViewById<MaterialCardView?>(R.id.bottomRight2Card)
        if (bottomRight2Card == null) {
            val missingId = R.id.bottomRight2Card
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<CardView?>(R.id.bottomSideCard) == null) {
            val missingId = R.id.bottomSideCard
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val cardView = view.findViewById<MaterialCardView?>(R.id.cardView)
        if (cardView == null) {
            val missingId = R.id.cardView
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val cardView2 = view.findViewById<MaterialCardView?>(R.id.cardView2)
        if (cardView2 == null) {
            val missingId = R.id.cardView2
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val topCard = view.findViewById<MaterialCardView?>(R.id.topCard)
        if (topCard == null) {
            val missingId = R.id.topCard
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val cardView4 = view.findViewById<MaterialCardView?>(R.id.cardView4)
        if (cardView4 == null) {
            val missingId = R.id.cardView4
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<MaterialCardView?>(R.id.cardView5) == null) {
            val missingId = R.id.cardView5
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val cardView6 = view.findViewById<MaterialCardView?>(R.id.cardView6)
        if (cardView6 == null) {
            val missingId = R.id.cardView6
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val clParent = view.findViewById<ConstraintLayout?>(R.id.clParent)
        if (clParent == null) {
            val missingId = R.id.clParent
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val componentDefsaveButton =
            view.findViewById<CompCtaButtonDefault?>(R.id.componentDefsaveButton)
        if (componentDefsaveButton == null) {
            val missingId = R.id.componentDefsaveButton
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<Guideline?>(R.id.guideline) == null) {
            val missingId = R.id.guideline
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<HorizontalScrollView?>(R.id.horizontalScrollView2) == null) {
            val missingId = R.id.horizontalScrollView2
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<AppCompatImageView?>(R.id.icon) == null) {
            val missingId = R.id.icon
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val ivAdvanced = view.findViewById<AppCompatImageView?>(R.id.ivAdvanced)
        if (ivAdvanced == null) {
            val missingId = R.id.ivAdvanced
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<LinearLayout?>(R.id.layoutActionContext) == null) {
            val missingId = R.id.layoutActionContext
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<LinearLayout?>(R.id.layoutProUpdate) == null) {
            val missingId = R.id.layoutProUpdate
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val llInfo = view.findViewById<LinearLayout?>(R.id.llInfo)
        if (llInfo == null) {
            val missingId = R.id.llInfo
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<NestedScrollView?>(R.id.nestedScroll) == null) {
            val missingId = R.id.nestedScroll
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val noteEditText = view.findViewById<TextInputEditText?>(R.id.noteEditText)
        if (noteEditText == null) {
            val missingId = R.id.noteEditText
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<TextInputLayout?>(R.id.noteTextLayout) == null) {
            val missingId = R.id.noteTextLayout
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val textView10 = view.findViewById<MaterialTextView?>(R.id.textView10)
        if (textView10 == null) {
            val missingId = R.id.textView10
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val textView11 = view.findViewById<MaterialTextView?>(R.id.textView11)
        if (textView11 == null) {
            val missingId = R.id.textView11
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val textView12 = view.findViewById<MaterialTextView?>(R.id.textView12)
        if (textView12 == null) {
            val missingId = R.id.textView12
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<MaterialTextView?>(R.id.textView14) == null) {
            val missingId = R.id.textView14
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val textView15 = view.findViewById<MaterialTextView?>(R.id.textView15)
        if (textView15 == null) {
            val missingId = R.id.textView15
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<MaterialTextView?>(R.id.textView16) == null) {
            val missingId = R.id.textView16
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val textView18 = view.findViewById<MaterialTextView?>(R.id.textView18)
        if (textView18 == null) {
            val missingId = R.id.textView18
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val textView19 = view.findViewById<MaterialTextView?>(R.id.textView19)
        if (textView19 == null) {
            val missingId = R.id.textView19
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<MaterialTextView?>(R.id.textView20) == null) {
            val missingId = R.id.textView20
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<TextView?>(R.id.textViewHint) == null) {
            val missingId = R.id.textViewHint
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<MaterialTextView?>(R.id.textViewMiddle) == null) {
            val missingId = R.id.textViewMiddle
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val txtCapitalize = view.findViewById<MaterialTextView?>(R.id.txtCapitalize)
        if (txtCapitalize == null) {
            val missingId = R.id.txtCapitalize
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val txtExercise = view.findViewById<MaterialTextView?>(R.id.txtExercise)
        if (txtExercise == null) {
            val missingId = R.id.txtExercise
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val txtExtraSets = view.findViewById<MaterialTextView?>(R.id.txtExtraSets)
        if (txtExtraSets == null) {
            val missingId = R.id.txtExtraSets
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val txtKg = view.findViewById<MaterialTextView?>(R.id.txtKg)
        if (txtKg == null) {
            val missingId = R.id.txtKg
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (view.findViewById<MaterialTextView?>(R.id.txtLbs) == null) {
            val missingId = R.id.txtLbs
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val txtMinutes = view.findViewById<MaterialTextView?>(R.id.txtMinutes)
        if (txtMinutes == null) {
            val missingId = R.id.txtMinutes
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val txtMultiTime = view.findViewById<MaterialTextView?>(R.id.txtMultiTime)
        if (txtMultiTime == null) {
            val missingId = R.id.txtMultiTime
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val topToolbar = view.findViewById<MaterialToolbar?>(R.id.topToolbar)
        if (topToolbar == null) {
            val missingId = R.id.topToolbar
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The layout's root must be a ConstraintLayout, or the cast throws ClassCastException. The
        // root becomes both the binding root and the view this method returns.
        val buttonsLayout = view as ConstraintLayout
        val txtMultiWeight = view.findViewById<MaterialTextView?>(R.id.txtMultiWeight)
        if (txtMultiWeight == null) {
            val missingId = R.id.txtMultiWeight
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val txtRepetitions = view.findViewById<MaterialTextView?>(R.id.txtRepetitions)
        if (txtRepetitions == null) {
            val missingId = R.id.txtRepetitions
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val txtSeconds = view.findViewById<MaterialTextView?>(R.id.txtSeconds)
        if (txtSeconds == null) {
            val missingId = R.id.txtSeconds
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val txtTime = view.findViewById<MaterialTextView?>(R.id.txtTime)
        if (txtTime == null) {
            val missingId = R.id.txtTime
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val layoutCompat = view.findViewById<LinearLayoutCompat?>(R.id.layoutCompat)
        if (layoutCompat == null) {
            val missingId = R.id.layoutCompat
            val resourceName =
                view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        // The arguments must follow ScreenBinding's constructor order; swapping two views of the
        // same type would still compile but bind the wrong widgets.
        binding =
            ScreenBinding(
                buttonsLayout,
                bottomLeftCard,
                bottomRight2Card,
                cardView,
                cardView2,
                topCard,
                cardView4,
                cardView6,
                clParent,
                componentDefsaveButton,
                ivAdvanced,
                llInfo,
                noteEditText,
                textView10,
                textView11,
                textView12,
                textView15,
                textView18,
                textView19,
                txtCapitalize,
                txtExercise,
                txtExtraSets,
                txtKg,
                txtMinutes,
                txtMultiTime,
                topToolbar,
                txtMultiWeight,
                txtRepetitions,
                txtSeconds,
                txtTime,
                layoutCompat,
            )
        return buttonsLayout
    }

    /**
     * Clones the inflater with a wrapped context, so views inflated through this fragment see the
     * injected context.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(InjectedContextWrapper(inflater, this))
    }

    /**
     * Empties the options menu while this fragment takes part in it.
     */
    final override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    /**
     * Loads the arguments, fills the header and series, then selects the tab. The order matters:
     * selectSerieType needs seriesAdapter, and the last populateSerieViews call restores the
     * values that selectSerieType replaces with zeros.
     */
    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )
        (binding.topToolbar as MaterialToolbar).setTitle(R.string.auto_align_exercise)
        (binding.topToolbar as MaterialToolbar).setNavigationOnClickListener(ViewClickHandler(this, 25))

        // Init Tracker
        (analyticsTracker as FirebaseEventLogger).registerSimpleEvent("edit_workout_exercise_screen")
        screenLogger.logScreenEvent("edit_workout_exercise_screen")
        // Load Workout Data
        try {
            // arguments!! throws a NullPointerException when the fragment has no arguments; the
            // catch below turns that into a toast and a dismiss.
            workoutExercise = arguments!!.getSerializable("workoutExercise") as WorkoutExercise?
            isWorkoutRunning = arguments!!.getBoolean("isWorkoutRunning")
            serieExtraPosition = arguments!!.getInt("positionExtraSerie", -1)

            // Without an exercise, the method returns here, before seriesAdapter is created and
            // before any click listener is set.
            if (workoutExercise == null) return

            // A non-empty id_user_exercise means a user-created exercise loaded from the database;
            // otherwise the catalog entry for tag_app_exercise is used.
            if (!workoutExercise!!.id_user_exercise.equals("")) {
                exerciseInfo = DatabaseHelper(requireContext()).getUserExercise(workoutExercise!!.id_user_exercise)
            } else {
                exerciseInfo = ExerciseHelper.getExerciseInfo(workoutExercise!!.tag_app_exercise, context)

                // A new exercise takes the series type of its catalog exercise
                if (workoutExercise!!.id.equals("")) {
                    // An empty id means the exercise has not been saved yet. Its type_serie is
                    // taken from the catalog category of its tag, so the tab selected later
                    // matches that category.
                    workoutExercise!!.type_serie = ExerciseHelper.getCategory((exerciseInfo as InternalExerciseInfo).tagExercise)
                }
            }
        } catch (e: NullPointerException) {
            // The catch ends setup. The steps below do not run after dismiss is requested.
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
            dismiss()
            return
        }

        // Init Adapter
        seriesAdapter =
            MultiHolder(context as InjectedContextWrapper?, binding.sectionView as LinearLayout, this, 29, 0.toByte())

        // context here is the wrapper returned by getContext; the !! throws if it is null.
        val proContext = context!!
        val sharedPref = proContext.getSharedPreferences(proContext.packageName, 0)
        // The user counts as Pro when the current time is before the stored expiry, or when either
        // stored flag is true. The -1 default makes the time test fail when no expiry is stored.
        val activationExpiry = WorkoutUtils.getLongPreference(proContext, 0, "data_codigo_ativacao", -1L)
        isPro = Calendar.getInstance().timeInMillis < activationExpiry ||
            sharedPref.getBoolean("isLifetimePro", false) ||
            sharedPref.getBoolean("isPRO", false)

        // Add Click Listeners
        binding.timeText.setOnClickListener(PremiumClickListener(this, 4))
        binding.totalText.setOnClickListener(PremiumClickListener(this, 5))
        binding.summaryText.setOnClickListener(PremiumClickListener(this, 6))
        binding.detailText.setOnClickListener(PremiumClickListener(this, 7))

        binding.noteText.setOnClickListener(PremiumClickListener(this, 8))
        binding.hintText.setOnClickListener(PremiumClickListener(this, 9))

        binding.testText.setOnClickListener(PremiumClickListener(this, 10))
        (binding.diyText as MaterialTextView).setOnClickListener(PremiumClickListener(this, 11))
        (binding.msgText as MaterialTextView).setOnClickListener(PremiumClickListener(this, 12))
        (binding.guidanceText as MaterialTextView).setOnClickListener(PremiumClickListener(this, 0))
        binding.questionText.setOnClickListener(PremiumClickListener(this, 1))

        binding.countText.setOnClickListener(PremiumClickListener(this, 2))

        // Load Exercise Data
        if (exerciseInfo is UserExercise) {
            // A user exercise shows its name and an image from getImageUri, with a placeholder
            // until the load finishes.
            val userExercise = exerciseInfo as UserExercise
            binding.labelText.text = userExercise.name

            Glide
                .with(requireContext())
                .load(AppHelpers.getImageUri(requireContext(), userExercise.id))
                .placeholder(R.drawable.bg_action_green)
                .addListener(
                    ImageTintListener(this, 1),
                )
                .into(binding.icon)

            // Empty details hide the text line; non-empty details are shown as they are.
            if (userExercise.details.equals("")) {
                binding.titleText.visibility = View.GONE
            } else {
                binding.titleText.text = userExercise.details
            }
        } else if (exerciseInfo is InternalExerciseInfo) {
            val exerciseInfo = exerciseInfo as InternalExerciseInfo
            binding.labelText.text = exerciseInfo.nome

            WorkoutUtils.loadExerciseImage(exerciseInfo, Glide.with(requireContext())).into(binding.icon)

            if (exerciseInfo.descricao.equals("")) {
                binding.titleText.visibility = View.GONE
            } else {
                // Skip the first two lines of the description
                val descricao = exerciseInfo.descricao
                // Drops the text up to and including the first two line breaks: "Title\nSub\nBody"
                // becomes "Body". With no line break, indexOf returns -1, the +1 gives 0 and the
                // text is kept whole; with one break, only the first line is dropped.
                val afterFirstLine = descricao.substring(descricao.indexOf("\n") + 1)
                binding.titleText.text = afterFirstLine.substring(afterFirstLine.indexOf("\n") + 1)
            }
        }

        (binding.builder4 as MaterialCardView).setOnClickListener(PremiumClickListener(this, 3))

        binding.builder7.setOnCompCtaClickListener(SwitchDelegate(this, 19))

        // Get series list
        val series = WorkoutExerciseSerie.getListSeries(workoutExercise!!.list_series)

        // Check if it has any data
        if (series.isEmpty()) {
            // An exercise with no stored rows starts with three rows of (0,0).
            series.add(WorkoutExerciseSerie(0.0f, 0.0f))
            series.add(WorkoutExerciseSerie(0.0f, 0.0f))
            series.add(WorkoutExerciseSerie(0.0f, 0.0f))
        }

        // Init Rest Time
        if (workoutExercise!!.rest_time > 0L) {
            // A positive stored rest time is converted to Int and then rounded down to a multiple
            // of 5; otherwise the display starts at 60.
            setRestTime(workoutExercise!!.rest_time.toInt())
        } else {
            setRestTime(60)
        }

        // Init Note
        (binding.noteEditText as TextInputEditText).setText(workoutExercise!!.note)

        // Set Series Type
        seriesAdapter.populateSerieViews(workoutExercise!!.type_serie, series)

        // The count equals the list size, so this repaints without adding or removing rows; it
        // also sets lastPosition.
        setSeriesCount(series.size)

        // Set Categories
        if (workoutExercise!!.type_serie == 0) {
            // These branches apply the inverse of selectSerieType's mapping: type 1 selects tab
            // (1,1), type 2 selects (1,0) and type 4 selects tab 2. Any other stored value leaves
            // no tab selected.
            selectSerieType(0, -1)
        } else if (workoutExercise!!.type_serie == 1) {
            selectSerieType(1, 1)
        } else if (workoutExercise!!.type_serie == 2) {
            selectSerieType(1, 0)
        } else if (workoutExercise!!.type_serie == 4) {
            selectSerieType(2, -1)
        } else if (workoutExercise!!.type_serie == 3) {
            selectSerieType(3, -1)
        }

        // selectSerieType replaced every row with (0,0); refilling with the parsed list restores
        // the stored values under the stored type.
        seriesAdapter.populateSerieViews(workoutExercise!!.type_serie, series)
    }

    /**
     * Checks that the fragment is not attached to an activity other than the one its wrapper was
     * built from, then runs the same setup as the Context overload. When both overloads run for
     * one attach, initContext and injectDependencies each do their work only once.
     */
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        AppHelpers.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.",
        )
        initContext()
        injectDependencies()
    }
}
