package app.onboarding

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView

/**
 * The typed views of ob2_personal_content under the names SettingsFragment reads them by (the same
 * layout ContentBinding holds untyped as its kind 15): the options panel, CTA, options list,
 * notifications switch and the three texts.
 */
class PersonalContentBinding(
    private val rootView: RelativeLayout,
    val contratiempo: ConstraintLayout,
    val container: CompCtaButtonDefault,
    val extra: RecyclerView,
    val label: MaterialSwitch,
    val listeners: MaterialTextView,
    val store: MaterialTextView,
    val callback: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
