/*
 * Shows workout plans as checkable rows so several plans can be picked. Rows are drawn from
 * `items` and are checked when their id is in `selectedIds`. Each row click goes to a
 * MultiClickListener that holds this adapter and the plan, so toggling happens there rather than
 * on the check box.
 */
package app.workout.exercises

import app.ui.adapters.MultiClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bodyinfo.FragmentBodyInfoBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import app.teldavex.PlanSelectionHandler
import app.path.ShapeList

class WorkoutPlanAdapter constructor(
    val onItemClicked: PlanSelectionHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every element must be a WorkoutPlan, because binding casts each one.
     */
    val items: ArrayList<Any> = ArrayList()

    /** The plans under the name the copy-day sheet fills them by. */
    val workoutPlans: ArrayList<Any> get() = items

    /**
     * Holds the plan ids whose rows show as checked. It is read on every bind.
     */
    val selectedIds: ArrayList<Any> = ArrayList()


    val selectionHelper: ShapeList =
        ShapeList(7)


    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558727, parent, false)
        // Tracks which required view is being looked up, so the exception names the first one not
        // found.
        var missingId = 2131362281
        val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, 2131362281)
        if (checkBox != null) {
            missingId = 2131364588
            val title = ViewBindings.findChildViewById<MaterialTextView>(view, 2131364588)
            if (title != null) {
                val layout = view as ConstraintLayout
                return WorkoutPlanHolder(
                    this,
                    FragmentBodyInfoBinding(layout, checkBox, title, 18)
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindHolder = holder as WorkoutPlanHolder
        val item = this.items[position] as WorkoutPlan
        bindHolder.binding.apply {
            val root = this.rootView as ConstraintLayout
            // Plans tagged by the app show a built-in localized name.
            (this.secondView as MaterialTextView).text = if (item.tag_app_workout >= 0) {
                // A non-negative tag indexes `selectionHelper`, and a missing entry makes `!!`
                // throw. For example, tag 0 shows the title resource of entry 0 instead of the
                // stored name.
                root.context.getString(bindHolder.adapter.selectionHelper.getAt(item.tag_app_workout)!!.titleRes)
            } else {
                item.name
            }
            val checkBox = this.firstView as MaterialCheckBox
            // The check box only mirrors selection, so taps land on the row's click listener.
            checkBox.isClickable = false
            checkBox.isChecked =
                bindHolder.adapter.selectedIds.contains(item.id)
            root.setOnClickListener(
                MultiClickListener(
                    11,
                    bindHolder.adapter,
                    item
                )
            )
        }
    }
}
