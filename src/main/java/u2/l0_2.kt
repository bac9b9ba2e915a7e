package u2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView view holder under the name the code uses; [a] is its item view. */
open class l0_2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val a: View = itemView
}
