package extensions

import android.content.Context
import ml.tensor.AppHelper

/** Whether the app's language (GERAL/lang, else the system one) is Portuguese. */
fun Context.isPortuguese(): Boolean = AppHelper.isPortuguese(this)
