package imagepickerdialogs

import android.content.Context
import imagepicker.ImagePickerConfig
import picker.showChoiceDialog

/** The camera-or-gallery choice under the name the body screen calls it by (picker.showChoiceDialog). */
object ImagePickerDialogs {
    @JvmStatic
    fun showPickerDialog(config: ImagePickerConfig, context: Context, onIntent: (Any?) -> Unit) =
        showChoiceDialog(config, context) { onIntent(it) }
}
