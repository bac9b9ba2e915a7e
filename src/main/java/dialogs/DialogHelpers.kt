package dialogs

import android.content.Context
import android.content.Intent
import imagepicker.ImagePickerConfig

/** Dialog helpers of the exercise screens. */
object DialogHelpers {
    /** Asks camera or gallery, then hands the picker intent for that source to onIntent (picker.showChoiceDialog). */
    @JvmStatic
    fun showChoiceDialog(config: ImagePickerConfig, context: Context, onIntent: (Intent) -> Unit) =
        picker.showChoiceDialog(config, context, onIntent)
}
