/*
 * Builds the photo list for the share screen and stores it in the view model's state. Template
 * photos load in parallel on the default dispatcher, each with a bitmap load size chosen from
 * total device memory. The user's photos come from the repository. The list starts with an Add
 * item, followed by all photos ordered by most recent use, and the state's loading flag is
 * cleared.
 */
package app.photo.share

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import app.picture.PhotoTemplates
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.math.roundToInt

class ShareWorkoutPhotoLoader(
    private val context: ContextWrapper,
    private val viewModel: ShareWorkoutViewModel
) {
    suspend fun load(scope: CoroutineScope) {

        val newPhotoImage = PhotoItemModel(PhotoType.Add, null, Long.MAX_VALUE)
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Get the MemoryInfo object for the device's current memory status.
        val memoryInfo = ActivityManager.MemoryInfo().apply {
            activityManager.getMemoryInfo(this)
        }.totalMem

        // Devices with less than 4 GB of RAM get 2, all others 1
        val bitmapLoadSize = if ((
                memoryInfo.toDouble() / (1024 * 1024 * 1024)
            ).roundToInt() < 4
        ) 2 else 1

        val sharedPreferences = viewModel.application
            .getSharedPreferences("SHARED_IXVOVIK_IMAGES", Context.MODE_PRIVATE)

        val defaultWorkoutPhotoList = PhotoTemplates.templates
            .map {
                scope.async(Dispatchers.Default) {
                    LoadDefaultPhotoCoroutine(
                        context,
                        it,
                        viewModel,
                        sharedPreferences,
                        bitmapLoadSize
                    ).invoke(this)
                }
            }

        val userWorkoutPhotoList = viewModel.repository.loadPhotos()

        // Sorts descending by lastUsage, so the most recently used photo comes first.
        val itemImageModelComparator = Comparator<PhotoItemModel> { o1, o2 ->
            o2.lastUsage.compareTo(o1.lastUsage)
        }

        val cameraLiveValue = ArrayList<PhotoItemModel>().apply {
            this.add(newPhotoImage)
            // awaitAll suspends until every template job finishes; if any job fails, it throws and
            // the state is never updated.
            addAll((userWorkoutPhotoList + defaultWorkoutPhotoList.awaitAll())
                .sortedWith(itemImageModelComparator))
        }


        viewModel.run {
            state.transformInto {
                it.copy(
                    isLoading = false,
                    photos = cameraLiveValue
                )
            }
        }
    }
}
