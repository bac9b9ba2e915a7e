// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package dialogs

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/** An alert dialog whose controller holds the message (set before or after the views are built). */
class StyledAlertDialog(context: Context) : AlertDialog(context) {
    inner class Controller {
        var message: CharSequence? = null
            set(value) {
                field = value
                setMessage(value)
            }

        val messageView: TextView?
            get() = findViewById(android.R.id.message)
    }

    @JvmField
    val controller = Controller()
}
