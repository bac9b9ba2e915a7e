/*
 * Backs a workout details screen: it scores muscle fatigue from finished exercises, picks a start
 * image for sharing, and copies exercises out of a history record. Exercises go through
 * finishedOnly, then fatigueList, which scores 17 muscle groups from each exercise's muscle
 * string, then summary, which turns the scores into a name list and a 17-character mask. The start
 * image is picked once in a coroutine launched at construction and cached in startImage.
 * pickStartImage is synchronized, and once the cache is set, later calls return it.
 */
package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.FadigaMuscular
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.HistoricWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoType
import workout.WorkoutRepository
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import muscle.MuscleGroupNames
import sharephotos.PhotoSourceRegistry
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tz.z0_2
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue
import shareworkout.ShareWorkoutRepository

class BraraVikDetailsViewModel(
    private val repository: WorkoutRepository,
    private val shareWorkoutRepository: ShareWorkoutRepository,
    private val application: Application
) : ViewModel() {

    /**
     * Orders fatigue entries by rate from highest to lowest, because o2 and o1 are swapped in
     * compareValues.
     */
    class FatigueComparator: Comparator<MuscleFatigue>{
        override fun compare(o1: MuscleFatigue, o2: MuscleFatigue): Int =
            compareValues(o2.rate(), o1.rate())

    }

    /**
     * Cache for pickStartImage, set inside that method before it returns, so the decode and file
     * write happen once per view model.
     */
    private var startImage: PhotoItemModel? = null
    private var job: Job? = null

    init {
        //criar uma thread
        job = viewModelScope.launch(z0_2.b()) {
            //é executado em paralelo
            //atualizar imagens locais,tamanho do array possivelmente vai modificar
            startImage = pickStartImage()

        }
    }

    /**
     * Filters a copy, so the caller's list is left unchanged.
     */
    private fun finishedOnly(list: ArrayList<FinishedExercise>): ArrayList<FinishedExercise> {
        //em alguns casos existe exercicios não finalizados, vamos remover
        val result = ArrayList(list)
        val iterator = result.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (!item.finished) {
                iterator.remove()
            }
        }
        return result
    }

    /**
     * The muscle string comes from the app catalog when tag_app_exercise is zero or more,
     * otherwise from the user's own exercise; each string needs at least 17 characters, one per
     * muscle group.
     */
    fun fatigueList(finishedExercises: List<FinishedExercise>): List<MuscleFatigue>{
        val muscularList = finishedExercises.map {
            if(it.tag_app_exercise >= 0){
                repository.getAppExercise(it.tag_app_exercise).stringGruposMusculares
            }else{
                repository.getUserExercise(it.id_user_exercise).muscle_list
            }
        }
        val list = ArrayList<FadigaMuscular>()
        val taxaList = ArrayList<Int>()
        repeat(17){//iniclizado todas as posições com zero.
            taxaList.add(0)
        }
        for (s in muscularList){
            for(j in 0 until 17){
                // Digits '1', '2' and '3' add 10, 20 and 30 to that group's score, and any other
                // character adds nothing; two exercises with '2' at index 4 plus one with '1' give
                // group 4 a score of 50.
                if (s[j] == '1'){
                    val s2 = taxaList[j]
                    taxaList[j] = s2 + 10
                }else if(s[j] == '2'){
                    val s2 = taxaList[j]
                    taxaList[j] = s2 + 20
                }else if(s[j] == '3') {
                    val s2 = taxaList[j]
                    taxaList[j] = s2 + 30
                }
            }
        }
        var i = 0
        for (fat in taxaList.indices){
            // Only groups with a positive score are kept, using the index as the group id and -1
            // as the record id.
            if (taxaList[i] > 0){
                list.add(FadigaMuscular(-1,i, taxaList[i]))
            }
            i++
        }
        return list.map {
            MuscleFatigue(it.id, it.id_grupo_muscular, it.taxa)
        }
    }

    fun summary(exerciseList: ArrayList<FinishedExercise>): Pair<String, String>{
        val list= fatigueList(finishedOnly(exerciseList))
        // Muscle names are joined from highest to lowest fatigue.
        val muscles = list.sortedWith(FatigueComparator())
            .joinToString(", " ) {
                MuscleGroupNames.name(application, it.groupId())
        }
        val fatigue =  list.map { it.groupId() }.toSet().let {groupIds ->
            (0..16).joinToString("") {
                if (it in groupIds) "8" else "0"
            }
        }

        return Pair(muscles, fatigue)
    }

    @Synchronized
    fun pickStartImage(): PhotoItemModel {
        startImage?.let { return it }
        // Cancels the background pick if it has not started; the lock keeps both from running at once.
        job?.cancel()
        // Photos whose file no longer exists are deleted from the repository and dropped from the
        // candidates; a null uri is checked as an empty path.
        val photoList = shareWorkoutRepository.getPhotos()
            .toMutableList()
        val iterator = photoList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            //se o arquivo fisico não existir remove a imagem do repositório
            if (!File(item.uri?.path ?: "").exists()) {
                shareWorkoutRepository.deletePhoto(item)
                iterator.remove()
            }
        }
        val local = photoList.maxByOrNull { it.lastUsage }
        val sp = application.getSharedPreferences("SHARED_IXVOVIK_IMAGES", Context.MODE_PRIVATE)
        // Picks the default photo whose stored timestamp is largest, reading 0 for a key never
        // stored.
        val start = PhotoSourceRegistry.defaultPhotos().maxBy {
            sp.getLong(it.key(), 0L)
        }
        val diffMili = sp.getLong(start.key(), 0L)
        // The local photo wins only when it was used strictly later than that default; a tie goes
        // to the default.
        if (local != null && local.lastUsage > diffMili) {
            startImage = local
            return local
        }
        //converter uma imagem em recurso de imagem para um uri de arquivo
        val bitmap = BitmapFactory.decodeResource(application.resources, start.resource())
        val file = File.createTempFile("image_" + System.currentTimeMillis(), ".jpg")
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
        val uri = Uri.fromFile(file)
        return PhotoItemModel(PhotoType.DefaultPhoto, uri, diffMili, start.key().toInt())
            .also { startImage = it }
    }

    fun jsonToWorkoutExerciseList(json: String): ArrayList<WorkoutExercise>{
        val workoutExerciseList = ArrayList<WorkoutExercise>()
        // An empty string skips Gson and gives an empty list.
        if (json != "") {
            val type: Type = object : TypeToken<ArrayList<WorkoutExercise?>?>() {}.type
            workoutExerciseList.addAll(Gson().fromJson<Collection<WorkoutExercise>>(json, type))
        }
        return workoutExerciseList
    }

    fun saveExercises(historicWorkoutDay: HistoricWorkoutDay) {
        // Each parsed exercise is assigned the history day's id before insertion, so the inserted
        // rows belong to that day.
        jsonToWorkoutExerciseList(historicWorkoutDay.exercises).forEach {
            it.id_workout_day = historicWorkoutDay.id
            repository.insertExercise(it)
        }
    }

    fun historicWorkoutDayText(historicWorkoutDay: HistoricWorkoutDay): String {
        return repository.formatWorkoutDay(historicWorkoutDay)
    }

}
