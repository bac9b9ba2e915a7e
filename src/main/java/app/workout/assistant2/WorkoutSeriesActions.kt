/*
 * Runs the one-argument callbacks of the current-exercise screen, and kind, fixed at construction,
 * chooses which action a call performs. Some kinds edit the exercise's series list in place and
 * write it back as a JSON string before handing the exercise to the view model. Other kinds scroll
 * the series RecyclerView or the nested scroll view, log analytics events, or show and save the
 * exercise note. All state lives in the fragment: its workout exercise model, binding and view
 * model are read and changed directly, so each call must come while the fragment has its view and
 * context.
 */
package app.workout.assistant2

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import ee.ListHelper
import app.workout.ui4.SerieViewHolder3
import androidx.core.content.ContextCompat as ColorResolver
import app.billing2.AppHelpers
import workout.DifficultyLevel
import app.activity.ScreenState

class WorkoutSeriesActions(val fragment: CurrentExerciseFragment, val kind: Int) : Function1<Any?, Unit>
{
    override fun invoke(p1: Any?)
    {
        when(kind)
         {
             0 ->
             {
                 val difficultyType = p1 as DifficultyLevel

                 //Map the difficulty to the series type
                 val type = when(difficultyType.ordinal)
                 {
                     0 -> { 2 }
                     1 -> { 1 }
                     2 -> { 3 }
                     else -> { throw NoWhenBranchMatchedException() }
                 }
                 // For an empty list a zeroed serie stands in, so the else branch still appends
                 // one serie that carries the new type.
                 val serie = fragment.workoutExerciseModel.listSeries.lastOrNull() ?: WorkoutExerciseSerie(0.0f, 0.0f, false, 0)
                 // When the last serie is an extra one and another serie precedes it, the serie
                 // just before it is retyped, so the extra serie stays last.
                 if(serie.isExtraSerie && fragment.workoutExerciseModel.listSeries.size > 1)
                 {
                     // For example, with four series where the last is extra, index 2 is rebuilt
                     // with its own values, its own extra flag and the new type.
                     val extraToReplace = fragment.workoutExerciseModel.listSeries.lastIndex - 1
                     val lastExtra = fragment.workoutExerciseModel.listSeries[extraToReplace]
                     fragment.workoutExerciseModel.listSeries.remove(fragment.workoutExerciseModel.listSeries[extraToReplace])
                     fragment.workoutExerciseModel.listSeries.add(extraToReplace, WorkoutExerciseSerie(lastExtra.value1, lastExtra.value2, lastExtra.isExtraSerie, type))
                 }
                 else
                 {
                     // The last serie, if any, is replaced by a copy with the same values and the new type.
                     if(fragment.workoutExerciseModel.listSeries.size > 0)
                     {
                         ListHelper.removeLast(fragment.workoutExerciseModel.listSeries)
                     }
                     fragment.workoutExerciseModel.listSeries.add(WorkoutExerciseSerie(serie.value1, serie.value2, serie.isExtraSerie, type))
                 }
                 // The edited list is serialised back into list_series before the exercise goes to
                 // updateLastUsed, so the stored string matches the in-memory list.
                 fragment.workoutExerciseModel.workoutExercise.list_series = WorkoutExerciseSerie.getJsonStringSeries(fragment.workoutExerciseModel.listSeries)
                 fragment.viewModel.updateLastUsed(fragment.workoutExerciseModel.workoutExercise)
             }
             1 ->
             {
                 // Starts a smooth scroll toward the top whenever series exist. It then moves to
                 // the following serie only when both view lookups return a view, or to the last
                 // exercise when the position is the final index.
                 val currentPosition = p1 as Int

                 if(fragment.workoutExerciseModel.listSeries.size > 0)
                 {
                     val smoothScroller = LinearSmoothScroller(fragment.requireContext())
                     smoothScroller.targetPosition = 0
                     fragment.binding.seriesRecyclerview.layoutManager?.startSmoothScroll(smoothScroller)
                 }

                 //Find next and current view
                 val view = fragment.binding.seriesRecyclerview.layoutManager?.v(currentPosition + 1)
                 val current = fragment.binding.seriesRecyclerview.layoutManager?.v(currentPosition)
                 // For an empty list max is -1, so no non-negative position reaches
                 // scrollToLastExercise.
                 val max = fragment.workoutExerciseModel.listSeries.size - 1
                 if(view != null)
                 {
                     if(current != null)
                     {
                         fragment.scrollToNextExercise.invoke(view, current, false)
                     }
                 }
                 else if(currentPosition == max)
                 {
                     fragment.scrollToLastExercise.invoke()
                 }
             }
             2 ->
             {
                 //Get position of the currentView
                 val currentPosition = p1 as Int
                 // Only a SerieViewHolder3 is handled. The target is its amount view's y plus the
                 // RecyclerView's own y, less the bottom padding: amount y 120, list y 300 and
                 // padding 8 give 412.
                 val viewHolder = fragment.binding.seriesRecyclerview.K(currentPosition)
                 if(viewHolder is SerieViewHolder3)
                 {
                     val viewG = viewHolder.binding.amount
                     val localLocationG: Float = fragment.binding.seriesRecyclerview.getY()
                     fragment.placeViewOnTop.invoke(viewG.y + localLocationG - viewG.paddingBottom)
                 }
             }
             3 ->
             {
                 val size = p1 as Int
                 if(fragment.workoutExerciseModel.listSeries.size > 0)
                 {
                     val smoothScroller = LinearSmoothScroller(fragment.requireContext())
                     smoothScroller.targetPosition = 0
                     fragment.binding.seriesRecyclerview.layoutManager?.startSmoothScroll(smoothScroller)
                 }
                 //CALCULATE THE SCROLL THE VIEW NEEDS NEEDS TO DO

                 //Get scrollview & recyclerview
                 val layoutManager = fragment.binding.seriesRecyclerview.layoutManager as LinearLayoutManager
                 val recyclerViewHeight = fragment.binding.seriesRecyclerview.height
                 val recyclerContentHeight = fragment.binding.seriesRecyclerview.computeVerticalScrollRange()
                 val recyclerListY = fragment.binding.seriesRecyclerview.computeVerticalScrollOffset()

                 // The target adds the heights of the first size rows whose lookup returns a view,
                 // subtracts half the visible height, and adds half the scroll range and the
                 // current scroll offset. For example, rows 100 and 120, height 600, range 1000
                 // and offset 50 give 220 - 300 + 500 + 50 = 470. With size 0 the loop is empty
                 // and the sum starts at 0.
                 var offSetToTake = 0
                 for(i in 0..size - 1)
                 {
                     val view = layoutManager.r(i)
                     if(view != null)
                     {
                         offSetToTake = offSetToTake + view.height
                     }
                 }
                 //Subtract the distance from description to center
                 offSetToTake = offSetToTake - recyclerViewHeight / 2

                 //Add the the need Y to finalize
                 offSetToTake = offSetToTake + recyclerContentHeight / 2

                 //Add the current Y scroll to take
                 offSetToTake = offSetToTake + recyclerListY

                 //Calculate expanded image offset
                 val context = fragment.binding.headerLayout.context
                 var imageOffSet = 0
                 // When the expanded-image preference is on, a fixed 400 is passed next to the
                 // offset rather than added into it.
                 if(AppHelpers.getBooleanPreference(context, "SHOW_EXPANDED_IMAGE", false))
                 {
                     imageOffSet = 400
                 }

                 // The scroll runs 250 milliseconds later through SeriesScrollRunnable, after the
                 // smooth scroll to the top has already been started.
                 fragment.nestedScrollView.postDelayed(SeriesScrollRunnable(fragment, offSetToTake, imageOffSet), 250)
             }
             4 ->
             {
                 val difficulty = p1 as DifficultyLevel
                 // Each dismissal logs the same event name to both firebaseEvents and metaEvents.
                 // IDEAL selects the ideal-card name and every other level selects the suggestion
                 // name.
                 if(difficulty == DifficultyLevel.IDEAL)
                 {
                     fragment.firebaseEvents.registerSimpleEvent("dismiss_ideal_card_1rm")
                     fragment.metaEvents.logEvent("dismiss_ideal_card_1rm")
                 }
                 else
                 {
                     fragment.firebaseEvents.registerSimpleEvent("dismiss_suggestion_1rm")
                     fragment.metaEvents.logEvent("dismiss_suggestion_1rm")
                 }
             }
             5 ->
             {
                 // Only logs one event name to both trackers, and no screen state changes.
                 fragment.firebaseEvents.registerSimpleEvent("edit_answer_1rm")
                 fragment.metaEvents.logEvent("edit_answer_1rm")
             }
             6 ->
             {
                 val screenState = p1 as ScreenState
                 val listener = screenState.note
                 // A non-empty note shows the note card with its text, makes the list layout not
                 // clickable, and tints the label and icon with the selected colour. An empty note
                 // hides the card, makes the list clickable again and restores the static
                 // flat-button colour.
                 if(listener.length > 0)
                 {
                     //Set note value on text
                     fragment.binding.cardOne.visibility = View.VISIBLE
                     fragment.binding.sectionD.text = listener
                     fragment.binding.listLayout.isClickable = false

                     fragment.binding.labelText.setTextColor(ColorResolver.getColor(fragment.requireContext(), R.color.colorItemSelected2))
                     fragment.binding.sectionB.imageTintList =
                         ColorStateList.valueOf(ColorResolver.getColor(fragment.requireContext(), R.color.colorItemSelected2))
                 }
                 else
                 {
                     fragment.binding.cardOne.visibility = View.GONE
                     fragment.binding.listLayout.isClickable = true

                     fragment.binding.labelText.setTextColor(ColorResolver.getColor(fragment.requireContext(), R.color.button_flat_text_static))
                     fragment.binding.sectionB.imageTintList =
                         ColorStateList.valueOf(ColorResolver.getColor(fragment.requireContext(), R.color.button_flat_text_static))
                 }
             }
             7 ->
             {
                 val currentNote = p1 as String
                 // The note is saved through the view model before it is shown. The card is made
                 // visible even for an empty note, unlike the ScreenState path.
                 fragment.viewModel.updateNote(currentNote, fragment.workoutExerciseModel.workoutExercise)

                 fragment.binding.sectionD.text = currentNote
                 fragment.binding.cardOne.visibility = View.VISIBLE

             }
             else ->
             {
                 // Any kind not matched above runs the same note save and display as kind 7.
                 val currentNote = p1 as String
                 fragment.viewModel.updateNote(currentNote, fragment.workoutExerciseModel.workoutExercise)

                 fragment.binding.sectionD.text = currentNote
                 fragment.binding.cardOne.visibility = View.VISIBLE
             }
         }
    }

}
