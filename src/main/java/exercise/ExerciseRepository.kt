/*
 * Loads exercise data once per instance: favorites and user exercises from the database, the
 * built-in exercise list, and popularity scores from shared preferences, which are rescaled and
 * written into each matching exercise's relevancy. searchExercises runs a paged text query against
 * a remote search index chosen from the app language and sort filter. It narrows the query by
 * muscle-group tags and user tags, then suspends until the search callback delivers hits or two
 * seconds pass.
 */
package exercise

import android.app.Application
import android.content.Context
import android.preference.PreferenceManager
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.binding.LayoutBinding
import app.catalog2.ExerciseInfoRepository
import app.db.DatabaseHelper
import app.model.workout.SortComparator
import popularity.ExercisePopularity
import popularity.GsonHolder
import app.workout3.ExerciseModel
import app.workout3.ExerciseSortFilter
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import search.CompletionHandler
import search.SearchClient
import search.SearchIndex
import search.SearchQuery
import search.SearchTask
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.Objects
import java.util.TreeMap
import kotlin.coroutines.resume

class ExerciseRepository(val context: Application) {

    val dbHelper = DatabaseHelper(context)
    val databaseHelper: DatabaseHelper get() = dbHelper
    val application: Application get() = context
    val favorites  = dbHelper.getFavoriteExercises()
    /**
     * This must stay declared above popularityScores, because property initializers run in order
     * and that block writes relevancy into these items.
     */
    val exercises = ExerciseInfoRepository.getListAllInternalExerciseInfo(context)
    val userExercises = dbHelper.getUserExercises()
    val popularityScores = run {
        // When the key is missing, the empty default skips parsing and leaves every relevancy
        // untouched.
        val json = PreferenceManager.getDefaultSharedPreferences(context).getString("OBJECT_POPULARITY_KEY", "")
        val exercisesPopularities = if (json != null && json != "") {
            val type = object : TypeToken<ArrayList<ExercisePopularity>>() {}.type
            val pops = GsonHolder.gson.fromJson<ArrayList<ExercisePopularity>>(json, type)

            // The scaled scores later follow this comparator's order, not the stored order.
            ArrayList(pops.sortedWith(SortComparator.byPopularityDesc))

        } else {
            ArrayList<ExercisePopularity>()
        }

        // Scores are scaled linearly into the range 0..999
        val popularity = ArrayList<Int>()
        var max = 0
        var min = 0
        if (exercisesPopularities.size > 0) {
            for (pop in exercisesPopularities) {
                if (pop.score > max) max = pop.score
            }
            // min starts at the maximum so that the second pass can only lower it.
            min = max
            for (pop in exercisesPopularities) {
                if (pop.score < min) min = pop.score
            }
            for (pop in exercisesPopularities) {
                // Example: scores 10, 40 and 70 give min 10 and max 70, so 40 maps to (30/60)*999
                // = 499.5, truncated to 499. When max equals min the float division is 0/0, which
                // is NaN and becomes 0 after toInt.
                val log = ((pop.score - min).toFloat() / (max - min) * 999).toInt()
                popularity.add(log)
                // Exercises with no popularity entry keep their current relevancy, and entries
                // whose id matches no exercise only add to the returned list.
                exercises.find { it.tagExercise == pop.exerciseId }?.relevancy = log
            }
        }

        popularity
    }

