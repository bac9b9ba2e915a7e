/*
 * Holds the share-workout editor state in LiveData and lets the screen edit it, keep a baseline to
 * compare against or restore, and pick from a photo list. Every state change goes through
 * updateState, which applies a copy-based transform on the main thread. setDefaultImage records
 * the baseline that hasChanges and resetChanges use. loadPhotos turns preset drawables into
 * temporary JPEGs and merges them with repository photos by last use, with the Add tile first.
 * onPhotoSelected and loadUserPhoto keep that order, and onCleared deletes the files and URIs that
 * were collected.
 */
package sample.imagem_editor_gym.viewmodel

import android.app.ActivityManager
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoType
import database.ShareWorkoutRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SingleLiveEvent
import palette.ColorPalette
import presets.PhotoPresets
import app.photo.share.AspectRatio
import state.ShareWorkoutState
import app.gallery.WidgetType
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

class ShareWorkoutViewModel(private val application: Application,private val repository: ShareWorkoutRepository): ViewModel() {

    /**
     * Filled concurrently by the async decoders in loadPhotos, which lock on this set; its files
     * are deleted in onCleared.
     */
    private val tempFiles = mutableSetOf<File>()
    /**
     * Content URIs deleted through contentResolver in onCleared.
     */
    private val imageUris = mutableSetOf<Uri>()
    private lateinit var contentResolver: ContentResolver

    private val _state = MutableLiveData(ShareWorkoutState())
    /**
     * Baseline snapshot; stays null until setDefaultImage runs while a state value exists.
     */
    private var _savedState: ShareWorkoutState? = null

    /*
    * EVENT
    * */
    private var _events = SingleLiveEvent<ShareEvent>()
    val events: SingleLiveEvent<ShareEvent>
        get() = _events

    sealed class ShareEvent {
        data class WidgetChanged(val widgetType: WidgetType) : ShareEvent()
        data object Reset : ShareEvent()
    }

    /*
    * STATE
    * */
    val state: LiveData<ShareWorkoutState>
        get() = _state


    /**
     * Palette colours are loaded and the default widget event is emitted before any observer
     * attaches.
     */
    init {
        _state.updateState {
            it.copy(
                colors = ColorPalette(application).getColors()
            )
        }
        _events.value = ShareEvent.WidgetChanged(WidgetType.WIDGET_DEFAULT)
    }

    fun getStateValue() = _state.value

    fun setText(text: String) {
        _state.updateState { state -> state.copy(text = text) }
    }

    fun setDefaultImage(defaultImage: Uri) {
        // A null current state keeps the previous snapshot.
        _savedState = _state.value?.copy(imageUri = defaultImage) ?: _savedState
    }

    fun getWidgetType() = getStateValue()?.widgetType


    fun setWidgetType(widgetType: WidgetType) {
        _events.value = ShareEvent.WidgetChanged(widgetType)
        _state.updateState { state -> state.copy(widgetType = widgetType) }
    }

    fun showSaveDialog() {
        _state.updateState { state -> state.copy(showSaveDialog = true) }
    }

    fun showLoading() {
        _state.updateState { state -> state.copy(isLoading = true) }
    }

    fun getSavedState() = _savedState

    // Restores the saved state and notifies observers of the reset
    fun resetChanges() {
        // Restores the snapshot as-is, so the state becomes null if setDefaultImage never stored
        // one.
        _state.value = _savedState
        _events.value = ShareEvent.Reset
    }

    fun setIntensity(intensity: Float) {
        _state.updateState { state -> state.copy(intensity = intensity) }
    }

    fun setTextColor(color: Int) {
        _state.updateState { state -> state.copy(selectedColor = color) }
    }

    fun isSaveEnabled(): Boolean {
        // Also false when no state value exists.
        return _state.value?.isLoading == false
    }

    fun getRatio() = getStateValue()?.ratio ?: AspectRatio.RATIO_9_16

    fun setRatio(ratio: AspectRatio) {
        _state.updateState { state -> state.copy(ratio = ratio) }
    }

    fun setImageUri(uri: Uri) {
        _state.updateState { state -> state.copy(imageUri = uri) }
    }

    fun setBackgroundUri(uri: Uri) {
        _state.updateState { state -> state.copy(backgroundUri = uri) }
    }

    fun updateSelectedColor(color: Int) {
        // copy() is shallow, so this list can be the same instance held by _savedState; flipping
        // isSelected in place then changes both.
        val newList = _state.value?.colors
        newList?.map { colorItem ->
            colorItem.isSelected = colorItem.id == color
        }
        newList?.let { currentList ->
            _state.updateState {
                it.copy(colors = currentList)
            }
        }
    }

    fun hasChanges(): Boolean {
        // Compares with the state's equals, so any field edited after the snapshot counts as a
        // change.
        return _state.value != _savedState
    }

    override fun onCleared() {
        tempFiles.forEach { it.delete() }
        imageUris.forEach {
            try {
                // Runs only for added URIs; any failure, including an unset contentResolver when
                // loadPhotos never ran, is ignored.
                contentResolver.delete(it, null, null)
            } catch (_: Exception) {}
        }
        super.onCleared()
    }

    fun addImageUri(imageUri: Uri) {
        imageUris.add(imageUri)
    }

    fun addTempFile(tempFile: File) {
        tempFiles.add(tempFile)
    }

