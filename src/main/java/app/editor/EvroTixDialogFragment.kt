/*
 * Shows a workout-finish summary as an expanded bottom sheet. It loads the exercises of the day
 * named in its WorkoutInfoModel argument and wraps each one in a WorkoutExerciseItem for a
 * MultiViewAdapter. WorkoutClickHandler handles the start-time field, the selection card and the
 * toolbar, calling back into submitExercises and updateSelectionColors. Those two methods share
 * the expanded flag and the two exercise lists. onCreateView must bind the views before
 * onViewCreated uses them.
 */
package app.editor

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.binding.ContentBinding
import app.evrotix.adapter.WorkoutExerciseItem
import app.db.DatabaseHelper
import app.events2.AppEventTracker
import app.ui.adapters.MultiViewAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util6.WorkoutUtils
import app.workout2.WorkoutInfoModel
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import androidx.core.content.ContextCompat as ColorResolver
import javax.inject.Inject
import news.adapter.EndDialogListener

class EvroTixDialogFragment : HiltInjectedFragment() {

    /**
     * Rows loaded from DatabaseHelper in onViewCreated. Every selection toggle rebuilds the
     * adapter items from these.
     */
    val exercises = arrayListOf<WorkoutExercise>()
    /**
     * Adapter items derived from exercises. submitExercises clears and refills this same list
     * instance before passing it on.
     */
    val selectedExercises = arrayListOf<WorkoutExerciseItem>()
    /**
     * Replaced from the "workoutInfoModel" argument. This default is kept only when the fragment
     * has no arguments.
     */
    var workoutInfo: WorkoutInfoModel = WorkoutInfoModel("", "", "", "", "", -1, -1, "", "")
    /**
     * True while every item is marked selected. It starts true to match the first submitExercises
     * call and is flipped by WorkoutClickHandler kind 1.
     */
    var expanded = true
    lateinit var adapter: MultiViewAdapter
    var binding: ContentBinding? = null
    var startTime: Long = 0L
    var exerciseAdapter: ResultListener? = null
    /** Set by the day card menu (SwitchDispatcher): ActionDispatcher kind 27 for the activity, SwitchDelegate kind 5 for the fragment. */
    var onListening: Any? = null
    @Inject
    lateinit var registerMetaEvents: AppEventTracker
    @Inject
    lateinit var registerFirebaseEvents: EventTracker