    /**
     * Returns one page of at most 20 hits. The result is an empty list when the callback reports
     * an error or no content, and null when the timeout fires or any step throws.
     */
    suspend fun searchExercises(
        page: Int,
        query: String,
        userTags: ArrayList<String>,
        tags: ArrayList<String>,
        sortFilter: ExerciseSortFilter
    ): ArrayList<ExerciseModel>? {
        val indexId = context.getString(R.string.index_exercise_id) +
                context.getString(R.string.index_exercise_id_2) +
                context.getString(R.string.index_exercise_id_3)
        val indexKey = context.getString(R.string.index_exercise_key) +
                context.getString(R.string.index_exercise_key_2) +
                context.getString(R.string.index_exercise_key_3)
        val client = SearchClient(indexId, indexKey)
        var lang = "-1"
        // A language stored under key lang in the GERAL preferences takes priority, and -1 marks
        // that none is set, which falls back to the device locale.
        try {
            lang = context.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", "-1")!!
        } catch (ignored: NullPointerException) {

        }

        if (lang == "-1") {
            lang = context.resources.configuration.locale.toString()
        }
        // Keeps only the two-letter prefix, so en_US becomes en.
        lang = lang.substring(0, 2)

        // An alphabetical sort filter selects a separate alphabetical index, and any other filter
        // selects the plain index.
        val indexName = when {
            lang == "" -> {
                if (sortFilter == ExerciseSortFilter.TYPE_ALPHABETICAL) {
                    "pt_exercises_alphabetical"
                } else {
                    "pt_exercises"
                }
            }
            lang == "" -> {
                if (sortFilter == ExerciseSortFilter.TYPE_ALPHABETICAL) {
                    "en_exercises_alphabetical"
                } else {
                    "es_exercises"
                }
            }
            lang == "" -> {
                if (sortFilter == ExerciseSortFilter.TYPE_ALPHABETICAL) {
                    "es_exercises_alphabetical"
                } else {
                    "en_exercises"
                }
            }
            else -> {
                if (sortFilter == ExerciseSortFilter.TYPE_ALPHABETICAL) {
                    "en_exercises_alphabetical"
                } else {
                    "en_exercises"
                }
            }
        }

        // Reuse the client's cached index when it is still alive
        val cachedIndexRef = client.indexes[indexName]
        var cachedIndex = if (cachedIndexRef == null) null else cachedIndexRef.get()
        // A missing or garbage-collected entry creates a fresh index bound to this client and
        // registers it under a weak reference.
        if (cachedIndex == null) {
            cachedIndex = SearchIndex()
            try {
                cachedIndex.client = client
                cachedIndex.encodedIndexName = URLEncoder.encode(indexName, "UTF-8")
                cachedIndex.indexName = indexName
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }

            client.indexes[indexName] = WeakReference(cachedIndex)
        }
        val index: SearchIndex = cachedIndex

        val groups = if (tags.isNotEmpty()) {
            // Each tag becomes one field clause, and the clauses are concatenated with no
            // separator.
            tags.joinToString("", transform = { "exercise.group:\"$it\"" })
        } else {
            null
        }

        val primary = if (userTags.isNotEmpty()) {
            userTags.joinToString("", transform = { "exercise.primary:\"$it\"" })
        } else {
            null
        }

        val secondary = if (userTags.isNotEmpty()) {
            userTags.joinToString("", transform = { "exercise.secondary:\"$it\"" })
        } else {
            null
        }

        val third = if (userTags.isNotEmpty()) {
            userTags.joinToString("", transform = { "exercise.third:\"$it\"" })
        } else {
            null
        }

        // primary, secondary and third are either all null or all set, since each depends only on
        // userTags.
        val filtros = listOfNotNull(primary, secondary, third).joinToString("")
        // Example: tags [Chest] with no user tags gives just exercise.group:"Chest". When both
        // lists are empty, filters is empty and no filters parameter is sent.
        val filters = when {
            groups != null && filtros.isNotEmpty() -> "$groups AND $filtros"
            groups == null -> filtros
            else -> groups
        }

        val q = SearchQuery()
        q.set(query, "query")
        q.set(20, "hitsPerPage")
        q.set(page, "page")
        if (filters!!.isNotEmpty()) {
            q.set(filters, "filters")
        }

        return try {
            // withTimeout cancels the wait after 2000 ms and throws, and the catch below turns
            // that into null.
            val hits = withTimeout(2000) {
                suspendCancellableCoroutine<List<ExerciseModel>?> { continuation ->
                    val handler = CompletionHandler { content, error ->
                        val exercises = ArrayList<ExerciseModel>()
                        if (error == null && content != null) {
                            val results = content.getJSONArray("hits")
                            for (i in 0 until results.length()) {
                                exercises.add(AppExercise().fillWithFirebaseData(results.getJSONObject(i)))
                            }
                        }
                        // Resumes with an empty list on error, so a failed search reaches callers
                        // as no hits rather than null.
                        continuation.resume(exercises)
                    }

                    val query = SearchQuery()
                    // Copies the built parameters into a fresh query that is handed to the task.
                    query.parameters = TreeMap<String, Any>(q.parameters)
                    val searchTask = SearchTask(index, Objects.requireNonNull(index.client)!!, handler, query)

                    val task = searchTask
                    // Runs the request on the client's executor, and the handler above completes
                    // the suspended call.
                    searchTask.client.executor.execute(task)
                }
            }
            if (hits != null) ArrayList(hits) else null
        } catch (e: Exception) {
            null
        }
    }
}
