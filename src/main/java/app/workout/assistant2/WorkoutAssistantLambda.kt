/*
 * Packs several fragment actions into one callable, with index choosing which runs and invoke
 * returning Any, so callers must know what each index yields. Index 0 blocks until
 * ServicePollingCoroutine finishes and returns its result. Index 1 appends a serie and keeps the
 * stored JSON and the adapter in step. Index 2 builds the SerieAdapter from listeners bound to the
 * same fragment. Index 3 opens the note dialog, and every other index clears the note.
 */
package app.workout.assistant2

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.editexercise.ExerciseSeriesCallbackTwo
import app.freestyle.ui.DestinationFactory
import app.workout.ui4.SerieAdapter
import app.workout.assistant2.SeriesActionHandler as ValueClickedListenerRX
import app.workout.assistant2.SuggestionFactory as CancelClickedListenerRX
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class WorkoutAssistantLambda(private val fragment:CurrentExerciseFragment,private val index:Int) :
    () -> Any {
    override fun invoke(): Any {
       when(index){
           0->{
               // runBlocking holds the calling thread until the polling finishes.
               return runBlocking(EmptyCoroutineContext) {
                   ServicePollingCoroutine(fragment)
               }
           }
           1->{
               // Copy the values of the last serie, or start from zero
               var lastSerie = fun(): WorkoutExerciseSerie {
                   val list = fragment.workoutExerciseModel.listSeries
                   // The inner return leaves the anonymous fun, so an empty list yields the zero
                   // serie. A last serie of (60F, 8F) makes the new one (60F, 8F, true).
                   return list.lastOrNull() ?: return WorkoutExerciseSerie(0F, 0F, false, 0)

               }()
               val f = WorkoutExerciseSerie(lastSerie.value1, lastSerie.value2, true)

               fragment.workoutExerciseModel.listSeries.add(f)


               // The whole list is serialised after the add, so list_series matches listSeries,
               // including the new serie.
               val dt =
                   WorkoutExerciseSerie.getJsonStringSeries(fragment.workoutExerciseModel.listSeries)
               fragment.workoutExerciseModel.workoutExercise.list_series =dt

               fragment.adapter.addSerie(f)


               fragment.metaEvents.logEvent("add_serie_extra_1rm")
               fragment.firebaseEvents.registerSimpleEvent("add_serie_extra_1rm")
               return Unit
           }
           2->{
               // The arguments must follow SerieAdapter's constructor order. The import aliases
               // stand for SeriesActionHandler and SuggestionFactory, and each listener's index
               // selects its behaviour.
               return SerieAdapter(

                   (ValueClickedListenerRX(
                       fragment,
                       0
                   )),
                   (ValueClickedListenerRX(
                       fragment,
                       1
                   )),
                   WorkoutSeriesActions(
                       fragment,
                       1
                   ),
                   WorkoutSeriesActions(
                       fragment,
                       2
                   ),
                   WorkoutSeriesActions(
                       fragment,
                       3
                   ),
                   fragment.parentFragmentManager,
                   ExerciseSeriesCallbackTwo(
                       fragment,
                       4
                   ),
                   WorkoutSeriesActions(
                       fragment,
                       4
                   ),
                   WorkoutSeriesActions(
                       fragment,
                       5
                   ),
                   CancelClickedListenerRX(
                       fragment,
                       1
                   ),
                   ValueClickedListenerRX(
                       fragment,
                       2
                   ),
                   WorkoutAssistantLambda(
                       fragment,
                       1
                   ),
                   WorkoutSeriesActions(fragment,0), CancelClickedListenerRX(fragment,0)

               )
           }
           3->{
               // The factory is invoked only when the dialog fires its action.
               val f= DestinationFactory(2)
               fragment.showEditNoteDialog(action = { f() })
               return Unit
           }
           else-> {
               // Any index other than 0 to 3 lands here. The binding!! calls throw if the
               // fragment's binding is null.
               fragment.viewModel.updateNote("", fragment.workoutExerciseModel.workoutExercise)
               (fragment.binding!!.sectionD as AppCompatTextView).text = ""
               fragment.binding!!.cardOne.visibility = View.GONE
               return Unit
           }
       }
    }
}
