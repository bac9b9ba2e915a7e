package imagechooser

import android.content.Context
import android.content.Intent
import imagepicker.ImagePickerConfig

/** Asks camera or gallery, then hands the picker intent for that source to onIntent (picker.showChoiceDialog). */
fun showChoiceDialog(config: ImagePickerConfig, context: Context, onIntent: (Intent) -> Unit) =
    picker.showChoiceDialog(config, context, onIntent)
