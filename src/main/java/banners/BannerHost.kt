package banners

import android.view.View

/** The My workouts page, whose banner ad sits in its binding's adContainer (AdLoadListener's kind 1). */
typealias BannerHost = app.screens.WorkoutDayListFragment

/** A screen whose banner ad has a label anchored under it (AdLoadListener's kind 2). */
abstract class LabeledBannerHost {
    lateinit var binding: BannerViews
}

/** The banner's container and, where there is one, the label placed against it. */
class BannerViews(@JvmField val adContainer: View, @JvmField val label: View?)
