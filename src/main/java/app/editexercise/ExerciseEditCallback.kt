/*
 * Routes observer values from EditWorkoutExerciseDialog into that dialog's UI and view model, with
 * mode choosing the branch and the expected type of the value. Some branches remove series or
 * store a note. One turns one-shot ExerciseAction events into navigation, analytics, dismissal or
 * tooltip popups. One redraws the dialog from an ExerciseState, rebuilding both option popups each
 * time. One pushes series lists into the dialog's adapter. Every branch works through the owner's
 * fields (viewModel, binding, exercise, the popup fields), so those must be initialised before any
 * value arrives.
 */
package app.editexercise

import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ListPopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.callbacks2.DeferredTaskRunnable
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import app.workout.ui.ItemAdapter
import app.exercise2.DeleteExercise
import app.exercise2.EmptyResult
import app.exercise2.ExerciseAction
import app.exercise2.ExerciseState
import app.exercise2.IdleResult
import app.exercise2.LoadingResult
import app.exercise2.OpenExerciseInfo
import app.exercise2.ReplaceExercise
import app.exercise2.SaveWorkoutExercise
import app.exercise2.SeriesUiState
import app.exercise2.ShowTooltipEvent
import app.exercise2.StartWorkoutExercise
import exerciseintent.ExerciseIntentFactory
import app.billing2.AppHelpers
import java.util.Locale
import kotlinx.coroutines.launch
import app.exercise.ui.ExerciseOption

