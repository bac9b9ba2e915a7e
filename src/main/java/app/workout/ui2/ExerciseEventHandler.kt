/*
 * Turns one untyped callback into many fragment reactions, choosing the behaviour by an integer
 * type fixed when the handler is built. Type 0 handles one-off actions such as toasts, navigation,
 * saving the result and tooltips. Type 1 redraws the edit screen from a full exercise state and
 * rebuilds both option popups. Type 2 pushes the series list, and the higher types forward
 * removals or note edits to the view model. Every branch reads and writes the fragment's binding,
 * popups and view model, so the fragment's view and view model must exist when it is invoked.
 */
package app.workout.ui2

import app.workout.ui.ItemAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import app.exercise2.EmptyResult
import app.exercise2.ExerciseAction
import app.exercise2.ExerciseState
import app.exercise2.IdleResult
import app.exercise2.LoadingResult
import app.exercise2.OpenExerciseInfo
import editexercise.OpenLandingPage
import app.exercise2.SaveWorkoutExercise
import app.exercise2.SeriesUiState
import editexercise.ShowAreaTooltip
import editexercise.ShowError
import editexercise.ShowExerciseTypeTooltip
import app.billing2.AppHelpers
import intents.ExerciseIntentFactory
import java.util.Locale
import kotlinx.coroutines.launch
import app.exercise.ui.ExerciseOption
import app.callbacks2.DeferredTaskRunnable

/**
 * A function object that several observers share; eventHandlerType picks the branch in invoke, and
 * the value passed in is cast to the type that branch expects.
 */
