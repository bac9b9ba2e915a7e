/*
 * Shows a one-time tutorial card over the period calendar after a short pause. The preference that
 * gates it is cleared first, the calendar gets side margins, and then a dimmed, non-cancelable
 * overlay is built with localized texts and a close handler.
 */
package app.historic.ui

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.app.Application
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.exercise.tabs.NavigationClickListener
import app.billing2.AppHelpers.saveBooleanPreference
import app.tutorial.TutorialOverlayBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun HistoricFragment.tutorialDelayLauncher() {
    // Cancelling the caller during this pause prevents the launch entirely.
    delay(600)

    // The launched job outlives this call; the function returns right after scheduling it on the
    // main thread.
    lifecycleScope.launch(Dispatchers.Main) {
        // Cleared before anything is built, so a failure below still keeps the tutorial from
        // reappearing.
        requireActivity().application.saveBooleanPreference(
            "SHOW_HISTORIC_TUTORIAL", false
        )

        // The period slider is drawn inside the calendar's composition, which holds no views: the
        // card points at the calendar.
        binding.composeCalendar.let { composeView ->
            val targetView: View = composeView

            // Converts 16 dp to pixels, e.g. density 2.75 gives 44 px; the cast throws if the
            // parent's params lack margins.
            val margin = (16 * resources.displayMetrics.density).toInt()
            val lp = targetView.layoutParams as ViewGroup.MarginLayoutParams
            lp.leftMargin = margin
            lp.rightMargin = margin
            targetView.layoutParams = lp


            // Touches pass through the dimmed overlay while outside taps and back cannot dismiss
            // it.
            val overlay = TutorialOverlayBuilder(this@tutorialDelayLauncher.requireContext())
                .setTarget(targetView)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setOutsideTouchable(false)
                .setShowDim(true)
                .setShape(2)
                .setScrollEnabled()
                .setTouchPassThrough(true)
                .setShowRipple(false)
                .let { builder: TutorialOverlayBuilder ->
                    builder.setCornerRadius(40f)
                    builder.setTextColor(Color.WHITE)
                    builder.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                    builder
                }.build()


            // These views must exist in the overlay layout; a missing ID yields null and fails on
            // use.
            val title = overlay.root.findViewById<TextView>(R.id.tutorialTitle)
            val description = overlay.root.findViewById<TextView>(R.id.tutorialDescription)
            val btnNext = overlay.root.findViewById<TextView>(R.id.btnNext)
            val btnSkip = overlay.root.findViewById<TextView>(R.id.btnSkip)

            title.text = getString(R.string.select_period)
            description.text = getString(R.string.set_the_period_you_want_to_display)
            btnNext.text = getString(R.string.got_it)
            // Only the confirm button and close icon remain as ways out.
            btnSkip.visibility = View.GONE

            val closeIcon = overlay.root.findViewById<View>(R.id.closeIcon)

            closeIcon.setOnClickListener(
                NavigationClickListener(
                    overlay, 10
                )
            )


            // Shown last, after texts and the close handler are set.
            overlay.show()
        }
    }


}
