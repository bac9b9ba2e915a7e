/*
 * Forwards every property and call to the wrapped ExpandableSectionBinding and keeps no state of
 * its own. Reads and writes through either object therefore see the same values.
 */
package databinding

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.evrotix.adapter.EvroTixAdapter
import app.evrotix.adapter.WeekStatusViewHolder
import app.phase.ExpandableSectionBinding
import app.workout2.WeekStatusModel
import com.galdeVik.pedro.gymWorkoutPlan.R
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * The expandable week row of StageAdapter (layout item_stage_week) under the name and property
 * form WeekStatusViewHolder uses; the data binding itself is app.phase.ExpandableSectionBinding.
 */
class ItemExpandableListBinding(@JvmField val binding: ExpandableSectionBinding) {

    val root: View get() = binding.root

    val mExpandableLayout: ExpandableLayout get() = binding.mExpandableLayout

    var icon: Drawable?
        get() = binding.mIcon
        set(value) = binding.setIcon(value)

    /**
     * The == true check reads a null or false mExpanded as false. Writes go through setExpanded.
     */
    var isExpanded: Boolean
        get() = binding.mExpanded == true
        set(value) = binding.setExpanded(value)

    /**
     * Unlike the other writable properties, this one assigns the field directly instead of calling
     * a setter.
     */
    var mExpandedPosition: Int
        get() = binding.mExpandedPosition
        set(value) { binding.mExpandedPosition = value }

    var adapter: EvroTixAdapter?
        get() = binding.mAdapter
        set(value) = binding.setAdapter(value)

    var viewModel: WeekStatusViewHolder?
        get() = binding.mViewModel
        set(value) = binding.setViewModel(value)

    var position: Int
        get() = binding.mPosition
        set(value) = binding.setPosition(value)

    fun setExerciseItem(item: WeekStatusModel) = binding.setExerciseItem(item)

    companion object {
        // There are no defaults or JvmOverloads here, so callers pass all three arguments. The
        // view is inflated detached, added to parent only when attachToParent is true and parent
        // is non-null, and then wrapped.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemExpandableListBinding =
            ItemExpandableListBinding(ExpandableSectionBinding(inflater.inflate(R.layout.item_stage_week, parent, false).also { if (attachToParent) parent?.addView(it) }))
    }
}
