/*
 * Routes callbacks from the dialog that edits a historic exercise, using the integer `kind` fixed
 * at construction to decide how the untyped `state` is cast and handled. Kinds 0 and 1 remove a
 * series, and kinds 2 and 3 store and show a note. Kind 4 reacts to result events, and kind 5
 * rebuilds the exercise-type and time-unit popups from an `ExerciseStateHistoric`. Any other kind
 * pushes a focus-annotated series list to the adapter. All branches act on state owned by the
 * fragment: its view model, its binding and its two popup fields, which kind 5 replaces each time
 * it runs.
 */
package app.editexercise

import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.e_2
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import app.exercise2.DeleteFinishedExercise
import app.exercise2.ExerciseStateHistoric
import app.exercise2.FailureResult
import app.exercise2.ResultEvent
import app.exercise2.SaveFinishedExercise
import app.exercise2.SeriesUiStateHistoric
import app.exercise2.SuccessResult
import app.exercise.ui.ExerciseOption
import app.workout.ui.ItemAdapter
import app.workout3.FocusedFieldType

/**
 * Implements the function type `(Any?) -> Unit`, so an instance can be passed wherever a
 * one-argument callback is expected. A `state` of the wrong type for the current `kind` makes the
 * cast in that branch throw.
 */
class ExerciseInfoCallback(
    val fragment: EditExerciseHistoricDialog,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            // Here `state` must be a non-null `Int`, which is handed to `removeSeries`.
            0 -> fragment.viewModel.removeSeries(state as Int)
            1 -> fragment.viewModel.removeSeries(state as Int)
            2 -> {
                // The note is saved in the view model and then shown in `panelA` with
                // `progressView` made visible, the same look kind 5 gives when a note exists.
                val note = state as String
                fragment.finishedExercise.tag_app_exercise
                fragment.viewModel.setNote(note)
                fragment.binding.panelA.text = note
                fragment.binding.progressView.visibility = View.VISIBLE
            }
            3 -> {
                val note = state as String
                fragment.finishedExercise.tag_app_exercise
                fragment.viewModel.setNote(note)
                fragment.binding.panelA.text = note
                fragment.binding.progressView.visibility = View.VISIBLE
            }
            4 -> {
                // The inner `state` shadows the parameter, so each `is` branch below can use the
                // smart-cast subtype directly.
                when (val state = state as ResultEvent) {
                    is DeleteFinishedExercise -> {

                        // When there is no activity, nothing in this branch runs, and the dialog
                        // is left open.
                        val activity = fragment.exerciseInfoActivity
                        if (activity != null) {
                            val exercise = state.finishedExercise
                            // The toast is shown before the delete and reload calls below.
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.exercise_remove_historic_exercise_success),
                                Toast.LENGTH_SHORT
                            ).show()

                            // The reload reads both ids from the current display state, so
                            // `value!!` throws if that state has not been set yet.
                            activity.viewModel.repository.dao.delete(exercise)
                            val displayState = activity.viewModel.exerciseDisplayState
                            activity.viewModel.reloadExerciseDisplayState(
                                displayState.value!!.idUserExercise,
                                displayState.value!!.tagAppExercise
                            )
                        }
                    }

                    is FailureResult -> {
                        // A failure only shows a toast, and the dialog stays open for another
                        // attempt.
                        Toast.makeText(
                            fragment.context,
                            "Error",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is SaveFinishedExercise -> {

                        val activity = fragment.exerciseInfoActivity
                        if (activity != null) {
                            val exercise = state.finishedExercise
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.exercise_edit_historic_exercise_success),
                                Toast.LENGTH_SHORT
                            ).show()

                            // The display is reloaded only when `changeData` returns something
                            // non-empty, and then it uses the ids carried by the saved exercise.
                            val changeResult = activity.viewModel.repository.dao.changeData(exercise)
                            if (changeResult.isNotEmpty()) {
                                activity.viewModel.reloadExerciseDisplayState(
                                    exercise.id_user_exercise,
                                    exercise.tag_app_exercise
                                )
                            }
                        }

                        // This runs outside the null check, so the dialog closes on save even
                        // without an activity.
                        fragment.dismiss()
                    }
                    is SuccessResult -> {
                        // Opens `LandingPageActivity` without dismissing this dialog.
                        fragment.startActivity(
                            Intent(
                                fragment.context,
                                LandingPageActivity::class.java
                            )
                        )
                    }
                }
            }
            5 -> {

                val updatedState = state as ExerciseStateHistoric
                // `sectionB` is updated only when the state carries a finished exercise, using the
                // value `e_2.g` returns for its date.
                updatedState.finishedExercise?.let {
                    val dateFormatted = e_2.g(it.date)
                    fragment.binding.sectionB.setText(dateFormatted)
                }
                // The panel is frozen only when the state belongs to the same exercise as the
                // dialog, meaning equal tags, and a note is present. For example, matching tags
                // with the note "x" freeze it, while matching tags with an empty note do not.
                val shouldFreeze = updatedState.finishedExercise?.tag_app_exercise == fragment.finishedExercise.tag_app_exercise && updatedState.note.isNotEmpty()
                if(shouldFreeze) {
                    fragment.binding.progressView.visibility = View.VISIBLE
                    fragment.binding.panelA.text = updatedState.note
                    // When frozen, `sectionA` ignores taps and `summaryOne` and `statusHolder` are
                    // dimmed to `on_surface_variant`.
                    fragment.binding.sectionA.isClickable = false
                    fragment.binding.summaryOne.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.on_surface_variant))
                    fragment.binding.statusHolder.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.on_surface_variant))
                }
                else {
                    // The unfrozen state reverses every change in the frozen branch, so moving
                    // from frozen to unfrozen leaves no stale styling.
                    fragment.binding.progressView.visibility = View.GONE
                    fragment.binding.sectionA.isClickable = true
                    fragment.binding.summaryOne.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.on_surface))
                    fragment.binding.statusHolder.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.on_surface))
                }


                // The option values are 0, 4, 3 and 2. The count option is marked selected for
                // type 2 or 1, so those two types share one entry.
                val exerciseOptions = listOf(
                    ExerciseOption(0, fragment.getString(R.string.timer), updatedState.exerciseType == 0),
                    ExerciseOption(4, fragment.getString(R.string.pace), updatedState.exerciseType == 4),
                    ExerciseOption(3, fragment.getString(R.string.distence), updatedState.exerciseType == 3),
                    ExerciseOption(2, fragment.getString(R.string.count), updatedState.exerciseType in listOf(2, 1))
                )

                val adapter: ItemAdapter = ItemAdapter(fragment.requireContext(), exerciseOptions)
                // A new popup is created on every kind-5 call and replaces the fragment's earlier
                // one. The listeners set below capture this call's option list and adapter.
                fragment.exerciseTypePopup = ListPopupWindow(fragment.requireContext())
                fragment.exerciseTypePopup.apply {
                    this.anchorView = fragment.binding.metricHolder
                    this.setAdapter(adapter)
                    this.isModal = true
                    // Converts 4 dp to pixels, so a density of 2.0 gives an offset of 8 px.
                    this.verticalOffset = (4 * fragment.resources.displayMetrics.density).toInt()
                    this.setBackgroundDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.popup_background))
                }

                // Measure the widest item text
                val inflater = LayoutInflater.from(fragment.requireContext())
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Each option's row is inflated unattached, with `chartView` passed only as the
                // layout parent. `measure(0, 0)` uses unspecified specs, so `measuredWidth` is the
                // row's natural width, and `maxOf` keeps the widest one as the popup width.
                val itemView = exerciseOptions.maxOf { option ->
                    val item = inflater.inflate(
                        R.layout.dropdown_main_item,
                        fragment.binding.chartView,
                        false
                    )
                    val textView = item.findViewById<TextView>(R.id.item_text)
                    textView.text = option.label
                    item.measure(0, 0) // Measure item
                    item.measuredWidth
                }
                fragment.exerciseTypePopup.width = itemView
                val exercisetype = updatedState.exerciseType
                // A type of 1 fails the first three options and matches the fourth, where the
                // value is 2 and 1 is in (2, 1), so the index is 3. A type outside these values
                // gives -1, and `labelView` keeps its current text.
                val selectedIndex = exerciseOptions.indexOfFirst {
                    it.value == exercisetype ||
                            (it.value == 2 && exercisetype in listOf(2,1))
                }
                if (selectedIndex != -1) {
                    // Clearing every flag first ensures that exactly one option is marked
                    // selected.
                    exerciseOptions.forEach { it.selected = false }
                    exerciseOptions[selectedIndex].selected = true
                    fragment.binding.labelView.text = exerciseOptions[selectedIndex].label
                }
                // The click opens the popup through the fragment, which relies on the popup field
                // assigned above.
                fragment.binding.metricHolder.setOnClickListener {
                    fragment.openFirstPopupList()
                }

                // Dismissing the popup resets the `chevStart` icon to `chev_right`.
                fragment.exerciseTypePopup.setOnDismissListener {
                    fragment.binding.chevStart.setImageResource(R.drawable.chev_right)
                }

                // A tap clears the option flags, passes the value to the adapter, closes the popup
                // and updates `labelView`. Only a non-null value reaches `setExerciseType`.
                fragment.exerciseTypePopup.setOnItemClickListener { parent, view, position, id ->
                    exerciseOptions.forEach { it.selected = false }
                    val selectedValue = exerciseOptions[position].value

                    adapter.setSelectedItem(selectedValue)
                    fragment.exerciseTypePopup.dismiss()

                    fragment.binding.labelView.text = exerciseOptions[position].label

                    selectedValue?.let{fragment.viewModel.setExerciseType(it)}

                }

                // The time-unit options are value 2 for reps and value 1 for seconds, with each
                // marked selected when it equals `timeUnit`.
                val durationOptions = listOf(
                    ExerciseOption(2, fragment.getString(R.string.reps), updatedState.timeUnit == 2),
                    ExerciseOption(1, fragment.getString(R.string.seconds), updatedState.timeUnit == 1)
                )
                val adapterSecond: ItemAdapter = ItemAdapter(fragment.requireContext(),
                    durationOptions
                )
                fragment.timeMetricPopup = ListPopupWindow(fragment.requireContext())
                fragment.timeMetricPopup.apply {
                    this.anchorView = fragment.binding.summaryTwo
                    this.setAdapter(adapterSecond)
                    this.isModal = true
                    this.verticalOffset = (4 * fragment.resources.displayMetrics.density).toInt()
                    this.setBackgroundDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.popup_background))
                }

                // Measure the widest item text
                val inflaterSecond = LayoutInflater.from(fragment.requireContext())

                // Sizes `timeMetricPopup` to its widest row, measured the same way as the
                // exercise-type popup.
                val itemViewSecond = durationOptions.maxOf { option ->
                    val item = inflaterSecond.inflate(
                        R.layout.dropdown_main_item,
                        fragment.binding.chartView,
                        false
                    )
                    val textView = item.findViewById<TextView>(R.id.item_text)
                    textView.text = option.label
                    item.measure(0, 0) // Measure item
                    item.measuredWidth
                }
                fragment.timeMetricPopup.width = itemViewSecond
                val timeunit = updatedState.timeUnit
                // Unlike the type lookup, this needs an exact match, so any time unit other than 1
                // or 2 leaves `panelB` unchanged.
                val selectedIndexSecond = durationOptions.indexOfFirst {  it.value == timeunit }
                if (selectedIndexSecond != -1) {
                    durationOptions.forEach { it.selected = false }
                    durationOptions[selectedIndexSecond].selected = true
                    fragment.binding.panelB.text = durationOptions[selectedIndexSecond].label
                }
                fragment.binding.summaryTwo.setOnClickListener {
                    fragment.openSecondPopupList()
                }

                fragment.timeMetricPopup.setOnDismissListener {
                    fragment.binding.chevEnd.setImageResource(R.drawable.chev_right)
                }

                // Mirrors the exercise-type handler, but updates `panelB` and passes a non-null
                // value to `setTimeUnit`.
                fragment.timeMetricPopup.setOnItemClickListener { parent, view, position, id ->
                    durationOptions.forEach { it.selected = false }
                    val selectedValue = durationOptions[position].value
                    adapterSecond.setSelectedItem(selectedValue)
                    fragment.timeMetricPopup.dismiss()
                    fragment.binding.panelB.text = durationOptions[position].label

                    selectedValue?.let{fragment.viewModel.setTimeUnit(it)}
                }
                // The time-unit selector is shown only for types 2 and 1, the two types covered by
                // the count option.
                fragment.binding.summaryTwo.visibility =
                    if(exercisetype == 2 ||  exercisetype == 1) View.VISIBLE else View.GONE
            }
            else -> {
                // Every kind other than 0 to 5 falls through to here, and `state` must then be a
                // `SeriesUiStateHistoric`.
                val updatedState = state as SeriesUiStateHistoric

                // Each series is copied with its focus flags derived from the state. For example,
                // if `focusedSeriesId` is 7, series 7 gets `focusedFieldType` and all others get
                // `NONE`. A null id marks every series as globally unfocused.
                val newList = updatedState.seriesList.map { series ->
                    val isFocusedSeries = series.seriesId == updatedState.focusedSeriesId
                    series.copy(
                        isEffectivelyFocused = isFocusedSeries,
                        focusedField = if (isFocusedSeries) updatedState.focusedFieldType else FocusedFieldType.NONE,
                        isGloballyUnfocused = updatedState.focusedSeriesId == null
                    )
                }
                // The rebuilt list is made of fresh copies and is submitted to the adapter's
                // differ, which compares it with the list it held before.
                fragment.newAdapter.differ.submitList(newList)
            }
        }
    }
}
