/*
 * Routes the edit exercise dialog's callbacks through a single Function1 whose kind, fixed at
 * construction, picks the branch each call runs. Kind 0 turns an ExerciseAction into navigation,
 * presenter calls, a toast or a tutorial tooltip. Kinds 1 and 2 remove a series by position. Kind
 * 3 redraws the exercise header, the note card and two dropdown popups from an ExerciseState. Kind
 * 4 pushes the series list to the adapter, and the remaining kinds store and show a note. Every
 * branch works on state held by the fragment (binding, viewModel, presenter, dismissing, the popup
 * fields), and branches that call requireContext need the fragment attached.
 */
package app.editexercise

import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ListPopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.billing2.AppHelpers
import app.callbacks2.DeferredTaskRunnable
import app.exercise.ui.ExerciseOption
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
import kotlinx.coroutines.launch
import app.workout.ui.ItemAdapter
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import intents.ExerciseIntentFactory
import androidx.core.content.ContextCompat as ColorResolver

// Each kind value selects a different callback of the edit exercise dialog.
class ExerciseDetailCallback(val fragment: EditWorkoutExerciseDialog, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // value is untyped and each branch casts it with as, so a value of the wrong type, or
        // null, makes the callback throw rather than skip.
        when (val kind = kind) {
            0 -> {
                // The action checks below run in order, and the last one throws for any action
                // none of them matched.
                val action = value as ExerciseAction
                if (action is EmptyResult) {
                    // An EmptyResult only shows a short Error toast, with no presenter call or
                    // navigation.
                    Toast.makeText(fragment.context, "Error", Toast.LENGTH_SHORT).show()
                } else if (action is IdleResult) {
                    // IdleResult opens LandingPageActivity with a plain Intent built from
                    // fragment.context, carrying no extras.
                    val intent =
                        Intent(fragment.context, LandingPageActivity::class.java)
                    fragment.startActivity(intent)
                } else if (action is SaveWorkoutExercise) {
                    // presenter is nullable, so when it is null the finished exercise is dropped
                    // without notice; every presenter call in this branch has the same ?. guard.
                    fragment.presenter?.onExerciseFinished(action.workoutExercise)
                } else if (action is OpenExerciseInfo) {
                    // The intent comes from ExerciseIntentFactory with a first argument of 0 and
                    // the action's exercise info.
                    fragment.startActivity(
                        ExerciseIntentFactory.createIntent(
                            0,
                            fragment.requireContext(),
                            action.exerciseInfo
                        )
                    )
                } else if (action is DeleteExercise) {
                    // dismissing is set before onExerciseChecked runs, so anything the presenter
                    // triggers during that call already sees it as true; keepSaved is passed
                    // through unchanged.
                    fragment.dismissing = true
                    fragment.presenter?.onExerciseChecked(
                        action.workoutExerciseModel,
                        action.keepSaved
                    )
                } else if (action is ReplaceExercise) {
                    fragment.presenter?.onExerciseEdit(action.workoutExerciseModel)
                    // Here the flag is set only after onExerciseEdit returns, the reverse of the
                    // delete branch above.
                    fragment.dismissing = true
                } else if (action == LoadingResult.INSTANCE) {
                    // LoadingResult and ShowTooltipEvent are matched by equality with single
                    // instances. launch does not wait for saveExercise, so the tooltip is
                    // requested while the save may still be running, and the job is cancelled if
                    // the view model is cleared.
                    fragment.viewModel.viewModelScope.launch { fragment.saveExercise() }
                    // The tooltip anchors on the exercise type card and gets three string
                    // resources plus two TooltipAction callbacks of kinds 9 and 10.
                    fragment.showTutorialTooltip(
                        fragment.requireContext(),
                        fragment.binding.cardViewExerciseType,
                        fragment.getString(2132020016),
                        fragment.getString(2132020024),
                        fragment.getString(2132020015),
                        TooltipAction(fragment, 9),
                        TooltipAction(fragment, 10)
                    )
                } else if (action == ShowTooltipEvent) {
                    // cancelExercise is started the same way, and the views below change without
                    // waiting for it.
                    fragment.viewModel.viewModelScope.launch { fragment.cancelExercise() }
                    // The card, the search card and viewAreaTooltip are made visible first;
                    // viewAreaTooltip is the anchor handed to the tooltip below.
                    fragment.binding.cardView.isVisible = true
                    fragment.binding.searchCard.isVisible = true
                    fragment.binding.viewAreaTooltip.isVisible = true
                    // This tooltip takes its body from buildHintSpannable and has a single
                    // TooltipAction of kind 8.
                    fragment.showTutorialTooltip(
                        fragment.requireContext(),
                        fragment.binding.viewAreaTooltip,
                        fragment.getString(2132020021),
                        fragment.buildHintSpannable(),
                        fragment.getString(2132018321),
                        TooltipAction(fragment, 8)
                    )
                } else {
                    // Any action reaching this point that is not StartWorkoutExercise has no
                    // handler, and the callback fails with NoWhenBranchMatchedException instead of
                    // ignoring it.
                    if (action !is StartWorkoutExercise) {
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.presenter?.onExerciseSelected(action.workoutExerciseModel)
                }
                Unit
            }

            1 -> {
                // value must be an Int position; it goes to removeSeries unchecked here, so any
                // bounds handling lies in the view model.
                val position = value as Int
                fragment.viewModel.removeSeries(position)
                Unit
            }

            2 -> {
                // Behaves exactly like kind 1.
                val position = value as Int
                fragment.viewModel.removeSeries(position)
                Unit
            }

            3 -> {
                // Kind 3 rebuilds the header from one ExerciseState and can run many times; each
                // run creates fresh popups and replaces the click listeners.
                val exerciseState = value as ExerciseState
                // Only the two exercise types below update the subtitle and image; any other
                // exerciseInfo type, or null, leaves both as they were.
                when (val exercise = exerciseState.exerciseInfo) {
                    is UserExercise -> {
                        fragment.binding.subtitleText.text = exercise.name
                        // User exercises get their image URI from AppHelpers.getImageUri using the
                        // exercise id.
                        fragment.loadImage(
                            AppHelpers.getImageUri(
                                fragment.context,
                                exercise.id
                            )
                        )
                    }

                    is InternalExerciseInfo -> {
                        fragment.binding.subtitleText.text = exercise.nome
                        // Built-in exercises pass id_imagem straight to loadImage.
                        fragment.loadImage(exercise.id_imagem)
                    }
                }
                // The note card shows only when the state belongs to the exercise this dialog
                // edits (same tag_app_exercise) and the note is non-empty. A matching tag with
                // note "" still takes the else branch and hides the card. A null workoutExercise
                // gives null on the left, which matches only a null tag on the fragment.
                if (exerciseState.workoutExercise?.tag_app_exercise == fragment.workoutExercise.tag_app_exercise && exerciseState.note.isNotEmpty()) {
                    fragment.binding.card3.isVisible = true
                    fragment.binding.captionText.text = exerciseState.note
                    // While a note shows, contentLayout stops taking clicks and the counter text
                    // and right icon share one color resource; the else branch restores clicks and
                    // uses the other color.
                    fragment.binding.contentLayout.isClickable = false
                    fragment.binding.counterText.setTextColor(
                        ColorResolver.getColor(
                            fragment.requireContext(),
                            2131101001
                        )
                    )
                    fragment.binding.iconRight.imageTintList = ColorStateList.valueOf(
                        ColorResolver.getColor(
                            fragment.requireContext(),
                            2131101001
                        )
                    )
                } else {
                    fragment.binding.card3.isVisible = false
                    fragment.binding.contentLayout.isClickable = true
                    fragment.binding.counterText.setTextColor(
                        ColorResolver.getColor(
                            fragment.requireContext(),
                            2131100997
                        )
                    )
                    fragment.binding.iconRight.imageTintList = ColorStateList.valueOf(
                        ColorResolver.getColor(
                            fragment.requireContext(),
                            2131100997
                        )
                    )
                }
                // Four options are offered with values 0, 4, 3 and 2 in that display order; types
                // 1 and 2 both mark the value 2 option, so no separate option exists for 1.
                val exerciseType = exerciseState.exerciseType
                val exerciseOptions = listOf(
                    ExerciseOption(
                        0,
                        fragment.getString(2132018382),
                        exerciseType == 0
                    ),
                    ExerciseOption(
                        4,
                        fragment.getString(2132018381),
                        exerciseType == 4
                    ),
                    ExerciseOption(
                        3,
                        fragment.getString(2132018380),
                        exerciseType == 3
                    ),
                    ExerciseOption(
                        2,
                        fragment.getString(2132018383),
                        listOf(
                            2,
                            1
                        ).contains(exerciseType)
                    )
                )
                val adapter = ItemAdapter(
                    fragment.requireContext(),
                    exerciseOptions
                )
                // A new ListPopupWindow replaces the previous one on every call; the card click
                // listener reads fragment.exerciseTypePopup when tapped, so it opens the latest
                // popup.
                fragment.exerciseTypePopup =
                    ListPopupWindow(fragment.requireContext())
                fragment.exerciseTypePopup.anchorView = fragment.binding.cardViewExerciseType
                fragment.exerciseTypePopup.setAdapter(adapter)
                fragment.exerciseTypePopup.isModal = true
                // Converts 4 dp to pixels and truncates: density 2.75 gives 11 px, density 1.5
                // gives 6 px.
                val dpOffset = (4f * fragment.resources.displayMetrics.density).toInt()
                fragment.exerciseTypePopup.verticalOffset = dpOffset
                val popupBackground = ColorResolver.getDrawable(
                    fragment.requireContext(),
                    2131230986
                )
                fragment.exerciseTypePopup.setBackgroundDrawable(popupBackground)
                // Each label is inflated into the item layout with no parent and measured with
                // UNSPECIFIED specs to get its natural width; the popup takes the widest so no
                // label is cut off.
                var maxWidth = 0
                val inflater = LayoutInflater.from(fragment.requireContext())
                for (item in exerciseOptions) {
                    val itemView = inflater.inflate(2131558623, null)
                    val textView = itemView.findViewById<TextView>(2131363106)
                    textView.text = item.label
                    itemView.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    maxWidth = maxWidth.coerceAtLeast(itemView.measuredWidth)
                }
                fragment.exerciseTypePopup.width = maxWidth
                // Example: exerciseType 1 skips values 0, 4 and 3 and matches the value 2 option
                // through the second clause, giving index 3. A type such as 5 gives -1, leaving
                // every option unselected and exerciseTypeText unchanged.
                val selectedIndex =
                    exerciseOptions.indexOfFirst { it.value == exerciseType || (it.value == 2 && listOf(
                        2,
                        1
                    ).contains(exerciseType)) }
                if (selectedIndex != -1) {
                    // The constructors already set the flags; this resets them so exactly one
                    // option is selected.
                    for (item in exerciseOptions) {
                        item.selected = false
                    }
                    exerciseOptions[selectedIndex].selected = true
                    fragment.binding.exerciseTypeText.text = exerciseOptions[selectedIndex].label
                }
                fragment.binding.cardViewExerciseType.setOnClickListener {
                    fragment.exerciseTypePopup.show()
                }
                // Both the dismiss listener and an item click bring arrowImageView back to 0
                // degrees over 200 ms.
                fragment.exerciseTypePopup.setOnDismissListener {
                    fragment.binding.arrowImageView.animate()
                        .rotation(0f)
                        .setDuration(200L)
                        .start()
                }
                // A pick moves the single selected flag, updates the label, redraws the list,
                // closes the popup and then tells the view model. Choosing the value 2 option
                // sends 2 even if the stored type was 1.
                fragment.exerciseTypePopup.setOnItemClickListener { _, _, position, _ ->
                    for (item in exerciseOptions) {
                        item.selected = false
                    }
                    exerciseOptions[position].selected = true
                    fragment.binding.exerciseTypeText.text = exerciseOptions[position].label
                    adapter.notifyDataSetChanged()
                    fragment.exerciseTypePopup.dismiss()
                    fragment.binding.arrowImageView.animate()
                        .rotation(0f)
                        .setDuration(200L)
                        .start()
                    fragment.viewModel.setExerciseType(exerciseOptions[position].value as Int?)
                }
                // Time unit options use values 2 and 1. Unlike the type popup, selection needs an
                // exact match, so any other timeUnit leaves hintText unchanged and nothing
                // selected.
                val timeUnit = exerciseState.timeUnit
                val timeOptions = listOf(
                    ExerciseOption(
                        2,
                        fragment.getString(2132020909),
                        timeUnit == 2
                    ),
                    ExerciseOption(
                        1,
                        fragment.getString(2132023172),
                        timeUnit == 1
                    )
                )
                val timeAdapter = ItemAdapter(
                    fragment.requireContext(),
                    timeOptions
                )
                // Built the same way as the type popup, but anchored on card5 and sized to the
                // wider of its two labels.
                fragment.timeMetricPopup =
                    ListPopupWindow(fragment.requireContext())
                fragment.timeMetricPopup.anchorView = fragment.binding.card5
                fragment.timeMetricPopup.setAdapter(timeAdapter)
                fragment.timeMetricPopup.isModal = true
                val offset = (4f * fragment.resources.displayMetrics.density).toInt()
                fragment.timeMetricPopup.verticalOffset = offset
                val drawable = ColorResolver.getDrawable(
                    fragment.requireContext(),
                    2131230986
                )
                fragment.timeMetricPopup.setBackgroundDrawable(drawable)
                var timeMaxWidth = 0
                val timeInflater = LayoutInflater.from(fragment.requireContext())
                for (item in timeOptions) {
                    val itemView = timeInflater.inflate(2131558623, null)
                    val textView = itemView.findViewById<TextView>(2131363106)
                    textView.text = item.label
                    itemView.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    timeMaxWidth = timeMaxWidth.coerceAtLeast(itemView.measuredWidth)
                }
                fragment.timeMetricPopup.width = timeMaxWidth
                val timeSelectedIndex = timeOptions.indexOfFirst { it.value == timeUnit }
                if (timeSelectedIndex != -1) {
                    for (item in timeOptions) {
                        item.selected = false
                    }
                    timeOptions[timeSelectedIndex].selected = true
                    fragment.binding.hintText.text = timeOptions[timeSelectedIndex].label
                }
                fragment.binding.card5.setOnClickListener {
                    fragment.timeMetricPopup.show()
                }
                fragment.timeMetricPopup.setOnDismissListener {
                    fragment.binding.hintChevron.animate()
                        .rotation(0f)
                        .setDuration(200L)
                        .start()
                }
                // Same selection steps as the type popup; the chosen value goes to setTimeUnit
                // with no cast.
                fragment.timeMetricPopup.setOnItemClickListener { _, _, position, _ ->
                    for (item in timeOptions) {
                        item.selected = false
                    }
                    timeOptions[position].selected = true
                    fragment.binding.hintText.text = timeOptions[position].label
                    timeAdapter.notifyDataSetChanged()
                    fragment.timeMetricPopup.dismiss()
                    fragment.binding.hintChevron.animate()
                        .rotation(0f)
                        .setDuration(200L)
                        .start()
                    fragment.viewModel.setTimeUnit(timeOptions[position].value)
                }
                // restTime is split into whole minutes and the remainder: 125 gives 2 and 5, shown
                // as 02:05. %02d pads to two digits but never truncates, so 6000 shows as 100:00.
                // String.format uses the default locale for the digits.
                val restTime = exerciseState.restTime
                val minutes = restTime / 60
                val seconds = restTime % 60
                val timeString = String.format(
                    "%02d:%02d",
                    minutes,
                    seconds
                )
                fragment.binding.valueText.text = timeString
                // card5, the time popup's anchor, shows only for exercise types 1 and 2.
                fragment.binding.card5.isVisible = listOf(
                    1,
                    2
                ).contains(exerciseType)
                Unit
            }

            4 -> {
                // markFocusedSeries builds the list handed to the adapter's differ.
                val seriesUiState = value as SeriesUiState
                val list = seriesUiState.markFocusedSeries()
                fragment.newAdapter.differ.submitList(list)
                // Posting to the list view queues DeferredTaskRunnable kind 6 on the main thread,
                // so it runs after this callback returns, not inside submitList.
                fragment.binding.list.post(
                    DeferredTaskRunnable(
                        6,
                        fragment, seriesUiState
                    )
                )
                Unit
            }

            5 -> {
                // Kind 5 stores the note and shows it directly, without the tag and non-empty
                // checks of kind 3, so an empty string still makes card3 visible.
                val noteText = value as String
                fragment.viewModel.setNote(noteText)
                fragment.binding.captionText.text = noteText
                fragment.binding.card3.isVisible = true
                Unit
            }

            else -> {
                // Every other kind, negative ones included, does the same note handling as kind 5.
                val noteText = value as String
                fragment.viewModel.setNote(noteText)
                fragment.binding.captionText.text = noteText
                fragment.binding.card3.isVisible = true
                Unit
            }
        }
    }
}
