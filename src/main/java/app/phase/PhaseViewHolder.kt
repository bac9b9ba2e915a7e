/*
 * Data-binding holder for one workout stage row: title, description, progress bar, a period line
 * and an action button. setVariable and setViewModel store their value and raise bits in
 * dirtyFlags. executeBindings takes and clears those bits under the lock, then writes only the
 * views the bits cover. Bit 1 means the stage changed, 4 the view model, and 8 a full rebind. Bits
 * 0x10 and 0x20 are added while binding to choose between the two period texts.
 */
package app.phase

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import databinding.DataBinding
import app.bindingadapters.TextBindings as TextBinding
import app.ui.listeners.IndexCallback
import app.ui.listeners.MultiClickListener
import app.workout2.StageInfoModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel
import app.model.workout.PhaseInfo

class PhaseViewHolder private constructor(
    root: View,
    bindings: Array<Any?>
) : DataBinding(null, root, 0), IndexCallback {

    @JvmField
    var viewModel: EvroTixViewModel? = null

    /**
     * Starts at -1 (all bits set), but init's invalidateAll replaces this with 8.
     */
    @JvmField
    var dirtyFlags = -1L
    @JvmField
    val actionBtn: AppCompatImageView
    @JvmField
    val stageCard: LinearProgressIndicator
    @JvmField
    val desc: MaterialTextView
    @JvmField
    val period: MaterialTextView
    @JvmField
    val stateName: MaterialTextView
    @JvmField
    var phase: StageInfoModel? = null
    @JvmField
    val click: MultiClickListener

    init {
        // Mapped indices: 0 root, 1 desc, 2 actionBtn, 3 period, 4 stageCard, 5 stateName; the
        // layout must keep this order.
        actionBtn = bindings[2] as AppCompatImageView
        stageCard = bindings[4] as LinearProgressIndicator
        desc = bindings[1] as MaterialTextView
        period = bindings[3] as MaterialTextView
        stateName = bindings[5] as MaterialTextView
        (bindings[0] as ConstraintLayout).setTag(null as Any?)
        this.actionBtn.setTag(null as Any?)
        stageCard.setTag(null as Any?)
        desc.setTag(null as Any?)
        period.setTag(null as Any?)
        stateName.setTag(null as Any?)
        setRootTag(root)
        // The click listener is only attached to actionBtn in executeBindings under bit 8.
        click = MultiClickListener(this, 1, 0)
        invalidateAll()
    }

    constructor(root: View) : this(
        root,
        DataBinding.mapBindings(
            root,
            6,
            null,
            null
        )
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites every other pending bit, since 8 alone makes executeBindings redo all
            // views.
            dirtyFlags = 8L
        }
        requestRebind()
    }

    override fun executeBindings() {
        var l: Long
        synchronized(this) {
            l = dirtyFlags
            // Cleared under the lock, so a change that comes in while binding sets a new bit and
            // gets its own pass.
            dirtyFlags = 0L
        }
        val localVarPhase = phase
        var stageTitleText: String? = null
        var description: String? = null
        var currentWeek = 0
        var stageProgress = 0
        var isFirstWeek = false
        // Mask 9 is bit 1 (stage) or bit 8 (full); a view model change alone (bit 4) skips all
        // text and progress updates.
        if ((l and 9L) != 0L) {
            var index = 0
            var title: String? = null
            // With no stage, index and currentWeek stay 0, so the row is treated as a first-week
            // stage with a null title and description.
            if (localVarPhase != null) {
                description = localVarPhase.stageDescription
                index = localVarPhase.stageIndex
                currentWeek = localVarPhase.currentWeek
                title = localVarPhase.stageTitle
                stageProgress = localVarPhase.stageProgressValue
            }
            isFirstWeek = currentWeek == 0
            // 0x20 selects the first-week text, 0x10 the running-week text
            l = if (isFirstWeek) l or 0x20L else l or 0x10L
            // The index is shown one-based: stageIndex 2 gives 3.
            stageTitleText = desc.resources.getString(R.string.ph_title, index + 1, title)
        }

        var durationText: String? = null
        var weeksText: String? = null
        // 0x10 and 0x30 bits are only set by the block above, so this runs only when it ran.
        if ((l and 0x30L) != 0L) {
            val stagePeriod = localVarPhase?.stagePeriod ?: 0
            if ((l and 0x10L) != 0L) {
                // For example, week 3 of an 8-week stage passes (3, 8).
                durationText = period.resources.getString(R.string.ph_duration, currentWeek, stagePeriod)
            }
            if ((l and 0x20L) != 0L) {
                weeksText = period.resources.getString(R.string.weeks, stagePeriod)
            }
        }

        if ((l and 9L) != 0L) {
            // Only one of the two texts was built, and this picks that one.
            val periodText = if (isFirstWeek) weeksText else durationText
            stageCard.setProgress(stageProgress)
            TextBinding.setText(stateName, description)
            TextBinding.setText(desc, stageTitleText)
            TextBinding.setText(period, periodText)
        }
        if ((l and 8L) != 0L) {
            actionBtn.setOnClickListener(click)
        }
    }

    override fun onIndexSelected(index: Int) {
        val phaseInfo = phase
        val viewModel = viewModel
        // Both the view model and the stage must be set, otherwise the click does nothing.
        if (viewModel != null && phaseInfo != null) {
            val stageTitle = phaseInfo.stageTitle
            val stageDescription = phaseInfo.stageDescription
            // A new PhaseInfo is made on every click, holding only the current stage's title and
            // description.
            val info = PhaseInfo()
            info.title = stageTitle
            info.description = stageDescription
            viewModel.mutableHistory.k(info)
        }
    }

    /** No observable field is bound, so a field change never asks for a rebind. */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /** Takes the stage to show (bit 1) or the screen's view model. */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Dispatch goes by the value's type and ignores variableId; null or any other type returns
        // false.
        when (value) {
            is StageInfoModel -> {
                phase = value
                synchronized(this) { dirtyFlags = dirtyFlags or 1 }
                requestRebind()
            }
            is EvroTixViewModel -> setViewModel(value)
            else -> return false
        }
        return true
    }

    fun setViewModel(viewModel: EvroTixViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // executeBindings has no branch for bit 4, so a new view model alone redraws nothing;
            // notifyChange still tells observers.
            dirtyFlags = dirtyFlags or 4
        }
        notifyChange()
        requestRebind()
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
