package app.onboarding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView

/**
 * The typed views of the workout time step under the names WorkoutTimeFragment reads them by
 * (the slots ItemBinding's first constructor fills): CTA, per-day hours list, customize switch,
 * single-time label, title and time picker.
 */
class WorkoutTimeBinding(
    private val rootView: RelativeLayout,
    val container: CompCtaButtonDefault,
    val extra: RecyclerView,
    val scratch: MaterialSwitch,
    val buffer: MaterialTextView,
    val target: TextView,
    val helper: TimePicker,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
