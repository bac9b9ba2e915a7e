package app.compat

import android.content.Context
import androidx.core.content.ContextCompat

object ColorCompat {
    /** The colour of a colour resource in the context's theme. */
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
