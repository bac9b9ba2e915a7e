/*
 * Drives a two-step tutorial overlay on MyBodyFragment, with kind choosing what a click does. Kind
 * 0 hides the current showcase, calls u on the scroll view, and 200 ms later builds a vd.f_2
 * overlay on the navigation toggle group. That overlay's skip view is wired to kind 1 and its
 * container to kind 2. Kind 1 hides the overlay and passes false for SHOW_MY_BODY_TUTORIAL to
 * s6.b_2.E. Kind 2 builds the final overlay on the fab and hands its container click to
 * OverlayClickListener.
 */
package app.exercise.tabs

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * showcase is the overlay that a click acts on, and host supplies the binding, resources and
 * strings.
 */
class TutorialClickListener(
    val showcase: vd.g_2,
    val host: MyBodyFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // showcase.a() is called only when showcase.b() returns true.
                if (showcase.b()) {
                    showcase.a()
                }
                // scroll down a bit
                (host.binding!!.scrollView as NestedScrollView).u(
                    0,
                    200,
                    250,
                    false
                )
                // The toggle group is targeted 200 ms after the scroll starts, without blocking
                // the clicking thread.
                (host.binding!!.scrollView as NestedScrollView).postDelayed({
                // The fragment's view can be destroyed during the 200 ms delay, which leaves
                // binding null. Returning here keeps the !! below from throwing.
                if (host.binding == null) return@postDelayed
                val targetView = host.binding!!.toggleGroupNavigation as MaterialButtonToggleGroup
                val builder = vd.f_2(host.requireContext())
                // These builder settings match the kind 2 branch, and only the target view and
                // texts differ.
                builder.f = targetView
                builder.h = 48
                builder.c = false
                builder.b = false
                builder.l = true
                builder.x = 2
                builder.b()
                builder.v = true
                builder.i = false
                builder.w = 40F
                builder.q = host.resources.getColor(2131101039)
                builder.s = host.resources.getColor(2131101039)
                // builder.a() returns the overlay whose view t holds the title, description, next
                // button, skip and container looked up below.
                val next = builder.a()
                val title = next.t.findViewById<TextView>(R.id.tutorial_overlay_title)
                val desc = next.t.findViewById<TextView>(R.id.tutorial_overlay_desc)
                val nextButton = next.t.findViewById<TextView>(R.id.tutorial_btn_next)
                val skip = next.t.findViewById<TextView>(R.id.tutorial_skip)
                title.text = host.getString(2132020229)
                desc.text = host.getString(2132020226)
                nextButton.text = host.getString(2132020223)
                skip.text = host.getString(2132020221)
                // Each new listener receives the new overlay, so the next click acts on it rather
                // than on the one already dismissed.
                skip.setOnClickListener(TutorialClickListener(next, host, 1))
                next.t.findViewById<ConstraintLayout>(R.id.tutorial_container)
                    .setOnClickListener(TutorialClickListener(next, host, 2))
                next.c()
                }, 200)
            }
            1 -> {
                showcase.a()
                // Passes the Application taken from host.F(), the SHOW_MY_BODY_TUTORIAL key and
                // false to s6.b_2.E.
                s6.b_2.E(
                    host.F().a_4.b as Application, "SHOW_MY_BODY_TUTORIAL",
                    false
                )
            }
            else -> {
                if (showcase.b()) {
                    showcase.a()
                }
                val targetView = host.binding!!.fab as ExtendedFloatingActionButton
                val builder = vd.f_2(host.requireContext())
                builder.f = targetView
                builder.h = 48
                builder.c = false
                builder.b = false
                builder.l = true
                builder.x = 2
                builder.b()
                builder.v = true
                builder.i = false
                builder.w = 40F
                builder.q = host.resources.getColor(2131101039)
                builder.s = host.resources.getColor(2131101039)
                val next = builder.a()
                val title = next.t.findViewById<TextView>(R.id.tutorial_overlay_title)
                val desc = next.t.findViewById<TextView>(R.id.tutorial_overlay_desc)
                val nextButton = next.t.findViewById<TextView>(R.id.tutorial_btn_next)
                val skip: View = next.t.findViewById<TextView>(R.id.tutorial_skip)
                title.text = host.getString(2132020230)
                desc.text = host.getString(2132020227)
                nextButton.text = host.getString(2132020220)
                // This last step has no skip. Its container click goes to OverlayClickListener
                // with the new overlay and 1.
                skip.visibility = View.GONE
                next.t.findViewById<ConstraintLayout>(R.id.tutorial_container)
                    .setOnClickListener(OverlayClickListener(next, 1))
                next.c()
            }
        }
    }
}
