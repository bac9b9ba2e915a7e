/*
 * Acts as a one-argument callback bound to a FilterDialogFragment, with kind deciding what the
 * argument is. Kind 0 expects an Int category id, passes it to WorkoutCategoryActivity under
 * "idCategoria" and then closes the dialog. Any other kind expects a TypeFilterState and replaces
 * the dialog adapter's items and the toolbar title with its contents.
 */
package app.exercise.detail

import android.content.Intent
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutCategoryActivity
import training.model.TypeFilterState

class CallbackHandler(val dialog: FilterDialogFragment, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val intent = Intent(this@CallbackHandler.dialog.activity, WorkoutCategoryActivity::class.java).apply {
                    putExtra("idCategoria", p1 as Int) }
                this@CallbackHandler.dialog.startActivity(intent)
                this@CallbackHandler.dialog.dismiss()
            }
            else -> {
                val typeFilterState = p1 as TypeFilterState
                val target = this@CallbackHandler.dialog
                val adapter = target.adapter
                val listItemsHeader = typeFilterState.listFilters
                adapter.items.clear()
                adapter.items.addAll(listItemsHeader)
                adapter.notifyDataSetChanged()
                target.binding!!.toolbar.title = typeFilterState.title
            }
        }
    }
}
