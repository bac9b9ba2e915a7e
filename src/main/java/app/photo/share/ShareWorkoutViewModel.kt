package app.photo.share

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.WidgetType
import livedata.SingleLiveEvent
import palette.ColorPalette
import app.photo.edit.ImageEditState
import app.photo.share.AspectRatio
import app.picture.PhotoStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

val DEFAULT_RATIO = AspectRatio.RATIO_9_16

class ShareWorkoutViewModel(
    val application: Application,
    val repository: PhotoStore,
) : ViewModel() {

    private val shareStateLiveData = MutableLiveData(
        ImageEditState(
            DEFAULT_RATIO,
            null,
            null,
            false,
            emptyList(),
            ArrayList(),
            28,
            "",
            WidgetType.WIDGET_DEFAULT,
            0,
            0.4f,
            false
        )
    )
    val state = shareStateLiveData
    val stateLiveData: MutableLiveData<ImageEditState> get() = shareStateLiveData
    val currentState: ImageEditState? get() = shareStateLiveData.value
    fun currentState(): ImageEditState? = shareStateLiveData.value
    val currentRatio: AspectRatio
        get() = currentState?.ratio ?: DEFAULT_RATIO
    private val ratioEvent = SingleLiveEvent<AspectRatio>()
    val ratio = ratioEvent
    var draft: ImageEditState? = null
    val tempFiles = mutableSetOf<File>()
    private val pendingUris = mutableSetOf<Uri>()
    lateinit var contentResolver: ContentResolver
    val photoRepository: PhotoStore get() = repository

    // The names ShareWorkoutActivity reads the members above under.
    val editState: LiveData<ImageEditState> get() = shareStateLiveData
    val uiState: MutableLiveData<ImageEditState> get() = shareStateLiveData
    var savedEditState: ImageEditState?
        get() = draft
        set(value) { draft = value }
    /** The images saved to MediaStore; like the temp files, they are removed when the model is cleared. */
    val savedImageUris: MutableSet<Uri> get() = pendingUris
    fun currentEditState(): ImageEditState? = currentState()
    fun currentAspectRatio(): AspectRatio = currentRatio
    fun updateState(liveData: MutableLiveData<ImageEditState>, transform: (ImageEditState) -> Any?) =
        transformInto(liveData, transform)
    // The filter slider's names (SliderListener kind 1).
    val selectedItem: MutableLiveData<ImageEditState> get() = shareStateLiveData
    fun updateValue(liveData: MutableLiveData<ImageEditState>, transform: (ImageEditState) -> Any?) = transformInto(liveData, transform)
    fun updateShareWorkoutModel(transform: (ImageEditState) -> Any?) = transformInto(shareStateLiveData, transform)
    /** One-off screen events (the widget to show); widgetEvents is the name the screen sends them under. */
    val shareEvents = SingleLiveEvent<ShareWorkoutEvent>()
    val widgetEvents: SingleLiveEvent<ShareWorkoutEvent> get() = shareEvents
    val events: SingleLiveEvent<ShareWorkoutEvent> get() = shareEvents
    // The share handlers' names: the state's history and the committed (saved) state.
    val history: MutableLiveData<ImageEditState> get() = shareStateLiveData
    val photoState: MutableLiveData<ImageEditState> get() = shareStateLiveData
    var committedState: ImageEditState?
        get() = draft
        set(value) { draft = value }

    init {
        // Starts the photo load on the main dispatcher and puts the text colours in the state.
        shareStateLiveData.transformInto {
            loadPhotos()
            it.copy(colorOptions = ColorPalette(application).getColors())
        }
        ratio.observeForever(SetRatioCallback(WidgetType.WIDGET_DEFAULT))
    }

    /** Puts each ratio sent on [ratio] into the state. */
    inner class SetRatioCallback(val widgetType: WidgetType) : Observer<AspectRatio> {
        override fun onChanged(value: AspectRatio) {
            shareStateLiveData.transformInto { it.copy(aspectRatio = value) }
        }
    }

    private fun loadPhotos() {
        ShareWorkoutPhotoLoader(application, this).apply {
            // The launched coroutine's scope is passed on, so the template loads are children of
            // viewModelScope and are cancelled with it.
            viewModelScope.launch {
                load(this)
            }
        }
    }


    /**
     * transform runs on Main.immediate and is skipped while value is null.
     */
    fun <T> MutableLiveData<T>.transformInto(transform: (T) -> T) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            value?.let { value = transform(it) }
        }
    }

    /** Applies [transform] to [liveData]'s state, as the extension form does. */
    @JvmName("transformState")
    fun transformInto(liveData: MutableLiveData<ImageEditState>, transform: (ImageEditState) -> Any?) =
        liveData.transformInto { transform(it) as ImageEditState }

    override fun onCleared() {
        tempFiles.forEach { it.delete() }
        pendingUris.forEach {
            // Each delete is guarded on its own, so one failure does not stop the rest.
            try {
                contentResolver.delete(it, null, null)
            } catch (_: Exception) {
            }
        }
    }
}