// Observer callbacks of EditWorkoutExerciseDialog; mode selects which one runs.
class ExerciseEditCallback(
    val owner: EditWorkoutExerciseDialog,
    val mode: Int
) : Function1<Any?, Unit> {
    /**
     * The value is cast without checks to the type the mode expects, so a value of the wrong type
     * throws ClassCastException instead of being ignored.
     */
    override fun invoke(value: Any?) {
        with(owner) {
            when (mode) {
                // Modes 0 and 1 both treat the value as a series index and pass it to
                // removeSeries.
                0 -> viewModel.removeSeries(value as Int)
                1 -> viewModel.removeSeries(value as Int)
                2 -> {
                    // The when covers every ExerciseAction subtype, some of them compared by
                    // equality with a single instance; DeleteExercise, ReplaceExercise and
                    // StartWorkoutExercise are deliberately no-ops here.
                    when (val action = value as ExerciseAction) {
                        is EmptyResult -> Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                        is IdleResult -> startActivity(Intent(context, LandingPageActivity::class.java))
                        is SaveWorkoutExercise -> {
                            // An empty id marks an exercise that has not been stored yet, so
                            // add_exercise is logged to the three analytics backends only for
                            // additions, not for edits.
                            if (action.workoutExercise.id.isEmpty()) {
                                registerFirebaseEvents.registerSimpleEvent("add_exercise")
                                registerMetaEvents.logSimpleEvent("add_exercise")
                                registerAppFlyerEvents.registerSimpleEvent("add_exercise")
                            }

                            // helper is nullable, so with no helper the result is dropped but the
                            // dialog is still dismissed; the result is handed over before
                            // dismiss().
                            helper?.onExerciseFinished(action.workoutExercise)
                            dismiss()
                        }
                        is OpenExerciseInfo -> {
                            startActivity(ExerciseIntentFactory.createIntent(0, requireContext(), action.exerciseInfo))
                        }
                        LoadingResult.INSTANCE -> {
                            // The shown flag is saved in a coroutine on the view model's scope, so
                            // the popup opens at once without waiting for the save to finish.
                            viewModel.viewModelScope.launch {
                                saveExerciseTypeTooltipShown()
                            }
                            val anchor = binding.cardViewExerciseType
                            // The popup anchors to the exercise type card and gets two callbacks
                            // with modes 9 and 10 for its actions.
                            showActionPopup(
                                requireContext(),
                                anchor,
                                getString(2132020016),
                                getString(2132020024),
                                getString(2132020015),
                                ExerciseDialogCallback(owner, 9),
                                ExerciseDialogCallback(owner, 10)
                            )
                        }
                        ShowTooltipEvent -> {
                            viewModel.viewModelScope.launch {
                                saveMenuTooltipShown()
                            }
                            // The cards and the tooltip area are made visible first, because the
                            // popup below anchors to viewAreaTooltip.
                            binding.cardView.isVisible = true
                            binding.searchCard.isVisible = true
                            binding.viewAreaTooltip.isVisible = true
                            val message = buildTitleWithIcon()
                            showActionPopup(
                                requireContext(),
                                binding.viewAreaTooltip,
                                getString(2132020021),
                                message,
                                getString(2132018321),
                                ExerciseDialogCallback(owner, 7)
                            )
                        }
                        is DeleteExercise, is ReplaceExercise, is StartWorkoutExercise -> {}
                    }
                }
                // Mode 3 redraws from a full ExerciseState: title and image, the note card, both
                // option popups, the rest time and the visibility of the time unit card.
                3 -> {
                    val state = value as ExerciseState
                    val originalExercise = state.exerciseInfo
                    // A UserExercise gets its image URI from AppHelpers by id, and an
                    // InternalExerciseInfo uses its own image field; any other type leaves the
                    // subtitle and image as they were.
                    if (originalExercise is UserExercise) {
                        binding.subtitleText.text = originalExercise.name
                        loadImage(AppHelpers.getImageUri(context, originalExercise.id))
                    } else if (originalExercise is InternalExerciseInfo) {
                        binding.subtitleText.text = originalExercise.nome
                        loadImage(originalExercise.id_imagem)
                    }

                    val note = state.note

                    // The note card shows only when the state's workout exercise has the same tag
                    // as the dialog's exercise and the note is non-empty. The row then stops being
                    // clickable and takes the other text and icon color.
                    if (state.workoutExercise != null && state.workoutExercise.tag_app_exercise == exercise.tag_app_exercise && note.isNotEmpty()) {
                        binding.card3.isVisible = true
                        binding.noteText.text = note
                        binding.linearRow.isClickable = false
                        binding.tagText.setTextColor(ContextCompat.getColor(requireContext(), 2131101001))
                        binding.iconRight.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131101001))

                    } else {
                        binding.card3.isVisible = false
                        binding.linearRow.isClickable = true
                        binding.tagText.setTextColor(ContextCompat.getColor(requireContext(), 2131100997))
                        binding.iconRight.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131100997))
                    }

                    // Build exercise type popup
                    val exerciseTypeList = listOf(
                        ExerciseOption(0, getString(2132018382), state.exerciseType == 0),
                        ExerciseOption(4, getString(2132018381), state.exerciseType == 4),
                        ExerciseOption(3, getString(2132018380), state.exerciseType == 3),
                        ExerciseOption(2, getString(2132018383), state.exerciseType in listOf(2, 1))
                    )

                    // New popups and adapters are built on every state emission and replace the
                    // previous ones held in the owner's popup fields.
                    val leftAdapter = ItemAdapter(requireContext(), exerciseTypeList)
                    exerciseTypePopup = ListPopupWindow(requireContext())
                    exerciseTypePopup.setAnchorView(binding.cardViewExerciseType)
                    exerciseTypePopup.setAdapter(leftAdapter)
                    exerciseTypePopup.isModal = true
                    // Converts 4 dp to pixels and truncates; at density 2.75 this is 11.0, giving
                    // 11 px.
                    val verticalOffset4vp = (4 * resources.displayMetrics.density).toInt()
                    exerciseTypePopup.verticalOffset = verticalOffset4vp
                    exerciseTypePopup.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), 2131230986))

                    val inflaterLeft = LayoutInflater.from(requireContext())
                    var maxWidthLeft = 0
                    for (option in exerciseTypeList) {
                        // Each row is inflated against altRoot without being attached, so its
                        // layout params resolve while nothing is added to the view tree.
                        val itemView = inflaterLeft.inflate(2131558623, binding.altRoot as ViewGroup, false)
                        val labelView = itemView.findViewById<TextView>(2131363106)
                        labelView.text = option.label
                        // A measure spec of 0 means UNSPECIFIED, so measuredWidth is the row's
                        // natural width. The popup takes the widest one so that no label is cut
                        // off.
                        itemView.measure(0, 0)
                        maxWidthLeft = maxOf(maxWidthLeft, itemView.measuredWidth)
                    }
                    exerciseTypePopup.setWidth(maxWidthLeft)

                    // No option has value 1, so exerciseType 1 falls through to the second clause
                    // and selects the value 2 option; for example, type 1 shows that option's
                    // label in statusText.
                    val selectedIndexLeft = exerciseTypeList.indexOfFirst {
                        it.value == state.exerciseType || (it.value == 2 && state.exerciseType in listOf(2, 1))
                    }
                    // At -1 (an unknown type), the flags set when the list was built stay as they
                    // are and statusText is left unchanged.
                    if (selectedIndexLeft != -1) {
                        // Clearing every flag before setting one keeps exactly one option marked
                        // as selected.
                        exerciseTypeList.forEach { it.isSelected = false }
                        exerciseTypeList[selectedIndexLeft].isSelected = true
                        binding.statusText.text = exerciseTypeList[selectedIndexLeft].label
                    }

                    // Listener modes 3 and 1 belong to the exercise type popup; the time unit
                    // popup below uses 2 and 0.
                    binding.cardViewExerciseType.setOnClickListener(ExerciseDialogClickListener(owner, 3))
                    exerciseTypePopup.setOnDismissListener(ExerciseDialogDismissListener(owner, 1))
                    exerciseTypePopup.setOnItemClickListener(ExerciseOptionClickListener(owner, exerciseTypeList, leftAdapter, 1))

                    // Build time unit popup
                    val timeUnitList = listOf(
                        ExerciseOption(2, getString(2132020909), state.timeUnit == 2),
                        ExerciseOption(1, getString(2132023172), state.timeUnit == 1)
                    )

                    val rightAdapter = ItemAdapter(requireContext(), timeUnitList)
                    timeMetricPopup = ListPopupWindow(requireContext())
                    timeMetricPopup.setAnchorView(binding.card5)
                    timeMetricPopup.setAdapter(rightAdapter)
                    timeMetricPopup.isModal = true
                    val verticalOffset5vp = (4 * resources.displayMetrics.density).toInt()
                    timeMetricPopup.verticalOffset = verticalOffset5vp
                    timeMetricPopup.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), 2131230986))

                    val inflaterRight = LayoutInflater.from(requireContext())
                    var maxWidthRight = 0
                    for (option in timeUnitList) {
                        val itemView = inflaterRight.inflate(2131558623, binding.altRoot as ViewGroup, false)
                        val labelView = itemView.findViewById<TextView>(2131363106)
                        labelView.text = option.label
                        itemView.measure(0, 0)
                        maxWidthRight = maxOf(maxWidthRight, itemView.measuredWidth)
                    }
                    timeMetricPopup.setWidth(maxWidthRight)

                    // The time unit must match exactly; any other value leaves counterText
                    // unchanged.
                    val selectedIndexRight = timeUnitList.indexOfFirst { it.value == state.timeUnit }
                    if (selectedIndexRight != -1) {
                        timeUnitList.forEach { it.isSelected = false }
                        timeUnitList[selectedIndexRight].isSelected = true
                        binding.counterText.text = timeUnitList[selectedIndexRight].label
                    }

                    binding.card5.setOnClickListener(ExerciseDialogClickListener(owner, 2))
                    timeMetricPopup.setOnDismissListener(ExerciseDialogDismissListener(owner, 0))
                    timeMetricPopup.setOnItemClickListener(ExerciseOptionClickListener(owner, timeUnitList, rightAdapter, 0))

                    // restTime is in seconds; 125 becomes minutes 2 and seconds 5, shown as
                    // "02:05". Values of 6000 and above give three minute digits, as in "100:00".
                    val minutes = state.restTime / 60
                    val seconds = state.restTime % 60
                    val formatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                    binding.footerText.text = formatted
                    // The time unit card shows only for exercise types 1 and 2, the same types
                    // that share the value 2 option.
                    binding.card5.isVisible = state.exerciseType == 1 || state.exerciseType == 2
                }
                // Mode 4 takes the note text, hands it to the view model and shows it at once,
                // without waiting for the next state.
                4 -> {
                    val noteText = value as String
                    val model = viewModel
                    exercise.tag_app_exercise
                    model.updateNote(noteText)
                    binding.noteText.text = noteText
                    binding.card3.isVisible = true
                }
                5 -> {
                    val state = value as SeriesUiState
                    val adapter = newAdapter
                    // The focused series is marked in the list before it is submitted, so the
                    // differ compares against the list as it should look.
                    val newList = state.markFocusedSeries()
                    adapter.differ.submitList(newList)
                    // Posting defers the follow-up task to the list's message queue, so it runs
                    // after this callback returns rather than during it.
                    binding.list.post(DeferredTaskRunnable(4, state, owner))
                }
                else -> {
                    val noteText = value as String
                    val model = viewModel
                    exercise.tag_app_exercise
                    model.updateNote(noteText)
                    binding.noteText.text = noteText
                    binding.card3.isVisible = true
                }
            }
        }
    }
}
