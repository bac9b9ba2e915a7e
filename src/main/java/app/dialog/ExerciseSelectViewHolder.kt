package app.dialog

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A selectable exercise row; the adapter sets the views after inflating. */
class ExerciseSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var root: View
    lateinit var image: ImageView
    lateinit var title: TextView
    lateinit var checkBox: CheckBox
}
