package app.workout.assistant2

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ExerciseFormBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

// The current-exercise screen's helpers read its binding (held nullable between onCreateView and
// onDestroyView) as always set, and the series list under this name.

val ExerciseFormBinding?.seriesRecyclerview: RecyclerView get() = this!!.recyclerList
val ExerciseFormBinding?.headerLayout: LinearLayoutCompat get() = this!!.headerLayout
val ExerciseFormBinding?.cardOne: MaterialCardView get() = this!!.cardOne
val ExerciseFormBinding?.sectionD: TextView get() = this!!.sectionD
val ExerciseFormBinding?.listLayout: LinearLayout get() = this!!.listLayout
val ExerciseFormBinding?.labelText: MaterialTextView get() = this!!.labelText
val ExerciseFormBinding?.sectionB: ImageView get() = this!!.sectionB as ImageView

// Library calls the series helpers make under their short names.
fun RecyclerView.K(position: Int): RecyclerView.ViewHolder? = findViewHolderForAdapterPosition(position)
fun RecyclerView.LayoutManager.v(position: Int): android.view.View? = findViewByPosition(position)
fun RecyclerView.LayoutManager.r(index: Int): android.view.View? = getChildAt(index)