    /**
     * Applies the background drawable only if setupBottomSheetWindow returns non-null. Forcing
     * STATE_EXPANDED opens the sheet at full height instead of its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = R5.h_2(requireContext(), R.style.CustomBottomSheetDialogTheme)

        val bottomSheet = WorkoutUtils.setupBottomSheetDialog(dialog, "dialog", dialog, "dialog")
        val configuration = WorkoutUtils.setupBottomSheetWindow(dialog,bottomSheet)
        configuration?.setBackgroundDrawableResource(2131100893)
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558584, container, false)
        // Bind the layout's views; fails with the id of the first one missing
        var missingId = 2131361904
        if (e_2.o(view, 2131361904) as AppBarLayout? != null) {
            missingId = 2131362045
            val card = e_2.o(view, 2131362045) as CardView?
            if (card != null) {
                missingId = 2131362328
                val ctaButton = e_2.o(view, 2131362328) as CompCtaButtonDefault?
                if (ctaButton != null) {
                    missingId = 2131363178
                    if (e_2.o(view, 2131363178) as LinearLayout? != null) {
                        missingId = 2131363191
                        if (e_2.o(view, 2131363191) as ConstraintLayout? != null) {
                            missingId = 2131363608
                            val recyclerView = e_2.o(view, 2131363608) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = 2131364498
                                val inputLayout = e_2.o(view, 2131364498) as TextInputLayout?
                                if (inputLayout != null) {
                                    missingId = 2131363927
                                    val label = e_2.o(view, 2131363927) as TextView?
                                    if (label != null) {
                                        missingId = 2131363988
                                        val editText = e_2.o(view, 2131363988) as TextInputEditText?
                                        if (editText != null) {
                                            missingId = 2131364324
                                            if (e_2.o(view, 2131364324) as TextView? != null) {
                                                missingId = 2131364603
                                                val toolbar = e_2.o(view, 2131364603) as MaterialToolbar?
                                                if (toolbar != null) {
                                                    // Reached only when all eleven lookups succeed. The
                                                    // root must be a ConstraintLayout or this cast
                                                    // throws.
                                                    val root = view as ConstraintLayout
                                                    binding = ContentBinding(root, card, ctaButton, recyclerView, inputLayout, label, editText, toolbar)
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("finish_workout_resume_screen")
        // The Firebase call just above needs the injected EventTracker to be a
        // FirebaseEventLogger; otherwise its cast throws.
        registerMetaEvents.logScreenEvent("finish_workout_resume_screen")

        arguments?.let {
            workoutInfo = it.getSerializable("workoutInfoModel") as WorkoutInfoModel
        }

        // The current time is taken once. Its e_2.g text fills the start-time field, and the raw
        // millis go into the startTime field, which this local shadows.
        val startTime =  System.currentTimeMillis()
        (binding!!.listeners as TextInputLayout).editText?.setText(e_2.g(startTime))
        this.startTime = startTime

        // Must be assigned before submitExercises below, because adapter is lateinit.
        adapter = MultiViewAdapter(requireContext(), SwitchDelegate(this, 0))

        (binding!!.extra as RecyclerView).adapter = adapter
        // workoutInfo must already hold the argument, since its workoutDayId picks the rows loaded
        // here.
        exercises.addAll(DatabaseHelper(requireContext()).getWorkoutExercisesByDay(workoutInfo.workoutDayId))

        // The first render marks every item selected and colours the card to match expanded's
        // starting value, true.
        submitExercises(exercises,true)
        updateSelectionColors(expanded)

        (binding!!.store as TextInputEditText).setOnClickListener(WorkoutClickHandler(this,0))
        (binding!!.secondary as CardView).setOnClickListener(WorkoutClickHandler(this,1))

        (binding!!.container as CompCtaButtonDefault).setOnCompCtaClickListener(EndDialogListener(this,4))
        (binding!!.callback as MaterialToolbar).setNavigationOnClickListener(WorkoutClickHandler(this,2))
    }

    /**
     * Rebuilds the items from scratch: one WorkoutExerciseItem per exercise, all with the same
     * isSelected value, so choices made on single items are not kept across calls. An empty list
     * hands over an empty selectedExercises.
     */
    fun submitExercises(exercises: ArrayList<WorkoutExercise>, isSelected: Boolean){
        selectedExercises.clear()
        exercises.forEach { exercise ->
            val workoutExerciseItem = WorkoutExerciseItem()
            workoutExerciseItem.exercise = exercise
            workoutExerciseItem.isSelected = isSelected
            selectedExercises.add(workoutExerciseItem)
        }
        adapter.updateWorkoutExercises(selectedExercises)
    }
    /**
     * Colours the label and card for the mode. true gives gray_400 text on a neutral_500 card;
     * false gives gray_50 text on a neutral_600 card.
     */
    fun updateSelectionColors(isSelected: Boolean) {

        if (isSelected){
            (binding!!.label as TextView).setTextColor(ColorResolver.getColor(requireContext(), R.color.gray_400_static))
            (binding!!.secondary as CardView).setCardBackgroundColor(ColorResolver.getColor(requireContext(), R.color.neutral_500_static))
        }else {
            (binding!!.label as TextView).setTextColor(ColorResolver.getColor(requireContext(), R.color.gray_50_static))
            (binding!!.secondary as CardView).setCardBackgroundColor(ColorResolver.getColor(requireContext(), R.color.neutral_600_static))
        }
    }
}
