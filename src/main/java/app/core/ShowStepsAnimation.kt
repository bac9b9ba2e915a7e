/*
 * Walks through the activity's loading steps in order. For each step it sets the step's icon in
 * first and its string as HTML in third, then waits 1300 before the next step. After the last step
 * it sets hasNavigated. Only if isLoading is still true does it then set RESULT_OK and finish the
 * activity.
 */
package app.core

import android.app.Activity
import android.os.Build
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import app.tasks.DelayHelper
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.CustomPlanLoadingActivity
import html.DoublePickerCallback

class ShowStepsAnimation(val activity: CustomPlanLoadingActivity) {
    suspend fun showSteps() {
        for ((iconRes, textRes) in activity.loadingSteps) {
            (activity.binding.first as ImageView).setImageResource(iconRes)

            // Show the step text as HTML
            (activity.binding.third as TextView).text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // API 24 and later use the call that takes flags, with 0 passed. Older
                    // releases use the deprecated one-argument form.
                    DoublePickerCallback.fromHtml(
                        activity.getString(textRes),
                        0
                    )
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(activity.getString(textRes))
                }

            DelayHelper.delay(1300)

        }
        // Mark the step animation as finished
        activity.hasNavigated = true
        if (activity.isLoading) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
