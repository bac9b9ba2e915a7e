/*
 * Builds the explore screen's fixed data once, when the model is constructed. It loads exercises
 * for five muscle groups from the repository and pairs each list with a title resource and the
 * same group id. It also resolves five banner models and creates eight category items, then
 * publishes all of these through LiveData fields for screens to observe. After construction, only
 * cacheGeneratedApp changes any of this state.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.discovery.App
import app.discovery.MyMuscleModel
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import app.factory.CategoryFactory as CategoryItemFactory
import app.data.AppRepository
import training.model.HeaderTypeTrainingModel
import training.model.MuscleGroupModel
import app.filter.CategoryItem

class AppListViewModel(
    repository: AppRepository,
    application: Application
) : ViewModel() {

    val categories = MutableLiveData<List<CategoryItem>>()
    val banners = MutableLiveData<List<HeaderTypeTrainingModel>>()
    val lock = SingleLiveEvent<Boolean>(0)
    val items = MutableLiveData<List<MuscleGroupModel>>()

    /** The explore screen's carousel entries: those generated and cached (none until one is). */
    val appsLiveData = MutableLiveData<List<App>>()
    private val cachedApps = MutableLiveData<List<App>?>()

    fun getOfflineAppList(): LiveData<List<App>> = appsLiveData

    fun getCachedAppList(): LiveData<List<App>?> = cachedApps

    /** A cached list becomes the one shown. */
    fun cacheGeneratedApp(appList: List<App>) {
        // Replaces the shown list outright, with no merging. Assigning value must happen on the
        // main thread.
        appsLiveData.value = appList
    }

    /** The muscle groups (built below), by title, for the explore screen's list. */
    val musGroupsLiveData = MutableLiveData<MutableList<MyMuscleModel>>()

    /**
     * All five loads and every getString call run synchronously, on the thread that constructs the
     * ViewModel. Their strings are resolved in the locale active at that moment.
     */
    init {
        val shoulders = repository.loadExercises(application, 19)
        val biceps = repository.loadExercises(application, 21)
        val back = repository.loadExercises(application, 12)
        val triceps = repository.loadExercises(application, 20)
        val stomach = repository.loadExercises(application, 24)

        // The list order is shoulders, back, biceps, triceps, stomach, which differs from the load
        // order above. The id in each entry matches the id that was passed to loadExercises for
        // that group.
        val muscles = arrayListOf(
            MuscleGroupModel(
                shoulders,
                2132018286,
                19
            ),
            MuscleGroupModel(
                back,
                2132018277,
                12
            ),
            MuscleGroupModel(
                biceps,
                2132018288,
                21
            ),
            MuscleGroupModel(
                triceps,
                2132018287,
                20
            ),
            MuscleGroupModel(
                stomach,
                2132018291,
                24
            )
        )

        val it0 = HeaderTypeTrainingModel(
            2131232853,
            12,
            application.getString(2132017550),
            application.getString(2132017542)
        )
        val it1 = HeaderTypeTrainingModel(
            2131232854,
            21,
            application.getString(2132017551),
            application.getString(2132017543)
        )
        val it2 = HeaderTypeTrainingModel(
            2131232855,
            18,
            application.getString(2132017552),
            application.getString(2132017544)
        )
        val it3 = HeaderTypeTrainingModel(
            2131232856,
            19,
            application.getString(2132017553),
            application.getString(2132017545)
        )
        val it4 = HeaderTypeTrainingModel(
            2131232857,
            24,
            application.getString(2132017554),
            application.getString(2132017546)
        )

        // The list holds five banners, in the order from it0 to it4.
        banners.value = listOf(it0, it1, it2, it3, it4)

        val factory = CategoryItemFactory(4)
        // The factory is called with 0 to 4, then 6, 5 and 16, and the list keeps exactly that
        // order, with 6 before 5.
        categories.value = arrayListOf(
            factory.create(0), factory.create(1), factory.create(2), factory.create(3), factory.create(4),
            factory.create(6), factory.create(5), factory.create(16)
        )

        // Both items and musGroupsLiveData are derived from the same muscles list, so their
        // entries line up one to one.
        this.items.value = muscles
        // Each group becomes a MyMuscleModel that holds only its resolved title, with null first
        // and an empty string last. Using mapTo with an ArrayList produces the MutableList that
        // this LiveData's type requires.
        musGroupsLiveData.value = muscles.mapTo(ArrayList()) { MyMuscleModel(null, application.getString(it.resTitle), "") }
    }
}
