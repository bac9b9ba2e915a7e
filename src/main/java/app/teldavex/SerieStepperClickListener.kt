/*
 * Routes taps from the exercise editor's controls to the fragment the listener is built with, and
 * picks what to do by the integer action fixed at construction. Each branch reads or changes state
 * held by that fragment, such as the rest-time input text, the series adapter, lastPosition,
 * selectedType and isPro. The branch then leaves the update itself to the fragment's own methods.
 * One class therefore serves every control, and the controls differ only by that code.
 */
package app.teldavex

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.exerciseinfo.ExerciseIntentFactory
import com.google.android.material.card.MaterialCardView
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity

/**
 * action picks the branch in onClick; any value outside 0 to 11 falls to the else branch, which
 * takes five seconds off the rest time.
 */
class SerieStepperClickListener(private val creation: EditWorkoutExerciseFragment, private val action:Int): View.OnClickListener {


    override fun onClick(v: View?) {

        when(action){
            // add five seconds of rest
            0 ->{
                // An empty input counts as zero, so the first tap sets 5; otherwise the text is
                // parsed and raised, e.g. "12" becomes 17.
                if(creation.binding.restTimeInput.text.toString() == ""){
                    creation.setRestTime(5)
                }else{
                    creation.setRestTime(creation.binding.restTimeInput.text.toString().toInt()+5)
                }
            }
            // edit the rest time
            1 ->{
                // Passes the tap on to the input's own click handling instead of changing the
                // value here.
                creation.binding.restTimeInput.performClick()
            }
            // open the exercise info
            2 ->{
                with(ExerciseInfoActivity){
                    // defaultIndex is read from the ExerciseInfoActivity companion that the with
                    // block brings into scope.
                    creation.startActivity(ExerciseIntentFactory.getExerciseInfoIntent(defaultIndex,creation.context,creation.exerciseInfo))
                }

            }
            // copy the first serie to all series
            3 ->{
                // Takes the current values from the adapter, writes the first entry's weight and
                // reps into every entry, then rebuilds the views from that same list; with no
                // series both values default to 0f, but there is nothing to write them to.
                val series = creation.seriesAdapter.collectSerieValues()
                val weight = if(series.isEmpty()){
                    0f
                }else{
                    series.get(0).value1
                }
                val reps = if(series.isEmpty()){
                    0f
                }else{
                    series.get(0).value2
                }
                series.forEach {
                    it.value1 = weight
                    it.value2 = reps
                }
                creation.seriesAdapter.populateSerieViews(creation.serieType,series)
                creation.fadeOutInfoCard()
                val context = creation.requireContext()
                val card = creation.binding.middleCard as MaterialCardView
                // Closes the soft keyboard, using the middle card's window token to address the
                // window.
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(card.windowToken, 0)
            }
            4 ->{
                // Actions 4 to 9 all go through selectSerieType; 8 and 9 keep the current
                // selectedType and change only the second argument.
                creation.selectSerieType(0,-1)
            }
            5 ->{
                creation.selectSerieType(1,0)
            }
            6 ->{
                creation.selectSerieType(2,-1)
            }
            7 ->{
                creation.selectSerieType(3,-1)
            }
            8 ->{
                creation.selectSerieType(creation.selectedType,0)
            }
            9 ->{
                creation.selectSerieType(creation.selectedType,1)
            }
            // one serie less
            10 ->{
                // The count never drops below one: at lastPosition 1 the tap does nothing, and at
                // 3 it becomes 2.
                if(creation.lastPosition > 1 ) creation.setSeriesCount(creation.lastPosition-1)
            }
            // one serie more, more than five only for pro users
            11 ->{
                if(creation.isPro){
                    creation.setSeriesCount(creation.lastPosition+1)
                }else{
                    // Non-pro users may have up to five series; at lastPosition 5 the next value,
                    // 6, is over the limit, so the landing page opens and the count stays the
                    // same.
                    if(creation.lastPosition+1 > 5){
                        creation.startActivity(Intent(creation.context, LandingPageActivity::class.java))
                    }else{
                        creation.setSeriesCount(creation.lastPosition+1)
                    }
                }
            }
            // remove five seconds of rest
            else ->{
                if(creation.binding.restTimeInput.text.toString() == ""){
                    creation.setRestTime(0)
                }else{
                    // Values below five are left as they are, not clamped: "3" stays 3, "12"
                    // becomes 7, and an empty input is written as 0.
                    if(creation.binding.restTimeInput.text.toString().toInt() >= 5){
                        creation.setRestTime(creation.binding.restTimeInput.text.toString().toInt()-5)
                    }
                }
            }
        }

    }

}