    fun loadPhotos(context: Context) {
        contentResolver = context.contentResolver
        viewModelScope.launch(Dispatchers.Default) {
                // The Add tile is prepended separately and is never sorted.
                val addPhoto = PhotoItemModel(type = PhotoType.Add, uri = null, lastUsage = Long.MAX_VALUE)

                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                // totalMem is in bytes, converted to GiB and rounded: 3.4 GiB gives 3, so
                // sampleSize 2 halves each dimension; 3.6 GiB gives 4, so full size.
                val totalMemGB = (memoryInfo.totalMem / (1024.0 * 1024 * 1024)).roundToInt()
                val sampleSize = if (totalMemGB < 4) 2 else 1
                val sharedPrefs = application.getSharedPreferences("SHARED_IXVOVIK_IMAGES",
                    Application.MODE_PRIVATE)
                // One coroutine per preset, so decoding runs in parallel.
                val defaultPhotosDeferred = PhotoPresets.getPhotoList().map { preset ->
                    async(Dispatchers.Default) {
                        val options = BitmapFactory.Options().apply {
                            inSampleSize = sampleSize
                        }

                        val bitmap = BitmapFactory.decodeResource(context.resources,
                            preset.resId,
                            options)

                        // Tied to the same millisecond, prefixes can clash, but createTempFile
                        // still makes each name unique.
                        val tempFile = withContext(Dispatchers.IO) {
                            File.createTempFile("image_${System.currentTimeMillis()}",
                                ".jpg")
                        }
                        // Recorded before writing, so the file is removed on clear even if
                        // compression fails.
                        synchronized(tempFiles) { tempFiles.add(tempFile) }
                        FileOutputStream(tempFile).use {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        }

                        // A preset that was never picked reads 0L and sorts after every used
                        // photo.
                        PhotoItemModel(type = PhotoType.DefaultPhoto,
                            uri = tempFile.toUri(),
                            lastUsage = sharedPrefs.getLong(preset.id, 0L),
                            id = preset.id.toInt())
                    }
                }

                // Runs while the preset decodes are still in progress.
                val usersPhotos = repository.getUserPhotos()
                val photos = mutableListOf(addPhoto)
                val defaultPhotos = defaultPhotosDeferred.awaitAll()

                // Most recent first: last uses of 500, 0 and 900 give 900, 500, 0, all after the
                // Add tile.
                photos.addAll((defaultPhotos + usersPhotos).sortedByDescending { it.lastUsage })

                _state.updateState { it ->
                    it.copy(photos = photos)
                }
        }
    }

    fun onPhotoSelected(photo: PhotoItemModel) {
        val currentTime = System.currentTimeMillis()

        if (photo.type == PhotoType.DefaultPhoto) {
            // The key is the numeric id as a string, which loadPhotos reads back through
            // preset.id.
            application.getSharedPreferences("SHARED_IXVOVIK_IMAGES", Application.MODE_PRIVATE)
                .edit().apply {
                    putLong(photo.id.toString(), currentTime)
                    apply()
                }
        } else {
            repository.updatePhoto(photo.copy(lastUsage = currentTime))
        }
        _state.updateState { it ->
            val currentList = it.photos.toMutableList()
            // Equality lookup; the photo must be present as it is in the list, or the index is -1
            // and the assignment throws.
            val index = currentList.indexOf(photo)
            // Takes a second timestamp, which may differ slightly from the stored one.
            currentList[index] = photo.copy(lastUsage = System.currentTimeMillis())
            it.copy(
                photos = currentList.sortedByDescending { item -> item.lastUsage }
            )
        }
    }

    fun loadUserPhoto(uri: Uri) {
        // MainScope is not tied to this ViewModel, so the work outlives onCleared.
        MainScope().launch {
            val user = PhotoItemModel(uri = uri, type = PhotoType.UserPhoto, lastUsage = System.currentTimeMillis())
            // The repository returns the id used by the in-memory item.
            val newUserPhoto = user.copy(id = repository.insertPhoto(user))
            val oldestUser: PhotoItemModel?
            val list = _state.value?.photos
            val photos = list?.filter { it.type == PhotoType.UserPhoto }

            // User photos are capped: at six or more, the least recently used one is deleted from
            // the repository and the list.
            if (photos != null && photos.size >= 6) {
                oldestUser = photos.minBy { it.lastUsage }
                repository.deletePhoto(oldestUser)
                // toFile needs a file-scheme URI; the file is queued for deletion in onCleared.
                val file = oldestUser.uri?.toFile()
                if (file != null) {
                    addTempFile(file)
                }
                _state.updateState { state: ShareWorkoutState ->
                    val currentList = state.photos.toMutableList()
                    currentList.remove(oldestUser)
                    // Index 1 places the new photo right after the Add tile.
                    currentList.add(1, newUserPhoto)
                    state.copy(photos = currentList)
                }
            } else if (photos != null && photos.isNotEmpty()) {
                _state.updateState { state: ShareWorkoutState ->
                    val currentList = state.photos.toMutableList()
                    currentList.add(1, newUserPhoto)
                    state.copy(photos = currentList)
                }
            } else {
                // With no user photos yet, or no state value, the whole list is rebuilt from
                // scratch.
                loadPhotos(application)
            }
        }
    }

    /**
     * Main.immediate runs the transform at once when already on the main thread, or posts it
     * otherwise; a null value skips the transform.
     */
    fun MutableLiveData<ShareWorkoutState>.updateState(transform: (ShareWorkoutState) -> ShareWorkoutState) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
                value = value?.let(transform)
        }

    }

    companion object { }
}
