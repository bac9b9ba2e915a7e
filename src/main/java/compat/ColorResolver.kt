package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Colours of the app's resources for a context (androidx ContextCompat); the context must be there. */
object ColorResolver {
    @JvmStatic
    fun getColor(context: Context?, id: Int): Int = ContextCompat.getColor(context!!, id)
}
