package app.workout5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.workout.ui3.ClickListenerDispatcher
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.ItemHeaderFreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.RouteAction
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.WorkoutAction

/**
 * The header chips of the freestyle workout (goal, duration, level, equipment...). A tap goes to
 * itemListener (the fragment's view model) and, as a RouteAction, to onActionListener (the
 * activity); while isCRMShowing (the plan is locked) the chips take no taps.
 */
class ExerciseListAdapter : RecyclerView.Adapter<ExerciseListAdapter.HeaderHolder>() {

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val value: TextView = view.findViewById(R.id.freestyleHeaderValue)
    }

    val itens = ArrayList<ItemHeaderFreestyleWorkoutModel>()
    val items get() = itens
    var itemListener: ((Any?) -> Unit)? = null
    var onActionListener: ((WorkoutAction) -> Unit)? = null
    var isCRMShowing = false

    /** What ClickListenerDispatcher kind 7 runs on a chip tap. */
    val headerClickHandler: ((ItemHeaderFreestyleWorkoutModel) -> Unit)?
        get() = { header -> itemListener?.invoke(header); onActionListener?.invoke(RouteAction(header)) }

    fun setExerciseList(list: List<ItemHeaderFreestyleWorkoutModel>, isCRMShowing: Boolean) {
        itens.clear()
        itens.addAll(list)
        this.isCRMShowing = isCRMShowing
    }

    fun refresh() = notifyDataSetChanged()

    /** The headers the user has picked a value for. */
    fun getSelectedList(): List<ItemHeaderFreestyleWorkoutModel> = itens.filter { it.isValueSelected }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_freestyle_header, parent, false))

    override fun onBindViewHolder(holder: HeaderHolder, position: Int) {
        val header = itens[position]
        // The equipment chip shows how many items are chosen beside its text.
        holder.value.text = if (header.quantity > 0) "${header.value} (${header.quantity})" else header.value
        holder.itemView.isEnabled = !isCRMShowing
        holder.itemView.setOnClickListener(ClickListenerDispatcher(7, this, header))
    }

    override fun getItemCount() = itens.size
}
