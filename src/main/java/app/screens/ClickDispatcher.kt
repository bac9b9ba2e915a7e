/*
 * Routes one click to one of three handlers picked by the constructor's mode, casting the six
 * untyped slots to whatever that handler expects, so each mode needs its own slot layout. Mode 0
 * passes an offset below a target view to the scroll view and builds and shows a tutorial overlay
 * on that view. Mode 1 unchecks every filter item and refreshes an adapter. Any other mode
 * unchecks only the checked items, hands their positions to an adapter and resets a shared
 * counter. A slot of the wrong type throws ClassCastException at click time.
 */
package app.screens

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.R
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.firebase.firestore.core.v
import dranenia.ExploreAdapter
import app.binding.LayoutBinding
import app.exercise.tabs.NavigationClickListener
import app.exercise.ui.ExerciseSearchFragment
import app.tutorial.TutorialOverlay
import app.tutorial.TutorialOverlayBuilder
import app.workout3.ItemFilter
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import kotlin.jvm.internal.Ref

/**
 * Slot meaning by mode: in mode 0, holder is the fragment, view the target (nullable), list the
 * scroll view, controller the current overlay and target a ConstraintLayout. In mode 1, controller
 * is the adapter and target the IntRef. In mode 2 those two are swapped.
 */
class ClickDispatcher(
    val holder: Any?,
    val view: Any?,
    val list: Any?,
    val controller: Any?,
    val target: Any?,
    val mode: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored; only mode decides the action.
     */
    override fun onClick(clicked: View?) {
        when (mode) {
            0 -> handleSearchExercises()
            1 -> handleExerciseFilter()
            else -> handleWorkoutFilter()
        }
    }

    // Modo 0 — WorkoutsFragment: desplaza hasta la vista destino y muestra un tutorial sobre ella
    private fun handleSearchExercises() {
        val frag = holder as WorkoutsFragment
        val tracker = controller as TutorialOverlay
        // A null target view means nothing is built, and only an overlay that is already showing
        // gets dismissed.
        val targetView = view as View?

        if (targetView != null) {
            // For example, bottom 600 and height 200 give 600 + 200 + 100 = 900, which is passed
            // both to v and to TutorialClickListener.
            val spaceY = (targetView.bottom + targetView.height + 100)
            val nestedScroll = list as NestedScrollView
            nestedScroll.v(spaceY)

            // Dismissing the old overlay first leaves only the new one on screen.
            if (tracker.isShowing) {
                tracker.dismiss()
            }

            val building = TutorialOverlayBuilder(frag.requireContext())
            building.targetView = targetView
            building.radius = 48
            building.clickThrough = false
            building.dismissOnTap = false
            building.circular = true
            building.shape = 2
            building.prepare()
            building.animated = true
            val arrowFlag = false
            building.showArrow = arrowFlag
            building.spacing = 40f
            building.offsetX = .0f
            building.highlightColor = frag.resources.getColor(R.color.primary)
            building.textColor = frag.resources.getColor(R.color.primary)
            val overlay = building.build()

            // Blocks the calling thread for 500 ms before the overlay's views are wired. An
            // interrupt is rethrown unchecked.
            try {
                Thread.sleep(500L)
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            }

            // The accept button gets code 7 and the skip label gets code 8, both bound to this
            // overlay.
            overlay.root.findViewById<View>(R.id.btnAccept)
                .setOnClickListener(NavigationClickListener(overlay, 7))
            val titleTv = overlay.root.findViewById<TextView>(R.id.titleText)
            val bodyTv = overlay.root.findViewById<TextView>(R.id.bodyText)
            val acceptLbl = overlay.root.findViewById<TextView>(R.id.btnAccept)
            val skipLbl = overlay.root.findViewById<TextView>(R.id.lblSkip)
            titleTv.text = frag.getString(R.string.label_search_exercises)
            bodyTv.text = frag.getString(R.string.label_search_exercises_tooltip)
            skipLbl.setOnClickListener(NavigationClickListener(overlay, 8))

            // Tapping the controls area hands the scroll view and the same spaceY to
            // TutorialClickListener, together with the ConstraintLayout from target.
            overlay.root.findViewById<View>(R.id.containerControls).setOnClickListener(
                TutorialClickListener(frag, overlay, target as ConstraintLayout, targetView, nestedScroll, spaceY)
            )

            // The overlay is shown only after its texts and listeners are set.
            overlay.show()
        } else if (tracker.isShowing) {
            tracker.dismiss()
        }
    }

    // Modo 1 — ExerciseFilterActivity: desmarca todos los filtros
    private fun handleExerciseFilter() {
        ((holder as LayoutBinding).quaternaryView as TextView).text =
            (view as ExerciseFilterActivity).getString(R.string.label_started_everyone)

        // Elements that are not ItemFilter are left untouched. After the loop, the adapter is
        // refreshed and the shared IntRef is set to 0.
        val rawList = list as ArrayList<*>
        for (raw in rawList) {
            if (raw is ItemFilter) {
                raw.checked = false
            }
        }

        (controller as ExploreAdapter).refresh()
        (target as Ref.IntRef).element = 0
    }

    // Modo 2 — ExerciseSearchFragment: desmarca los filtros marcados y avisa al adaptador por posición
    private fun handleWorkoutFilter() {
        val holder3 = holder as LayoutBinding
        val frag = view as ExerciseSearchFragment
        val items = list as ArrayList<*>
        val counter = controller as Ref.IntRef
        val adapter = target as ExploreAdapter

        (holder3.quaternaryView as TextView).text = frag.getString(R.string.label_started_everyone)

        // Indices count every element, including ones that are not ItemFilter. For example,
        // [checked, unchecked, checked] yields [0, 2].
        val selected = ArrayList<Int>()
        var idx = 0
        for (item in items) {
            if (item is ItemFilter && item.checked) {
                item.checked = false
                selected += idx
            }
            idx++
        }

        // Each collected position goes to removeItem in ascending order.
        for (position in selected) {
            adapter.removeItem(position)
        }

        // Resets the shared counter after the loop.
        counter.element = 0
    }
}