class ExerciseEventHandler(
    @JvmField val fragment: EditWorkoutExerciseFragment,
    @JvmField val eventHandlerType: Int,
) : (Any?) -> Unit {
    /**
     * Each branch casts value without checking, so a value of the wrong type throws
     * ClassCastException instead of being ignored; a type other than 0 to 5 falls to the note
     * branch.
     */
    override fun invoke(value: Any?) {
        when (this.eventHandlerType) {
            0 -> {
                val action = value as ExerciseAction
                when (action) {
                    is ShowError -> {
                        // The toast shows a fixed text and ignores any detail the action carries.
                        Toast.makeText(this.fragment.getContext(), "Error", Toast.LENGTH_SHORT).show()
                    }
                    is OpenLandingPage -> {
                        this.fragment.startActivity(Intent(this.fragment.getContext(), LandingPageActivity::class.java))
                    }
                    is SaveWorkoutExercise -> {
                        // A new exercise has no id yet
                        if (action.demoWorkoutExercise.id.length == 0) {
                            // The same event name goes to all three loggers, so an edit of an
                            // exercise that already has an id is not counted.
                            this.fragment.registerFirebaseEvents.logEvent("add_exercise")
                            this.fragment.registerMetaEvents.logEvent("add_exercise")
                            this.fragment.registerAppFlyerEvents.logEvent("add_exercise")
                        }
                        // With no callback set the save is not handed back and the screen stays
                        // open; otherwise the exercise is put under the "exercicio" extra and the
                        // dialog activity is finished.
                        val callback = this.fragment.exerciseSelectedCallback
                        if (callback != null) {
                            val activity = callback.b as DialogAddExerciseActivity
                            activity.setResult(-1, Intent().putExtra("exercicio", action.demoWorkoutExercise))
                            activity.finish()
                        }
                    }
                    is OpenExerciseInfo -> {
                        // The first argument, 0, is passed through to the intent factory as is.
                        this.fragment.startActivity(ExerciseIntentFactory.createIntent(0, this.fragment.requireContext(), action.demoInternalExerciseInfo))
                    }
                    ShowExerciseTypeTooltip -> {
                        // The coroutine starts in the view model's scope, so it outlives this
                        // call, and the dialog below is shown at once without waiting for it.
                        this.fragment.requireViewModel().viewModelScope.launch(block = ExerciseTypeTooltipCoroutine(this.fragment, null))
                        val anchor = this.fragment.binding.cardViewExerciseType
                        // Anchored on the exercise type card, with two DialogActionCallback
                        // instances (8 and 9) as its two action handlers.
                        this.fragment.showDialog(
                            this.fragment.requireContext(),
                            anchor,
                            this.fragment.getString(2132020016),
                            this.fragment.getString(2132020024),
                            this.fragment.getString(2132020015),
                            DialogActionCallback(this.fragment, 8),
                            DialogActionCallback(this.fragment, 9)
                        )
                    }
                    ShowAreaTooltip -> {
                        // As above, the coroutine is launched first and the tooltip is built at
                        // once without waiting for it.
                        this.fragment.requireViewModel().viewModelScope.launch(block = ApplySuggestionCoroutine(this.fragment, null))

                        val binding = this.fragment.binding
                        // The three views are made visible before showDialog, so the tooltip's
                        // anchor, viewAreaTooltip, is shown when the dialog is placed against it.
                        binding.cardView.setVisibility(View.VISIBLE)
                        binding.searchCard.setVisibility(View.VISIBLE)
                        binding.viewAreaTooltip.setVisibility(View.VISIBLE)

                        val htmlText = this.fragment.createHintWithIcon()
                        val applicationContext = this.fragment.requireContext()

                        // Only one action callback (6) is passed here, unlike the type tooltip,
                        // which passes two.
                        this.fragment.showDialog(
                            applicationContext,
                            binding.viewAreaTooltip,
                            this.fragment.getString(2132020021),
                            htmlText,
                            this.fragment.getString(2132018321),
                            DialogActionCallback(this.fragment, 6)
                        )
                    }
                    is IdleResult, is LoadingResult, is EmptyResult -> {
                    }
                }
            }
            1 -> {
                val state = value as ExerciseState
                // A UserExercise takes its image URI from AppHelpers by id, while an
                // InternalExerciseInfo supplies its own image field; any other type, or null,
                // leaves the subtitle and image unchanged.
                val demoExerciseInfo = state.demoExerciseInfo
                val binding = this.fragment.binding

                if (demoExerciseInfo is UserExercise) {
                    binding.subtitleText.setText(demoExerciseInfo.name)
                    this.fragment.loadImage(AppHelpers.getImageUri(this.fragment.getContext(), demoExerciseInfo.id))
                } else if (demoExerciseInfo is InternalExerciseInfo) {
                    binding.subtitleText.setText(demoExerciseInfo.nome)
                    this.fragment.loadImage(demoExerciseInfo.id_imagem)
                }

                val demoWorkoutExercise = state.demoWorkoutExercise
                // The note card is shown only when the state's workout exercise matches the
                // fragment's by tag_app_exercise and the note is not empty; a null state exercise
                // or a different tag resets the row to its editable look.
                if (demoWorkoutExercise != null && demoWorkoutExercise.tag_app_exercise == this.fragment.demoWorkoutExercise.tag_app_exercise) {
                    val note = state.note
                    if (note.length > 0) {
                        binding.card3.setVisibility(View.VISIBLE)
                        binding.noteText.setText(note)
                        // With a note present the row stops taking clicks and the tag text and
                        // icon get the other colour, so both colour branches must be kept in step.
                        binding.linearRow.setClickable(false)
                        binding.tagText.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), 2131101001))
                        binding.iconRight.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.fragment.requireContext(), 2131101001)))
                    } else {
                        binding.card3.setVisibility(View.GONE)
                        binding.linearRow.setClickable(true)
                        binding.tagText.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), 2131100997))
                        binding.iconRight.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.fragment.requireContext(), 2131100997)))
                    }
                } else {
                    binding.card3.setVisibility(View.GONE)
                    binding.linearRow.setClickable(true)
                    binding.tagText.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), 2131100997))
                    binding.iconRight.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.fragment.requireContext(), 2131100997)))
                }

                // Exercise types 1 and 2 both select the option with id 2, so for demoExerciseType
                // 1 the fourth entry is marked selected.
                val statusOptions = listOf(
                    ExerciseOption(0, this.fragment.getString(2132018382), state.demoExerciseType == 0),
                    ExerciseOption(4, this.fragment.getString(2132018381), state.demoExerciseType == 4),
                    ExerciseOption(3, this.fragment.getString(2132018380), state.demoExerciseType == 3),
                    ExerciseOption(2, this.fragment.getString(2132018383), state.demoExerciseType == 2 || state.demoExerciseType == 1)
                )
                val popupListAdapter = ItemAdapter(this.fragment.requireContext(), statusOptions)
                // Each state emission builds a new popup and stores it on the fragment in place of
                // the old one, so the anchor, adapter and listeners below are set up again every
                // time.
                this.fragment.exerciseTypePopup = ListPopupWindow(this.fragment.requireContext())
                this.fragment.exerciseTypePopup.setAnchorView(binding.cardViewExerciseType)
                this.fragment.exerciseTypePopup.setAdapter(popupListAdapter)
                this.fragment.exerciseTypePopup.setModal(true)
                // The offset is 4 dp converted to pixels and cut to an int, e.g. density 2.625
                // gives 10.5, stored as 10.
                this.fragment.exerciseTypePopup.setVerticalOffset((4.0f * this.fragment.resources.getDisplayMetrics().density).toInt())
                this.fragment.exerciseTypePopup.setBackgroundDrawable(ContextCompat.getDrawable(this.fragment.requireContext(), 2131230986))
                // Size the popup to its widest item
                val inflater = LayoutInflater.from(this.fragment.requireContext())
                var maxWidth = 0
                for (option in statusOptions) {
                    // Each label is inflated into a throwaway row, with toolbar as parent only for
                    // layout parameters since attachToRoot is false.
                    val itemView = inflater.inflate(2131558623, binding.toolbar as ViewGroup, false)
                    (itemView.findViewById<View>(2131363106) as TextView).setText(option.title)
                    // A measure spec of 0 is unspecified, so each row reports its natural width;
                    // the popup takes the largest, e.g. rows of 180 and 240 px give 240.
                    itemView.measure(0, 0)
                    maxWidth = Math.max(maxWidth, itemView.getMeasuredWidth())
                }
                this.fragment.exerciseTypePopup.setWidth(maxWidth)

                // The first match wins; a type that matches no option, e.g. 5, leaves the index at
                // -1, so the flags and the status text are left as they were.
                var selectedIndex = -1
                for (i in statusOptions.indices) {
                    if (statusOptions[i].id == state.demoExerciseType || (statusOptions[i].id == 2 && listOf(2, 1).contains(state.demoExerciseType))) {
                        selectedIndex = i
                        break
                    }
                }
                if (selectedIndex != -1) {
                    // Flags are cleared before one is set so that exactly one option is marked
                    // selected.
                    for (option in statusOptions) option.isSelected = false
                    statusOptions[selectedIndex].isSelected = true
                    binding.statusText.setText(statusOptions[selectedIndex].title)
                }

                // The card's click listener is replaced on every emission, and listener kinds 0
                // and 1 tell the shared popup classes which popup they serve.
                binding.cardViewExerciseType.setOnClickListener(ClickActionListener(this.fragment, 6))
                this.fragment.exerciseTypePopup.setOnDismissListener(PopupDismissListener(this.fragment, 0))
                // The same option list and adapter are handed to the item listener, so a pick
                // works on the objects shown here.
                this.fragment.exerciseTypePopup.setOnItemClickListener(PopupItemClickListener(this.fragment, statusOptions, popupListAdapter, 0))

                // Only two time units exist here, ids 2 and 1, unlike the four exercise types
                // above.
                val timerOptions = listOf(
                    ExerciseOption(2, this.fragment.getString(2132020909), state.demoTimeUnit == 2),
                    ExerciseOption(1, this.fragment.getString(2132023172), state.demoTimeUnit == 1)
                )
                // Built like the type popup, but anchored on card5 and using kind 1 for its
                // listeners.
                val timerPopupAdapter = ItemAdapter(this.fragment.requireContext(), timerOptions)
                this.fragment.timeMetricPopup = ListPopupWindow(this.fragment.requireContext())
                this.fragment.timeMetricPopup.setAnchorView(binding.card5)
                this.fragment.timeMetricPopup.setAdapter(timerPopupAdapter)
                this.fragment.timeMetricPopup.setModal(true)
                this.fragment.timeMetricPopup.setVerticalOffset((4.0f * this.fragment.resources.getDisplayMetrics().density).toInt())
                this.fragment.timeMetricPopup.setBackgroundDrawable(ContextCompat.getDrawable(this.fragment.requireContext(), 2131230986))

                val inflater2 = LayoutInflater.from(this.fragment.requireContext())
                var maxWidth2 = 0
                for (option in timerOptions) {
                    val itemView = inflater2.inflate(2131558623, binding.toolbar as ViewGroup, false)
                    (itemView.findViewById<View>(2131363106) as TextView).setText(option.title)
                    itemView.measure(0, 0)
                    maxWidth2 = Math.max(maxWidth2, itemView.getMeasuredWidth())
                }
                this.fragment.timeMetricPopup.setWidth(maxWidth2)

                // A plain id match with no alias; an unknown time unit leaves counterText
                // unchanged.
                var selectedIndex2 = -1
                for (index in timerOptions.indices) {
                    if (timerOptions[index].id == state.demoTimeUnit) {
                        selectedIndex2 = index
                        break
                    }
                }
                if (selectedIndex2 != -1) {
                    for (option in timerOptions) option.isSelected = false
                    timerOptions[selectedIndex2].isSelected = true
                    binding.counterText.setText(timerOptions[selectedIndex2].title)
                }

                binding.card5.setOnClickListener(ClickActionListener(this.fragment, 7))
                this.fragment.timeMetricPopup.setOnDismissListener(PopupDismissListener(this.fragment, 1))
                this.fragment.timeMetricPopup.setOnItemClickListener(PopupItemClickListener(this.fragment, timerOptions, timerPopupAdapter, 1))

                // Rest time shown as mm:ss
                val timerText = String.format(Locale.getDefault(), "%02d:%02d", state.restTime / 60L, state.restTime % 60L)
                binding.footerText.setText(timerText)
                // The time unit card is shown only for exercise types 1 and 2, the same two that
                // select the id 2 option above.
                binding.card5.setVisibility(if (state.demoExerciseType == 1 || state.demoExerciseType == 2) View.VISIBLE else View.GONE)
            }
            2 -> {
                val seriesState = value as SeriesUiState
                val adapter = this.fragment.newAdapter
                // The list from markFocusedSeries, not the raw state, is what the differ receives.
                val series = seriesState.markFocusedSeries()
                adapter.differ.submitList(series)
                // Posting queues the runnable on the list view's message queue, so it runs after
                // this call returns rather than inside it.
                this.fragment.binding.list.post(DeferredTaskRunnable(7, seriesState, this.fragment))
            }
            3 -> {
                val position = value as Int
                // The integer is taken as a series position and passed as is to the view model.
                this.fragment.requireViewModel().removeSeries(position)
            }
            4 -> {
                val position = value as Int
                // Does the same as type 3, removing the series at the given position.
                this.fragment.requireViewModel().removeSeries(position)
            }
            5 -> {
                val noteText = value as String
                val vm = this.fragment.requireViewModel()
                // The note goes to the view model first, then the card is shown straight away even
                // for an empty string, until the next state emission sets it again.
                vm.setNote(noteText)
                this.fragment.binding.noteText.setText(noteText)
                this.fragment.binding.card3.setVisibility(View.VISIBLE)
            }
            else -> {
                // Does the same as type 5 for any type not matched above.
                val noteText = value as String
                this.fragment.requireViewModel().setNote(noteText)
                this.fragment.binding.noteText.setText(noteText)
                this.fragment.binding.card3.setVisibility(View.VISIBLE)
            }
        }
    }
}
