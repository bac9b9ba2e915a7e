/*
 * Wraps a PhaseViewHolder behind the ViewBinding interface. root, phase and viewModel all read
 * from and write to the wrapped object.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.phase.PhaseViewHolder
import app.workout2.StageInfoModel
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel

/**
 * The stage header row of StageAdapter (layout item_stage_info) under the name StageAdapter uses;
 * the data binding itself is app.phase.PhaseViewHolder.
 */
class ItemPhaseBinding(@JvmField val binding: PhaseViewHolder) : ViewBinding {

    override fun getRoot(): View = binding.root

    var phase: StageInfoModel?
        get() = binding.phase
        set(value) {
            binding.phase = value
            // phase is assigned as a plain field, so invalidateAll follows to have every bound
            // expression of the row evaluated again with the new value.
            binding.invalidateAll()
        }

    var viewModel: EvroTixViewModel?
        get() = binding.viewModel
        set(value) = binding.setViewModel(value)

    companion object {
        // The new row is inflated detached, added only when attachToParent is true and parent is
        // non-null, and wrapped in a PhaseViewHolder.
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemPhaseBinding =
            ItemPhaseBinding(PhaseViewHolder(inflater.inflate(R.layout.item_stage_info, parent, false).also { if (attachToParent) parent?.addView(it) }))
    }
}
