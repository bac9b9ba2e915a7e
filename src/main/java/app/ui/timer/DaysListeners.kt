package app.ui.timer

/** Told whether the remaining-days countdown should show. */
interface DaysVisibilityListener {
    fun onVisibilityChanged(isVisible: Boolean)
}

/** Told the number of days left when it changes. */
interface DaysChangeListener {
    fun onDaysChanged(remainingDays: Int)
}
