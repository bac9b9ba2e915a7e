/*
 * Backs the exercise search screen: it holds the type, muscle and equipment filter lists, the
 * search text and paging flags, and publishes results and UI state through LiveData. The checked
 * flags on the ItemFilter entries are the single source for the selected type, muscles and
 * equipment; every getter recomputes from them on each read. search routes a query either to
 * filterLocalExercises, which matches the user's own exercises in memory and then calls
 * launchSearch, or to searchRemote; both start their work in viewModelScope. The typeFilters,
 * muscleFilters and equipmentFilters lists are lateinit and are first assigned at the end of init,
 * so the selection getters fail if read before construction finishes. Favourite toggles write to
 * SQLite, optionally push to cloud sync, then reload repository.favorites from the database.
 */
package app.exercise2

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.preference.PreferenceManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.FirebaseEventLogger
import app.db.DatabaseHelper
import app.events2.AppEventTracker
import app.helpers.AppUtils as FilterItemsProvider
import app.kotlin.splitBySpaces
import app.kotlin.stripDiacritics
import app.scoring.computeExerciseScore
import app.sync.CloudSyncHelper
import app.util5.AppUtils
import app.workout3.ExerciseModel
import app.workout3.ExerciseSortFilter
import app.workout3.ItemFilter
import app.workout3.ItemHeaderExercisesModel
import app.workout3.ItemKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FavoriteExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import exercise.ExerciseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * registerFirebaseEvents and registerMetaEvents have no val, so they are constructor parameters
 * only and are not kept as properties.
 */
