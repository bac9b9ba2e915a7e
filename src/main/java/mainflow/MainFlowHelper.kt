package mainflow

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity

/**
 * Wires the floating bar's up-scroll arrow once the main screen has set up its tabs: a tap scrolls
 * the list shown in frameTelas back to its top.
 */
object MainFlowHelper {
    @JvmStatic
    fun start(activity: MainActivity) {
        activity.binding.upScrollArrowImage.setOnClickListener {
            scrollToTop(activity.supportFragmentManager.findFragmentById(R.id.frameTelas)?.view)
        }
    }

    private fun scrollToTop(view: View?): Boolean = when (view) {
        is RecyclerView -> { view.smoothScrollToPosition(0); true }
        is NestedScrollView -> { view.smoothScrollTo(0, 0); true }
        is ViewGroup -> (0 until view.childCount).any { scrollToTop(view.getChildAt(it)) }
        else -> false
    }
}
