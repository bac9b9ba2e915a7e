/*
 * Generates a custom workout plan from the stored user profile while showing timed progress.
 * submitCustomPlan runs on the IO dispatcher. It raises the loading flag, starts a lazy ticker
 * that advances progress once per second up to maxProgress, turns the profile into PlanParams and
 * runs the plan generator. It then waits for the ticker, so loading lasts until the ticker ends,
 * and finally clears loading and sets the error flag from whether the work threw.
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.AgeUtils
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import workouttags.UserGoalTag as ExerciseGoal
import customplan.CustomPlanRepository
import workouttags.CardioFrequencyTag as CardioFrequency
import workouttags.WorkoutLevelTag as WorkoutLevel
import workouttags.EquipmentOptionsTag as WorkoutPlace
import plangenerator.CustomPlanGenerator
import planparams.PlanParams

class CreateCustomPlanViewModel(
    private val repository: CustomPlanRepository,
    private val application: Application
) : ViewModel() {
    private val loadingFlagLazy = lazy { MutableLiveData<Boolean>() }
    private val loadingFlag : MutableLiveData<Boolean> by loadingFlagLazy
    private val errorFlagLazy = lazy{ MutableLiveData<Boolean>() }
    private val errorFlag : MutableLiveData<Boolean> by errorFlagLazy

    private val progressLazy = lazy { MutableLiveData(0) }
    private val progress : MutableLiveData<Int> by progressLazy

    private val maxProgress = 5000
    /**
     * launch creates this job lazily; start() in submitCustomPlan starts it and
     * returns false once the job has already started.
     */
    private val progressJob = viewModelScope.launch(start = CoroutineStart.LAZY) {
        // Each tick waits one second and publishes the elapsed time, so observers see 1000, 2000,
        // up to 5000; viewModelScope runs this on the main thread, so setting value directly is
        // allowed.
        var time = 0
        while (time < maxProgress){
            delay(1000)
            time+=1000
            progress.value = time
        }
        cancel()
    }



    fun submitCustomPlan() = viewModelScope.launch(Dispatchers.IO) {
        loadingFlag.postValue(true)


        progressJob.start()


        val profile = repository.getUserProfile()

        // Only the exact string UNITY_METRICO selects the kilogram fields; any other unit divides
        // the pound values by 2.2046, so 154 lbs becomes about 69.9.
        val weightUsed = if (profile.unityType == "UNITY_METRICO"){
            Pair(profile.weightKg, profile.weightGoalKg)
        }else{
            Pair(profile.weightLbs, profile.weightGoalLbs).let{ weight ->
                val weightPair = Pair(weight.first/ 2.2046f, weight.second/ 2.2046f)
                weightPair
            }
        }
        // A blank cardio frequency yields null; any other text must match a CardioFrequency
        // constant, or valueOf throws, which ends the job and sets the error flag.
        val cardioFreq = if (profile.frequencyCardio.isBlank()) null else CardioFrequency.valueOf(profile.frequencyCardio)

        // keeps only the week days that have a workout time set (-1 means no workout)
        val workWeekDays = ArrayList(
            profile.mapWorkoutWeekTime.filter { entry -> entry.value != (-1).toLong() }.keys
        )
        // An empty goal is written back into the profile as TONE_MUSCLE before parsing;
        // experience, target muscle and place get no such default and throw on unknown names.
        if (profile.workoutGoal == "") profile.workoutGoal = ExerciseGoal.TONE_MUSCLE.name

        val userParams = PlanParams(
            age =  AgeUtils.calculateAge(profile.bornDate, System.currentTimeMillis()),
            weight = weightUsed.first,
            goalWeight = weightUsed.second,
            workoutLevel = WorkoutLevel.valueOf(profile.workoutExperience),
            targetMuscle = MuscleFocusTag.valueOf(profile.targetMuscle),
            workoutPlace = WorkoutPlace.valueOf(profile.workoutPlace),
            daysAvailable =workWeekDays,
            exerciseGoal = ExerciseGoal.valueOf(profile.workoutGoal),
            cardioFrequency = cardioFreq
        )

        val planGenerator = CustomPlanGenerator(application)
        planGenerator.prepare()
        planGenerator.generate(userParams)
        // Polls until the ticker finishes, so the loading state covers the whole progress run even
        // when generation completes sooner.
        while (progressJob.isActive){
            delay(1000)
        }

    }.invokeOnCompletion { throwable ->
        loadingFlag.postValue(false)
        //resolver o erro
        errorFlag.postValue(throwable != null)
    }

    val progressLiveData : LiveData<Int>
        get() = progress

    val loadingFlagLiveData : LiveData<Boolean>
        get() = loadingFlag
}
