package picker

import android.content.Context
import android.content.Intent
import app.common2.AppHelpers
import imagepicker.ImagePickerConfig

/** Asks camera or gallery, then hands the picker intent for that source to onIntent. */
fun showChoiceDialog(config: ImagePickerConfig, context: Context, onIntent: (Intent) -> Unit) =
    with(AppHelpers) { config.showChoiceDialog(context, onIntent) }
