/*
 * Waits 500 ms, then shows a tutorial overlay anchored to the activity's viewTooltipClose view.
 * The SHOW_TUTORIAL_FINISH_WORKOUT preference is written false first, so it is already stored even
 * if building or showing the overlay fails. The builder is configured and built, the title,
 * description and buttons are filled in, the overlay is shown, and last the margins of a view
 * inside it are changed.
 */
package app.workout.assistant2

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.tutorial.TutorialOverlayBuilder
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.delay

class ShowFinishTooltipCoroutine(
    val activity: WorkoutAssistant1RMActivity
) {

    suspend fun run() {
        delay(500)

        // The preferences file is the one named after the package, reached through the view
        // model's context rather than the activity itself.
        val context = activity.viewModel.context
        context
            .getSharedPreferences(
                context.packageName,
                Context.MODE_PRIVATE
            )
            .edit()
            .putBoolean(
                "SHOW_TUTORIAL_FINISH_WORKOUT",
                false
            )
            .apply()

        val overlay =
            TutorialOverlayBuilder(activity).apply {
                anchorView = activity.binding.viewTooltipClose
                gravity = Gravity.BOTTOM
                offsetY = -1
                clickable = false
                dismissOnClick = false
                showArrow = true
                arrowPosition = 2
                // prepare() runs after the anchor and arrow settings but before highlight,
                // animation, corner and colour settings, which are assigned after it.
                prepare()
                highlight = true
                animate = false
                cornerRadius = 40f
                backgroundColor =
                    activity.resources.getColor(R.color.dark_green)
                textColor =
                    activity.resources.getColor(R.color.dark_green)
            }.build()

        val root = overlay.root
        val title =
            root.findViewById<TextView>(R.id.tvTitle)
        val desc =
            root.findViewById<TextView>(R.id.tvDescription)
        val skip =
            root.findViewById<TextView>(R.id.btnSkip)
        val next =
            root.findViewById<TextView>(R.id.btnNext)

        // With clickable and dismissOnClick false and Skip hidden, the Next button, relabelled OK,
        // is the only dismissal wired up here.
        skip.visibility = View.GONE
        title.text =
            activity.getString(R.string.tutorial5_title)
        desc.text =
            activity.getString(R.string.tutorial5_description)
        next.text =
            activity.getString(R.string.dialog_ok)

        next.setOnClickListener {
            overlay.dismiss()
        }

        overlay.show()

        // The margin change runs after show(). Reassigning layoutParams makes the view request a
        // new layout.
        val bottomView = root.findViewById<View>(R.id.bnvMain)
        bottomView.layoutParams =
            (bottomView.layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    // 2 dp is converted to pixels by screen density, for example 4 px at density
                    // 2.0. The same value is used for both ends.
                    marginEnd =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            2f,
                            activity.resources.displayMetrics
                        ).toInt()

                    marginStart =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            2f,
                            activity.resources.displayMetrics
                        ).toInt()
                }
    }
}