class ExerciseSearchViewModel(
    val application: Application,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    registerFirebaseEvents: FirebaseEventLogger,
    registerMetaEvents: AppEventTracker,
    val repository: ExerciseRepository
    ) : ViewModel() {

    /**
     * isLoading and isSearching form the guard in launchSearch and loadPage: while either is true,
     * new loads are dropped. launchSearch sets isLoading to true; filterLocalExercises and the
     * constructor defaults are the places here that set it back to false.
     */
    var isPremium = false
    var currentPage = 0
    var isLoading = false
    var isSearching = false

    private val appContext by lazy { application }

    /**
     * The header list inside this state is filled in init and later swapped one header at a time
     * by replaceHeaderItem.
     */
    val exercisesLiveData = MutableLiveData(SearchExerciseState(ArrayList(), false))

    /**
     * This is evaluated when the ViewModel is built; ExerciseSearchFragment's observeConnectivity
     * keeps it up to date.
     */
    var useOnlineSearch = AppUtils.hasActiveNetworkSafe(application)
    /**
     * Holds one of "UI_MUSCLE_GROUPS", "UI_NO_RESULTS", "UI_EXERCISE_LIST" or "UI_SUGESTIONS".
     * Each setter checks the current value first, so observers only see real changes.
     */
    val uiStateLiveData = MutableLiveData("UI_MUSCLE_GROUPS")
    val filteredExercisesLiveData = MutableLiveData(ArrayList<ExerciseModel>())

    // Whether the list goes back to its top; the search screens observe it.
    val defaultHeaderItems = MutableLiveData(false)

    /**
     * Three headers with reorder indices 0, 1 and 2 and otherwise default fields.
     */
    private val defaultHeaderList by lazy {
        listOf(
            ItemHeaderExercisesModel(reorderIndex = 0),
            ItemHeaderExercisesModel(reorderIndex = 1),
            ItemHeaderExercisesModel(reorderIndex = 2)
        )
    }

    /**
     * toggleFavorite sets this to the model after flipping its flag, so observers can redraw that
     * one item.
     */
    val selectedExerciseLiveData = MutableLiveData<ExerciseModel?>(null)

    @JvmField var sortType = ExerciseSortFilter.TYPE_RELEVANCE

    val filterResultsLiveData = androidx.lifecycle.H_2<ArrayList<Any>>()

    val selectedTypeLiveData = MutableLiveData<ItemKey>()

    val selectedMuscleCountLiveData = MutableLiveData(0)
    val selectedEquipmentCountLiveData = MutableLiveData(0)

    var currentTitle = ""

    val loadedLiveData = MutableLiveData<Boolean>()

    /**
     * Tag ids of the most relevant exercises, filled once in init. The size comes from remote
     * config.
     */
    lateinit var popularTagIds: ArrayList<Int>
    var firstRun = true

    /**
     * first is set to true by filterLocalExercises. second is set to true by searchRemote, which
     * keeps first as it was.
     */
    var searchState = Pair(false, false)
    var searchText = ""

    // The local search job reads the search state under these names.
    var _searchText: String
        get() = searchText
        set(value) { searchText = value }
    val _listFiltered get() = filteredExercisesLiveData
    val popularVideosIds get() = popularTagIds

    enum class SectionSelected { LISTA_FAVORITOS, LISTA_USER, TODOS }

    /** The list the type filter shows: favourites, the user's own exercises, or all. */
    val sectionSelected: SectionSelected
        get() = when (selectedType) {
            ItemKey.FAVORITES -> SectionSelected.LISTA_FAVORITOS
            ItemKey.CUSTOM -> SectionSelected.LISTA_USER
            else -> SectionSelected.TODOS
        }

    /**
     * These lists hold mixed items. Only ItemFilter entries carry a key and a checked flag; the
     * getters and counters skip all other entries.
     */
    lateinit var typeFilters: ArrayList<Any>
    lateinit var muscleFilters: ArrayList<Any>
    lateinit var equipmentFilters: ArrayList<Any>


    val context: Context
        get() = appContext

    // The filter lists under the names the filter screen's callbacks read them by.
    val typeFilterOptions: ArrayList<Any> get() = typeFilters
    val equipmentFilterOptions: ArrayList<Any> get() = equipmentFilters


    /**
     * If several type filters are checked, the last one in list order wins because the loop keeps
     * overwriting result. With none checked the result is ItemKey.ALL.
     */
    val selectedType: ItemKey
        get() {
            var result = ItemKey.ALL
            typeFilters.forEach { item ->
                if (item is ItemFilter && item.checked)
                    result = item.key
            }
            return result
        }

    /**
     * Builds a new list on each read, in the order of equipmentFilters, so changing it does not
     * touch the filters.
     */
    val selectedEquipment: ArrayList<ItemKey>
        get() {
            val newList = ArrayList<ItemKey>()
            equipmentFilters.forEach { item ->
                if (item is ItemFilter && item.checked)
                    newList.add(item.key)
            }
            return newList
        }

    val selectedMuscles: ArrayList<ItemKey>
        get() {
            val newList = ArrayList<ItemKey>()
            muscleFilters.forEach { item ->
                if (item is ItemFilter && item.checked)
                    newList.add(item.key)
            }
            return newList
        }

    val visualizationType: String
        get() {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            // A missing key returns the "" default. Either way an empty value falls back to
            // "GRID".
            val result = sp.getString("VISUALIZATION_KEY", "")!!
            return if (result == "") {
                "GRID"
            } else result
        }

    init {
        // isPremium is still false during construction, so this always yields the three-header
        // non-premium list.
        val newState = buildHeaderItems()
        exercisesLiveData.value = exercisesLiveData.value?.copy(
            searchExerciseMenuItemList = newState
        )
        selectedTypeLiveData.value = ItemKey.ALL
        val popularCount = firebaseRemoteConfig.getLong("free_exercises_count_by_popularity").toInt()
        // Sorts by relevancy from high to low. sortedWith is stable, so ties keep repository
        // order. If the configured count is larger than the list, take returns every exercise.
        val topExercises = repository.exercises.sortedWith(
            Comparator<InternalExerciseInfo> { o1, o2 -> o2.relevancy.compareTo(o1.relevancy) }
        ).take(popularCount)
        popularTagIds =
            ArrayList(topExercises.map { it.tagExercise })

        // Assigned last in init. Nothing above in the init block reads the lateinit filter lists.
        typeFilters = FilterItemsProvider.getFilterItems(context, "type_filter")
        muscleFilters = FilterItemsProvider.getFilterItems(context, "muscle")
        equipmentFilters = FilterItemsProvider.getFilterItems(context, "equipaments")
    }

    // Equipment keys occupy ordinals 20..33 of ItemKey
    fun mapEquipmentTagsToNames(items: ArrayList<ItemKey>): ArrayList<String> {
        // Keys outside 20..33 add nothing, so the result can be shorter than the input. Input
        // order is kept.
        val ar = ArrayList<String>()
        items.forEach { item ->
            when (item.ordinal) {
                20 -> ar.add("MACHINE")
                21 -> ar.add("BARBELL")
                22 -> ar.add("BARRA_FIXA")
                23 -> ar.add("BALL")
                24 -> ar.add("ANKLE_WEIGHT")
                25 -> ar.add("DUMBBELL")
                26 -> ar.add("BODY_WEIGHT")
                27 -> ar.add("CABLE")
                28 -> ar.add("SMITH")
                29 -> ar.add("TX")
                30 -> ar.add("ANILHA")
                31 -> ar.add("BARRA_W")
                32 -> ar.add("BARRA_HEXAGONAL")
                33 -> ar.add("KETTLEBELL")
                else -> {}
            }
        }
        return ar
    }

    fun loadTitle() {
        currentTitle = context.getString(R.string.str_exercises)
        // Publishes the muscle filter list for the filter screen to show.
        filterResultsLiveData.value = muscleFilters
    }

    /**
     * Resets paging and both guard flags first, so the launchSearch call at the end is never
     * dropped by a pending load. It then scores every user exercise against the checked muscles
     * and equipment, drops zero-relevancy ones and keeps those whose title matches the query.
     */
    fun filterLocalExercises(newText: String) {
        currentPage = 0
        isLoading = false
        isSearching = false
        val newState = Pair(true, false)
        searchState = newState
        searchText = newText
        val exercisesList = ArrayList<ExerciseModel>().apply { clear() }
        // This is the list object already held by filteredExercisesLiveData. It is cleared and
        // refilled in place without setting a value, so observers are not notified by these steps;
        // launchSearch gets a separate copy, exercisesList.
        val resultsList = filteredExercisesLiveData.value ?: ArrayList<ExerciseModel>()
        val userExerciseModels = ArrayList<ExerciseModel>()
        val filteredUserExerciseModels = ArrayList<ExerciseModel>()
        val normalizedQuery =
            stripDiacritics(searchText.lowercase(Locale.ROOT))
        // The query and each title get the same lowercase and stripDiacritics treatment, so
        // matching ignores case and whatever stripDiacritics removes.
        val searchTerms = splitBySpaces(normalizedQuery)

        // Favourite status is looked up by the user exercise id, because user exercises carry no
        // tag.
        repository.userExercises.forEach { userExerciseInfo ->
            val exerciseModel = ExerciseModel(
                userExerciseInfo.id,
                -1,
                -1,
                userExerciseInfo.name,
                isFavorite(userExerciseInfo.id),
                computeExerciseScore(
                    context,
                    -1,
                    userExerciseInfo.muscle_list,
                    selectedMuscles,
                    selectedEquipment,
                    0
                ),
                userExerciseInfo.url_image,
                true
            )
            userExerciseModels.add(exerciseModel)
        }

        // Exercises whose relevancyLevel is 0 are dropped before the text match ever runs.
        userExerciseModels.forEach { model: ExerciseModel ->
            if (model.relevancyLevel != 0) {
                filteredUserExerciseModels.add(model)
            }
        }

        resultsList.clear()

        filteredUserExerciseModels.forEach { item ->
            if (searchText == "") {
                resultsList.add(item)
            } else {
                val normalizedTitle =
                    stripDiacritics(item.title.lowercase(Locale.ROOT))

                // One matching term is enough. For example, if the terms are "bench" and "press",
                // the title "incline press" gets a matchCount of 1 and is kept.
                val matchCount = searchTerms.count { term -> normalizedTitle.contains(term) }

                if (matchCount > 0) {
                    resultsList.add(item)
                }
            }
        }

        exercisesList.addAll(resultsList)
        // searchOnline is false here, unlike reloadCurrent.
        launchSearch(currentPage, exercisesList, newText, false)
    }

    fun updateFilterCounts() {

        // Only writes when some type is checked. With none checked, selectedTypeLiveData keeps its
        // previous key, while the selectedType getter would return ALL.
        typeFilters.forEach { item ->
            if (item is ItemFilter && item.checked)
                selectedTypeLiveData.value = item.key
        }

        // Counts the checked ItemFilter entries. For example, two checked muscles give 2.
        selectedMuscleCountLiveData.value = muscleFilters.fold(0) { acc, item ->
            if (item is ItemFilter && item.checked) {
                acc + 1
            } else {
                acc
            }
        }
        selectedEquipmentCountLiveData.value = equipmentFilters.fold(0) { acc, item ->
            if (item is ItemFilter && item.checked) {
                acc + 1
            } else {
                acc
            }
        }
    }

    fun updateUiState() {
        // Requires filteredExercisesLiveData to hold a list, because of the !!. An empty list
        // leads to the no-results state and a non-empty list to the list state.
        if (filteredExercisesLiveData.value!!.size <= 0 && !uiStateLiveData.value.equals("UI_NO_RESULTS", ignoreCase = false)) {
            uiStateLiveData.value = "UI_NO_RESULTS"
        } else {
            if (filteredExercisesLiveData.value!!.size > 0 && !uiStateLiveData.value.equals("UI_EXERCISE_LIST", ignoreCase = false)) {
                uiStateLiveData.value = "UI_EXERCISE_LIST"
            }
        }
    }

    /**
     * Uses the current header list, or a freshly built one if that list is empty. Then it replaces
     * the last entry whose reorderIndex matches the argument.
     */
    fun replaceHeaderItem(itemHeaderExercisesModel: ItemHeaderExercisesModel) {
        // find index
        val list = if (exercisesLiveData.value!!.searchExerciseMenuItemList.isNotEmpty()) {
            exercisesLiveData.value!!.searchExerciseMenuItemList.toMutableList()
        } else {
            buildHeaderItems().toMutableList()
        }
        var updateIndex = 0
        var index = 0
        for (item in list) {
            if (item.reorderIndex == itemHeaderExercisesModel.reorderIndex) {
                updateIndex = index
            }
            index++
        }
        // If no reorderIndex matches, updateIndex stays 0 and the first header is replaced. For
        // example, passing reorderIndex 0 into the premium list, which has indices 1 and 2,
        // overwrites the header at position 0.
        list[updateIndex] = itemHeaderExercisesModel
        // postValue lets this run off the main thread. The new value is built from the value read
        // at call time.
        exercisesLiveData.postValue(
            exercisesLiveData.value?.copy(
                searchExerciseMenuItemList = list
            )
        )
    }

    /**
     * Linear scans over the in-memory favourites, which toggleFavorite reloads after each change.
     */
    fun hasFavoriteTag(tag: Int): Boolean {
        return repository.favorites.any { it.tag == tag }
    }

    fun isFavorite(idExercise: String): Boolean =
        repository.favorites.any { it.idExercise == idExercise }

    /**
     * After adding the exercise, it clears the muscle and equipment checks and checks only the
     * CUSTOM type, so selectedType becomes CUSTOM. Under the "ONLINE" config, the search run by
     * refreshList then goes to searchRemote.
     */
    fun addExercise(userExercise: UserExercise?) {
        userExercise?.let {
            repository.userExercises.add(it)
        }

        muscleFilters.forEach { item ->
            if (item is ItemFilter) {
                item.checked = false
            }
        }

        equipmentFilters.forEach { item ->
            if (item is ItemFilter) {
                item.checked = false
            }
        }

        typeFilters.forEach { item ->
            if (item is ItemFilter) {
                item.checked = item.key == ItemKey.CUSTOM
            }
        }

        refreshList()
    }

    fun launchSearch(
        currentPage: Int,
        resultsList: ArrayList<ExerciseModel>,
        query: String,
        searchOnline: Boolean
    ) {
        // isLoading is set before the coroutine starts, so a second call right after the first is
        // dropped even before the job begins.
        if (isLoading || isSearching) {
            return
        }
        isLoading = true
        viewModelScope.launch {
            LoadExercisesJob(
                viewModel = this@ExerciseSearchViewModel,
                currentPage = currentPage,
                resultsList = resultsList,
                query = query,
                searchOnline = searchOnline
            )
        }
    }

    fun search(query: String) {
        // Only this routing sends a query to the local filter: config "ONLINE", useOnlineSearch
        // true and type ALL. Any other mix, such as a network but type FAVORITES, goes to
        // searchRemote.
        if (firebaseRemoteConfig.getString("search_exercises_version") == "ONLINE") {
            if (useOnlineSearch &&
                selectedType == ItemKey.ALL
            ) {
                filterLocalExercises(query)
            } else {
                searchRemote(query)
            }
        } else {
            searchRemote(query)
        }
    }

    /**
     * Premium users get two headers with reorder indices 1 and 2; others get three with indices 0,
     * 1 and 2. In each list, only the first header has true as its last argument.
     */
    fun buildHeaderItems(): List<ItemHeaderExercisesModel> {
        val context = context
        if (isPremium) {
            return listOf(
                ItemHeaderExercisesModel(
                    context.getString(R.string.your_favorites),
                    1,
                    -1,
                    true
                ),
                ItemHeaderExercisesModel(
                    context.getString(R.string.most_popular),
                    2,
                    -1,
                    false
                )
            )
        }
        return listOf(
            ItemHeaderExercisesModel(
                context.getString(R.string.search_activity_favorites_exercises_title),
                0,
                -1,
                true
            ),
            ItemHeaderExercisesModel(
                context.getString(R.string.str_exercises),
                1,
                -1,
                false
            ),
            ItemHeaderExercisesModel(
                context.getString(R.string.most_popular),
                2,
                -1,
                false
            )
        )
    }

    fun getRepositoryItem(filterRemoteResultsIndex: Int): Int {
        // Any index outside the scores list, negative ones included, gives 0.
        return if (filterRemoteResultsIndex >= 0 &&
            filterRemoteResultsIndex < repository.popularityScores.size
        ) repository.popularityScores[filterRemoteResultsIndex] else 0
    }

    /** The type filter the list is showing. */
    fun getFilterKey(): ItemKey = selectedType

    /** Loads the given page of results (the lists page in as they scroll). */
    fun loadPage(page: Int) {
        // The guard is checked before currentPage changes, so a dropped call does not move the
        // page forward.
        if (isLoading || isSearching) return
        currentPage = page
        reloadCurrent()
    }

    fun loadMore() = loadPage(currentPage + 1)

    fun reloadCurrent() {
        // Reuses the current result list and search text and asks for an online search.
        launchSearch(
            currentPage = currentPage,
            resultsList = filteredExercisesLiveData.value ?: ArrayList(),
            query = searchText,
            searchOnline = true
        )
    }

    fun applyMuscleTags(muscleTagList: ArrayList<Int>) {
        var keyItem = ItemKey.ALL
        // Tags 0 to 16 map to muscle keys. Any other tag leaves keyItem as it was: ALL before the
        // first match, otherwise the previous tag's key. Checks already set are never cleared
        // here, so tags add to the current selection.
        for (muscleTag in muscleTagList) {
            when (muscleTag) {
                0 -> keyItem = ItemKey.GM_SHOULDERS
                1 -> keyItem = ItemKey.GM_CHEST
                2 -> keyItem = ItemKey.GM_BICEPS
                3 -> keyItem = ItemKey.GM_FOREARM
                4 -> keyItem = ItemKey.GM_ABDOMEN
                5 -> keyItem = ItemKey.GM_OBLIQUES
                6 -> keyItem = ItemKey.GM_QUADS
                7 -> keyItem = ItemKey.GM_ADDUCTORS
                8 -> keyItem = ItemKey.GM_ABDUCTORS
                9 -> keyItem = ItemKey.GM_TRAPS
                10 -> keyItem = ItemKey.GM_TRICEPS
                11 -> keyItem = ItemKey.GM_LATS
                12 -> keyItem = ItemKey.GM_LOWER_BACK
                13 -> keyItem = ItemKey.GM_GLUTES
                14 -> keyItem = ItemKey.GM_HAMSTRINGS
                15 -> keyItem = ItemKey.GM_CALVES
                16 -> keyItem = ItemKey.GM_CARDIO
            }

            for (item in muscleFilters) {
                if (item is ItemFilter && item.key == keyItem) {
                    item.checked = true
                    // Stops at the first filter with that key.
                    break
                }
            }
        }
        refreshList()
    }

    fun onSearchTextChanged(newText: String) {
        // The routing ends the same way as search: the local filter only for "ONLINE" with online
        // search and type ALL, and searchRemote in every other case.
        val version = firebaseRemoteConfig.getString("search_exercises_version")

        if (version == "ONLINE") {
            if (useOnlineSearch && selectedType == ItemKey.ALL) {
                filterLocalExercises(newText)
            } else {
                search(newText)
            }
        } else {
            search(newText)
        }
    }

    fun showSuggestionsState() {
        // Does not replace the list state, so suggestions never hide results already on screen.
        if (!uiStateLiveData.value.equals("UI_SUGESTIONS", ignoreCase = false) &&
            !uiStateLiveData.value.equals("UI_EXERCISE_LIST", ignoreCase = false)
        ) {
            uiStateLiveData.value = "UI_SUGESTIONS"
        }
    }

    fun saveVisualizationType(visualizationType: String) {
        val context = context
        AppUtils.saveStringPreference(context, "VISUALIZATION_KEY", visualizationType)
    }

    fun searchRemote(newText: String) {
        // Marks a remote search as started and leaves the local flag as it is.
        searchState = Pair(searchState.first, true)
        viewModelScope.launch(Dispatchers.Main) {
            searchExercisesJob(
                viewModel = this@ExerciseSearchViewModel,
                query = newText
            )
        }
    }

    fun loadFiltersIfNeeded(): Boolean {
        // Leaving any other state rebuilds all three filter lists from scratch, so every check is
        // dropped. The counters are then recomputed to match. The return value tells whether this
        // reset happened.
        if (!uiStateLiveData.value.equals("UI_MUSCLE_GROUPS", ignoreCase = false)) {
            typeFilters = FilterItemsProvider.getFilterItems(context, "type_filter")
            muscleFilters = FilterItemsProvider.getFilterItems(context, "muscle")
            equipmentFilters = FilterItemsProvider.getFilterItems(context, "equipaments")
            uiStateLiveData.value = "UI_MUSCLE_GROUPS"
            updateFilterCounts()
            return true
        }
        return false
    }

    fun refreshList() {
        // The search runs before the counters update. Both read the same checked flags.
        search(searchText)
        updateFilterCounts()
        loadedLiveData.value = true
    }

    /** The filter dialog's apply callback refreshes the list under this name. */
    fun refresh() = refreshList()

    fun toggleFavorite(exerciseModel: ExerciseModel) {
        if (exerciseModel.isFavorite) {
            // Looks for the stored favourite with the same non-empty exercise id or the same tag,
            // other than -1. The row found supplies the id used for the delete and for the sync
            // call.
            var itemFavorite =
                FavoriteExercise("", exerciseModel.exerciseId, exerciseModel.tag)
            for (favorite in repository.favorites) {
                if (exerciseModel.exerciseId != "" && exerciseModel.exerciseId == favorite.idExercise ||
                    exerciseModel.tag != -1 && exerciseModel.tag == favorite.tag
                ) {
                    itemFavorite = favorite
                    break
                }
            }
            val databaseHelper = repository.databaseHelper
            val database = databaseHelper.readableDatabase
            database.delete("TABLE_EXERCISE_FAVORITE", "id=?", arrayOf(itemFavorite.id))
            database.close()
            // When sync is not suppressed, a null document is sent for this id in the favourites
            // table.
            if (!databaseHelper.syncSuppressed) {
                CloudSyncHelper.writeDocument(null, itemFavorite.id, "TABLE_EXERCISE_FAVORITE")
            }
            // The cache is reloaded from the database rather than edited, so it matches the stored
            // rows.
            repository.favorites.clear()
            repository.favorites.addAll(repository.databaseHelper.getFavoriteExercises())
        } else {
            val favoriteExercise =
                FavoriteExercise("", exerciseModel.exerciseId, exerciseModel.tag)
            val databaseHelper = repository.databaseHelper
            val database = databaseHelper.readableDatabase
            val values = ContentValues()
            values.put("id_exercise", favoriteExercise.idExercise)
            values.put("tag", favoriteExercise.tag)
            if (favoriteExercise.id == "") {
                // A new id is generated for the row before the insert.
                favoriteExercise.id = DatabaseHelper.generateId()
                values.put("id", favoriteExercise.id)
                database.insert("TABLE_EXERCISE_FAVORITE", null, values)
            } else {
                values.put("id", favoriteExercise.id)
                database.insertWithOnConflict(
                    "TABLE_EXERCISE_FAVORITE",
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            database.close()
            if (!databaseHelper.syncSuppressed) {
                CloudSyncHelper.writeDocument(favoriteExercise, favoriteExercise.id, "TABLE_EXERCISE_FAVORITE")
            }
            repository.favorites.clear()
            repository.favorites.addAll(repository.databaseHelper.getFavoriteExercises())
        }
        // The flag flips only after the database and cache are updated. The model then goes to
        // selectedExerciseLiveData.
        exerciseModel.isFavorite = !exerciseModel.isFavorite
        selectedExerciseLiveData.value = exerciseModel
    }




}
