/*
 * Turns a workout's finished exercises into fatigue rates per muscle group and chooses the photo
 * used to share a workout. Construction starts a background job that runs choosePhoto and caches
 * its result in selectedPhoto. The job's lock and the @Synchronized choosePhoto use the same
 * monitor, so the two never run at once and later calls return the cached photo once it has been
 * stored. A photo comes either from the stored photos or from a built-in template, whichever was
 * used more recently.
 */
package app.activity

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog2.ExerciseHelper
import app.db.DatabaseHelper
import exercise.ExerciseRepository
import app.photos.PhotoStore
import app.picture.PhotoTemplates
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.FadigaMuscular
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoType
import fitness.model.MuscleFatigueModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

class ShareWorkoutViewModel(
    private val repository: ExerciseRepository,
    val shareWorkoutRepository: PhotoStore,
    private val application: Application,
) : ViewModel() {
    private var selectedPhoto: PhotoItemModel? = null
    private val loadPhotoJob: Job

    init {
        loadPhotoJob = viewModelScope.launch(Dispatchers.IO) {
            // Locks this instance, the same monitor @Synchronized choosePhoto takes, so the cache
            // write and direct calls are serialized.
            synchronized(this@ShareWorkoutViewModel) { selectedPhoto = choosePhoto() }
        }
    }
    fun calculateMuscularFatigue(
        finishedExercises: ArrayList<FinishedExercise>,
    ): ArrayList<MuscleFatigueModel> {
        // Muscle group string of each exercise
        val muscularGroups =
            finishedExercises.map {
                // A non-negative tag reads the built-in exercise's muscle string; otherwise the
                // user exercise is loaded and !! throws if it is missing.
                if (it.tag_app_exercise >= 0) {
                    ExerciseHelper
                        .getInternalExerciseInfo(
                            it.tag_app_exercise,
                            repository.application,
                        ).stringGruposMusculares
                } else {
                    val userExercise: UserExercise =
                        repository.databaseHelper.getUserExercise(
                            it.id_user_exercise,
                        )!!
                    userExercise.muscle_list
                }
            }

        val listFatigue: ArrayList<FadigaMuscular> = arrayListOf()

        val muscularFatigueRate: ArrayList<Number> = arrayListOf()

        // Seventeen slots, one for each muscle-group index, that the loop below reads and writes.
        muscularFatigueRate.apply {
            repeat(times = 17) {
                add(0)
            }
        }

        for (index in muscularGroups.indices) {
            val value = muscularGroups[index]

            // Characters '1', '2' and '3' add 10, 20 and 30 at their position, and anything else
            // adds nothing; two exercises with '1' and '3' at index 0 give 40. A string shorter
            // than 17 characters throws.
            for (i in 0 until 17) {
                if (value[i] == '1') {
                    muscularFatigueRate[i] = muscularFatigueRate[i].toInt() + 10
                } else if (value[i] == '2') {
                    muscularFatigueRate[i] = muscularFatigueRate[i].toInt() + 20
                } else if (value[i] == '3') {
                    muscularFatigueRate[i] = muscularFatigueRate[i].toInt() + 30
                }
            }
        }

        // Only groups with a rate above zero are produced, in index order, each with id -1.
        for (i in muscularFatigueRate.indices) {
            if (muscularFatigueRate[i].toInt() > 0) {
                listFatigue.add(
                    FadigaMuscular(
                        -1,
                        i,
                        muscularFatigueRate[i].toInt(),
                    ),
                )
            }
        }
        return listFatigue.map {
            MuscleFatigueModel(
                it.id,
                it.id_grupo_muscular,
                it.taxa,
            )
        } as ArrayList<MuscleFatigueModel>
    }

    /** "<muscle> <rate>%", the muscle named as the exercise screens name muscle group ids. */
    fun describeFatigue(fatigue: MuscleFatigueModel): String {
        // A LabelProvider and a DatabaseHelper are built on every call; an id beyond the name list
        // gives an empty name, as in " 40%".
        val names = exercise.LabelProvider(application, DatabaseHelper(application)).getMuscleNames()
        return "${names.getOrElse(fatigue.muscleGroupId) { "" }} ${fatigue.rate}%"
    }

    /**
     * Delegates to choosePhoto without storing the result, so the cache changes only through the
     * init job.
     */
    fun currentPhoto(): PhotoItemModel = choosePhoto()

    /** The fatigue per muscle group of the finished exercises, as the share screen takes it. */
    fun mapExercises(finishedExercises: ArrayList<FinishedExercise>) = calculateMuscularFatigue(finishedExercises)

    @Synchronized
    fun choosePhoto(): PhotoItemModel {
        if (selectedPhoto != null) return selectedPhoto!!
        // The load job is no longer needed once a caller chooses directly.
        loadPhotoJob?.cancel()
        // Filtering also deletes from the store every photo whose file no longer exists; the most
        // recently used surviving photo is kept, or null if none survive.
        val result =
            shareWorkoutRepository.getAll()
                .toMutableList()
                .filter {
                    val file = File(it.uri?.path ?: "")
                    if (file.exists()) {
                        return@filter true
                    }
                    shareWorkoutRepository.delete(it)
                    return@filter false
                }.maxByOrNull { it.lastUsage }

        val preferences =
            application.getSharedPreferences(
                "SHARED_IXVOVIK_IMAGES",
                Context.MODE_PRIVATE,
            )
        // Templates are ranked by the last-use time saved under their id in SharedPreferences,
        // with 0 when none is saved; maxBy throws if there are no templates.
        val mostRecentlyDefaultPhoto =
            PhotoTemplates.templates
                .maxBy { defaultPhoto ->
                    preferences.getLong(defaultPhoto.id, 0)
                }
        val mostRecentlyDefaultPhotoLastUse =
            preferences.getLong(
                mostRecentlyDefaultPhoto.id,
                0,
            )
        // A template wins on a tie too: a stored photo used at 500 loses to a template also used
        // at 500.
        if (result == null || result.lastUsage <= mostRecentlyDefaultPhotoLastUse) {
            val bitmap =
                BitmapFactory.decodeResource(
                    application.resources,
                    mostRecentlyDefaultPhoto.resource,
                )
            val filename = "image_${System.currentTimeMillis()}"
            // Each call writes the template as a quality-100 JPEG to a new temporary file so a
            // file Uri can be returned; toInt throws if the template id is not numeric.
            val file = File.createTempFile(filename, ".jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            return PhotoItemModel(
                PhotoType.DefaultPhoto,
                Uri.fromFile(file),
                mostRecentlyDefaultPhotoLastUse,
                mostRecentlyDefaultPhoto.id.toInt(),
            )
        } else return result
    }
}
