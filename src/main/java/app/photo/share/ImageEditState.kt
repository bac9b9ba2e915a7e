package app.photo.share

import android.net.Uri
import app.gallery.WidgetType
import app.ixvovik.options.ColorOption
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel

/**
 * The share-image editor's state: frame ratio, chosen and background image, loading flag, the
 * gallery's photos, the text colors offered, the caption's size and text, the stats widget, the
 * selected color, the overlay intensity and whether the save dialog shows.
 */
data class ImageEditState(
    val aspectRatio: AspectRatio = AspectRatio.RATIO_9_16,
    val imageUri: Uri? = null,
    val backgroundUri: Uri? = null,
    val isLoading: Boolean = false,
    val photos: List<PhotoItemModel> = emptyList(),
    val colorOptions: List<ColorOption> = ArrayList(),
    val textSize: Int = 28,
    val text: String = "",
    val widgetType: WidgetType = WidgetType.WIDGET_DEFAULT,
    val selectedColor: Int = 0,
    val intensity: Float = 0.4f,
    val showSaveDialog: Boolean = false,
    val caption: String = "",
    val saved: Boolean = false,
    val metaEventsColor: Any? = null,
    val isWidgetHighlightEnabled: Boolean = false,
) {
    // The share handlers' names for the fields above.
    val ratio: AspectRatio get() = aspectRatio
    val selectedUri: Uri? get() = imageUri
    val image: Uri? get() = imageUri
    val overlayColor: Int get() = selectedColor
    val overlayOpacity: Float get() = intensity
}
