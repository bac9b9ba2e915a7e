/*
 * Drives a paged retrospective of the user's workouts for startYear. At construction it asks the
 * repository for each statistic, wraps the results in page models and stores them in a fixed
 * order: an introduction, five statistic pages, then a resume page. The navigation methods move an
 * index through that list and publish the selected page on currentPage, while the page count and
 * per-page duration are exposed for a progress display. A screenshot bitmap can also be turned
 * into a shareable content URI through a FileProvider.
 */
package com.galdeVik.pedro.gymWorkoutPlan.module.feature.retrospective

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import retrospective.AnimationEvent
import retrospective.PageType
import retrospective.RetrospectivePage
import retrospective.RetrospectiveRepository
import app.model5.CaloriesBurnModel as BurnedCaloriesData
import app.model5.DifferentsExercisesModel as DiffExercisesData
import app.model5.FavoriteExerciseModel as FavoriteExerciseData
import app.model5.MostMuscleUsedModel as MuscleTrainedData
import app.model5.ResumeModel as ResumeData
import app.model5.WorkoutsRegisteredModel as WorkoutRegisteredData
import screenshot.ScreenshotSaver

class RetrospectiveViewModel(application: Application, private val repository : RetrospectiveRepository) : AndroidViewModel(application) {
    val startYear = 2022
    /**
     * Starts on an introduction page built separately from pages[0], and is only replaced once
     * goToPage accepts an index.
     */
    var currentPage = MutableLiveData<RetrospectivePage>(RetrospectivePage(PageType.INTRODUCTION))
    private var animationEvent = MutableLiveData<AnimationEvent?>(null)
    private var pages : ArrayList<RetrospectivePage> = ArrayList()
    private var currentIndex = 0
    lateinit var pageDurationMutableLiveData : MutableLiveData<Long>
    lateinit var pageCountMutableLiveData : MutableLiveData<Int>

    /**
     * buildPages must run before setupProgressTime because the page count is read from the filled
     * list; in the reverse order the count would be published as 0.
     */
    init {
        buildPages()
        setupProgressTime()
    }

    private fun setupProgressTime() {
        pageCountMutableLiveData = MutableLiveData(pages.size)
        pageDurationMutableLiveData = MutableLiveData(PAGE_DEFAULT_DURATION)
    }

    /**
     * Calls the repository synchronously on the constructing thread, and the order of the add
     * calls fixes page order, giving seven pages with indices 0 to 6.
     */
    private fun buildPages() {
        //primeira pagina
        pages.add(RetrospectivePage(PageType.INTRODUCTION))
        //paginas do meio

        val workoutRegisteredData = WorkoutRegisteredData(
            repository.getWorkoutsRegistered(startYear)
        )

        val burnedCaloriesData = BurnedCaloriesData(
            repository.getBurnedCalories(startYear)
        )

        val diffExercisesData = DiffExercisesData(
            repository.getDifferentExercises(startYear)
        )

        val favoriteExerciseData = FavoriteExerciseData(
            exerciseName = repository.getFavoriteExercise(startYear),
            exerciseCount = repository.getFavoriteExerciseCount(startYear)
        )

        val muscleTrainedData = MuscleTrainedData(
            mostMuscleUsed = repository.getMuscleTrained(startYear)
        )

            //paginas em si
            pages.add(RetrospectivePage(PageType.WORKOUT_REGISTERED, workoutRegisteredData))
            pages.add(RetrospectivePage(PageType.BURNED_CALORIES, burnedCaloriesData))
            pages.add(RetrospectivePage(PageType.DIFF_EXERCISES, diffExercisesData))
            pages.add(RetrospectivePage(PageType.FAVORITE_EXERCISE, favoriteExerciseData))
            pages.add(RetrospectivePage(PageType.MUSCLE_TRAINNED, muscleTrainedData))
            //ultima pagina
        val resumeData = ResumeData(
            year = startYear,
            workoutCount = repository.getWorkoutsRegistered(startYear),
            caloriesCount = repository.getBurnedCalories(startYear),
            exerciseName = repository.getFavoriteExercise(startYear),
            muscleName = repository.getMuscleTrained(startYear)
        )
        // The resume page takes its workout, calorie, exercise and muscle values from fresh
        // repository calls rather than from the page objects above.
        pages.add(RetrospectivePage(PageType.RESUME, resumeData))

    }

    fun goToPreviousPage() {
        goToPage(currentIndex - 1)
    }
    /**
     * Out-of-range indices are ignored, so with seven pages goToPage(7) or goToPage(-1) leaves
     * both currentIndex and currentPage unchanged; setting value requires the main thread.
     */
    fun goToPage(page : Int){
        if (page < pages.size && page >= 0) {
            currentIndex = page
            currentPage.value = pages.get(page)
        }
    }
    fun reset(){
        //rever se vale mesmo a pena ter esse metodo
    }
    /**
     * The animation event is set before the bounds check, so it is emitted even on the last page,
     * where the index does not move.
     */
    fun goToNextPage() {
        animationEvent.value = AnimationEvent.NEXT_ANIM
        goToPage(currentIndex + 1)
    }

    /**
     * Saves the bitmap through ScreenshotSaver and returns a content URI for the file only if it
     * exists, otherwise null; the authority must match a FileProvider declared for the app.
     */
    fun getScreenshotUri(context : Context, screenShot : Bitmap) : Uri?{
        //devemos criar um arquivo temporario que contera o print da tela e retornara sua url para ser compartilhado
        val filePath = ScreenshotSaver.saveScreenshot(screenShot, context)
            //vamos passar o print para o provider de arquivos do sistema que ira retornar a uri desse arquivo para
            //que a gente possa compartilhar usando o intent de compartilhamento do sistema
        if (filePath.exists()) {
            return  FileProvider.getUriForFile(
                    /* context = */context.applicationContext,
                    /* authority = */FILE_PROVIDER_AUTHORITY,
                    /* file = */filePath
                )
        }
        return null
    }


    companion object{
        private const val FILE_PROVIDER_AUTHORITY = "com.example.gymWorkoutPlan.provider"
        const val PAGE_DEFAULT_DURATION = 5000L
    }
}
