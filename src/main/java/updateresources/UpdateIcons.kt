package updateresources

import com.galdeVik.pedro.gymWorkoutPlan.R

/** The icons of the update screen's two options. */
object UpdateIcons {
    val ICON_ONE = R.drawable.autorenew
    val ICON_TWO = R.drawable.ic_check_circle
}
