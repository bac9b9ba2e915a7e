package app.muscles

import android.app.Application
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.DatabaseHelper
import app.statistics.model.MuscleCount
import exercise.LabelProvider
import injection.FragmentContextWrapper

/**
 * The statistics screen's muscle list: one row per muscle group the period worked (count above 0),
 * most worked first, its name and a bar of its load against the most worked one. The rows are read
 * from [muscleGroups] when the adapter is built.
 */
class MuscleLoadState(context: FragmentContextWrapper, muscleGroups: ArrayList<MuscleCount>) :
    RecyclerView.Adapter<MuscleLoadState.Row>() {

    private val names = LabelProvider(context.applicationContext as Application, DatabaseHelper(context)).getMuscleNames()
    private val rows = muscleGroups.filter { it.count > 0 }.sortedByDescending { it.count }
    private val maxCount = rows.firstOrNull()?.count ?: 1

    class Row(val view: LinearLayout, val name: TextView, val bar: ProgressBar) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val context = parent.context
        val name = TextView(context)
        val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        val view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(name)
            addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return Row(view, name, bar)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val muscle = rows[position]
        holder.name.text = names.getOrElse(muscle.id) { "" }
        holder.bar.progress = muscle.count * 100 / maxCount
    }

    override fun getItemCount(): Int = rows.size
}
