/*
 * Hierarchy listener with two modes chosen by the constructor. In mode 0 it keeps a ChipGroup's
 * checkable tracker in step with chips added to or removed from that group, then forwards both
 * callbacks to delegate when one is set. In mode 1, built from a splash helper and an activity, it
 * reacts when a SplashScreenView is added: it computes system window insets from the view's root
 * and then clears the hierarchy listener on the activity's decor view. Removals are ignored in
 * mode 1.
 */
package app.holder2

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import app.splash.SplashScreenHelper
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity

class ChildViewListener : ViewGroup.OnHierarchyChangeListener {
    @JvmField
    val target: KeyEvent.Callback
    /**
     * In mode 0 an optional listener that receives every hierarchy callback after the chip
     * bookkeeping; in mode 1 it holds the splash helper.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * 0 for chip group mode and 1 for splash mode; set only by the constructors.
     */
    @JvmField
    val kind: Int

    constructor(chipGroup: ChipGroup) {
        this.kind = 0
        target = chipGroup
    }

    constructor(splashHelper: SplashScreenHelper, activity: SplashActivity) {
        this.kind = 1
        this.delegate = splashHelper
        target = activity
    }

    override fun onChildViewAdded(parent: View, child: View) {
        when (kind) {
            0 -> {
                val chipGroup = target as ChipGroup
                if (parent == chipGroup && child is Chip) {
                    // Chips without an id get a generated one first, because the tracker keys
                    // chips by id.
                    if (child.id == View.NO_ID) {
                        child.id = View.generateViewId()
                    }
                    // Register the chip with the group's checked state tracking.
                    val tracker = chipGroup.checkableGroup
                    (tracker.chipsById as HashMap<Int, Chip>)[child.id] = child
                    // A chip that arrives already checked is marked in the tracker, so the group's
                    // checked state includes it.
                    if (child.isChecked) {
                        tracker.markChecked(child)
                    }
                    // Installs a tracker-linked listener so later check changes on this chip
                    // update the tracker.
                    child.setInternalOnCheckedChangeListener(ChipCheckedListener(tracker, 16))
                }

                val b = delegate as ViewGroup.OnHierarchyChangeListener?
                if (b != null) b.onChildViewAdded(parent, child)
            }

            else -> if (child is SplashScreenView) {
                val windowInsetsBuilder = WindowInsets.Builder()
                val windowInsets = windowInsetsBuilder.build()
                val frame = Rect(
                    Int.MIN_VALUE,  // left
                    Int.MIN_VALUE,  // top
                    Int.MAX_VALUE,  // right
                    Int.MAX_VALUE
                )

                // computeSystemWindowInsets writes the local insets into frame and returns the
                // remaining insets.
                val consumed = child.getRootView().computeSystemWindowInsets(windowInsets, frame)

                if (consumed === windowInsets) {
                    // The result of this check is not used.
                    frame.isEmpty
                }
                // Clearing the decor view's hierarchy listener after the splash view appears stops
                // later child changes from reaching any listener set there.
                val activity = target as SplashActivity
                (activity.getWindow().getDecorView() as ViewGroup).setOnHierarchyChangeListener(null)
            }
        }

    }

    override fun onChildViewRemoved(parent: View, child: View) {
        when (kind) {
            0 -> {
                val chipGroup = target as ChipGroup
                if (parent == chipGroup && child is Chip) {
                    val tracker = chipGroup.checkableGroup
                    // The chip's internal listener is detached before it is dropped from the
                    // tracker, so a removed chip stops updating it; its id also leaves the checked
                    // set.
                    child.setInternalOnCheckedChangeListener(null)
                    (tracker.chipsById as HashMap<Int, Chip>).remove(child.id)
                    (tracker.checkedIds as HashSet<Int>).remove(child.id)
                }

                val b = delegate as ViewGroup.OnHierarchyChangeListener?
                if (b != null) b.onChildViewRemoved(parent, child)
            }

            else -> {}
        }
    }

    private fun handleChildAttached(parent: View, child: View) {}
}
