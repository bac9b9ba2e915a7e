/*
 * Builds the exercise search results for the view model and publishes them on the main thread.
 * Candidates come from user-created and built-in exercises, chosen by the selected section. Each
 * candidate gets a relevancy score, and candidates scoring zero are dropped. A title is kept when
 * it contains at least one query term, or always when the query is empty. Per-result match counts
 * go into a list alongside the results, the results are sorted by those counts, and the outcome
 * goes to postValueAfterDelay.
 */
package app.exercise2

import app.kotlin.splitBySpaces
import app.kotlin.stripDiacritics
import app.scoring.computeExerciseScore
import app.workout3.ExerciseModel
import app.workout3.ExerciseSortFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Must run inside a coroutine, because it switches to Dispatchers.Main before publishing.
 */
internal suspend fun searchExercisesJob(viewModel:ExerciseSearchViewModel, query: String){
    // Stores the query as typed, before it is lowercased.
    viewModel._searchText = query
    // The ref starts out aliasing the view model's current filtered list, which is cleared in
    // place, so any holder of that list sees it empty until the new value is posted. If the value
    // is null, every later add is skipped and the result stays null.
    val resultsRef = Ref.ObjectRef<ArrayList<ExerciseModel>?>().apply {
        element = viewModel._listFiltered.value
        element?.clear()
    }

    // items[i] is the match count for resultsRef.element[i], so both must be appended together and
    // in the same order.
    val items=ArrayList<Int>()

    // Shadows the parameter with a lowercased copy, so the empty-query check below still sees the
    // raw emptiness.
    val query = query.lowercase()
    // Diacritics are stripped here and from titles later, so accented and plain spellings match
    // each other.
    val terms = query.stripDiacritics().splitBySpaces()

    val memberDts = ArrayList<ExerciseModel>()


    val listRepository = viewModel.repository.exercises
    val listUserExercises = viewModel.repository.userExercises

    val popularTags = viewModel.popularVideosIds


    when (viewModel.sectionSelected) {
        // User exercises count as favourites by id, and built-in exercises by tag.
        ExerciseSearchViewModel.SectionSelected.LISTA_FAVORITOS -> {
            listUserExercises.forEach {
                if (viewModel.isFavorite(it.id)) {
                    memberDts.add(
                        ExerciseModel(
                            id = it.id,
                            tag = -1,
                            img = -1,
                            title = it.name,
                            isFavorite = true,
                            relevancyLevel = computeExerciseScore(
                                context = viewModel.context,
                                exercise_tag = -1,
                                muscle_list = it.muscle_list,
                                selectedMuscles = viewModel.selectedMuscles,
                                selectedEquipment = viewModel.selectedEquipment,
                                visualizedQuantity = 0
                            ),
                            imagePath = it.url_image,
                            isUserExercise = true
                        )
                    )
                }
            }

            listRepository.forEach {
                // Built-in exercises get shouldBeBlock when their tag is not among
                // popularVideosIds.
                if (viewModel.hasFavoriteTag(it.tagExercise)) {
                    memberDts.add(
                        ExerciseModel(
                            id = "",
                            tag = it.tagExercise,
                            img = it.id_imagem,
                            title = it.nome,
                            isFavorite = true,
                            relevancyLevel = computeExerciseScore(
                                context = viewModel.context,
                                exercise_tag = it.tagExercise,
                                muscle_list = it.stringGruposMusculares,
                                selectedMuscles = viewModel.selectedMuscles,
                                selectedEquipment = viewModel.selectedEquipment,
                                visualizedQuantity = viewModel.getRepositoryItem(it.tagExercise)
                            ),
                            shouldBeBlock = !popularTags.contains(it.tagExercise)
                        )
                    )
                }
            }
        }
        // Shows only user exercises, looking up each favourite flag.
        ExerciseSearchViewModel.SectionSelected.LISTA_USER -> {

            listUserExercises.forEach {
                memberDts.add(
                    ExerciseModel(
                        id = it.id,
                        tag = -1,
                        img = -1,
                        title = it.name,
                        isFavorite = viewModel.isFavorite(it.id),
                        relevancyLevel = computeExerciseScore(
                            context = viewModel.context,
                            exercise_tag = -1,
                            muscle_list = it.muscle_list,
                            selectedMuscles = viewModel.selectedMuscles,
                            selectedEquipment = viewModel.selectedEquipment,
                            visualizedQuantity = 0
                        ),
                        imagePath = it.url_image,
                        isUserExercise = true
                    )
                )
            }


        }
        // User exercises are added before built-in ones, and sortedWith is stable, so equal match
        // counts keep this order.
        ExerciseSearchViewModel.SectionSelected.TODOS -> {

            listUserExercises.forEach {
                memberDts.add(
                    ExerciseModel(
                        id = it.id,
                        tag = -1,
                        img = -1,
                        title = it.name,
                        isFavorite = viewModel.isFavorite(it.id),
                        relevancyLevel = computeExerciseScore(
                            context = viewModel.context,
                            exercise_tag = -1,
                            muscle_list = it.muscle_list,
                            selectedMuscles = viewModel.selectedMuscles,
                            selectedEquipment = viewModel.selectedEquipment,
                            visualizedQuantity = 0
                        ),
                        imagePath = it.url_image,
                        isUserExercise = true
                    )
                )
            }

            listRepository.forEach {
                memberDts.add(
                    ExerciseModel(
                        id = "",
                        tag = it.tagExercise,
                        img = it.id_imagem,
                        title = it.nome,
                        isFavorite =viewModel.hasFavoriteTag(it.tagExercise),
                        relevancyLevel = computeExerciseScore(
                            context = viewModel.context,
                            exercise_tag = it.tagExercise,
                            muscle_list = it.stringGruposMusculares,
                            selectedMuscles = viewModel.selectedMuscles,
                            selectedEquipment = viewModel.selectedEquipment,
                            visualizedQuantity = viewModel.getRepositoryItem(it.tagExercise)
                        ),
                        shouldBeBlock = !popularTags.contains(it.tagExercise)
                    )
                )
            }
        }
    }

    // A zero relevancy score hides an exercise whatever the query is.
    val memberDt_filtered = ArrayList<ExerciseModel>().apply {
        for (memberDt in memberDts) {
            if (memberDt.relevancyLevel != 0) {
                add(memberDt)
            }
        }
    }
    for (memberDt in memberDt_filtered) {
        // An empty query keeps every remaining exercise with count 0, so sorting leaves the
        // collection order unchanged.
        if(query==""){
            resultsRef.element?.add(memberDt)
            items.add(0)
        } else {
            val title = memberDt.title.lowercase().stripDiacritics()
            var matchIndex = 0

            // Counts how many terms occur as substrings of the title, and a repeated term counts
            // each time. For example, a title of "supino reto" with terms supino and inclinado
            // gives 1.
            for (w in terms) {
                if (title.contains(w)) {
                    matchIndex++
                }
            }
            // Non-matching titles add nothing to either list, which keeps both lists aligned.
            if(matchIndex>0) {
                resultsRef.element?.add(memberDt)
                items.add(matchIndex)
            }

        }
    }


    // The comparator reads indices from the unsorted list, which stays assigned while sortedWith
    // runs. The sorted copy then replaces it as a new ArrayList that no longer aliases the view
    // model's list. Any other sort type keeps the collection order.
    when (viewModel.sortType) {
        ExerciseSortFilter.TYPE_ALPHABETICAL -> resultsRef.element = resultsRef.element?.sortedWith(
            IndexComparator(items,resultsRef,0)
        )?.let { ArrayList(it) }

        ExerciseSortFilter.TYPE_RELEVANCE -> resultsRef.element = resultsRef.element?.sortedWith(
            IndexComparator(items,resultsRef,1)
        )?.let { ArrayList(it) }

        else -> {}
    }

    // Set before posting, so observers of the result see the searching state already set.
    viewModel.isSearching=true


    // The result is handed over as the ref itself, and postValueAfterDelay runs on the main
    // thread.
    withContext(Dispatchers.Main) {
        postValueAfterDelay(viewModel,resultsRef)
    }
}
