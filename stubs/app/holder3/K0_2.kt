// Renamed appcompat name: the served PopupMenu under the name the code uses, with its renamed members: p() the menu
// inflater, d the menu, f the item click listener, u() shows it.
package app.holder3

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.PopupMenu

class K0_2(context: Context, anchor: View, gravity: Int) : PopupMenu(context, anchor, gravity) {
    val d: Menu get() = menu

    var f: OnMenuItemClickListener? = null
        set(value) {
            field = value
            setOnMenuItemClickListener(value)
        }

    fun p(): MenuInflater = menuInflater

    fun u() = show()
}
