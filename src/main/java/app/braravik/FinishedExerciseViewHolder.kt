package app.braravik

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** A finished exercise row; the adapter sets the views after inflating. */
class FinishedExerciseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var title: TextView
    lateinit var image: ImageView
    lateinit var checkIcon: ImageView
    lateinit var root: ConstraintLayout
}
