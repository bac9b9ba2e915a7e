// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package shared

import android.content.Context
import androidx.compose.runtime.State
import dialogs.StyledAlertDialog

/** Builds the styled alert dialog (context kind), or stands for a byte transcoder (kind, flag). */
class ConfigurableBuilder private constructor(@JvmField val context: Context?, @JvmField val kind: Int, @JvmField val flag: Byte) {
    constructor(context: Context) : this(context, 0, 0)
    constructor(kind: Int, flag: Byte) : this(null, kind, flag)

    fun build(): StyledAlertDialog = StyledAlertDialog(context!!)
}

/** Reads the value of a state (the interval content of the lazy list). */
class IndexedLambda(@JvmField val kind: Int, @JvmField val source: State<*>, @JvmField val arg: Any?) : () -> Any? {
    override fun invoke(): Any? = source.value
}
