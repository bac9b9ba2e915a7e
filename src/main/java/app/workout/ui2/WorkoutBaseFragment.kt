/*
 * Adds a one-time step to HiltBaseFragment's injection that copies the app component's
 * analyticsTracker and preferenceRepository into WorkoutDetailFragment's navigator and router.
 */
package app.workout.ui2

import app.analytics2.FirebaseEventLogger
import app.di.SubComponent
import app.events2.AppEventTracker

/** The injecting base of WorkoutDetailFragment: its trackers come from the app component, once. */
abstract class WorkoutBaseFragment : HiltBaseFragment() {
    /**
     * The flag is set before the assignments, so repeat injectIfNeeded calls skip fetching the
     * trackers again.
     */
    private var trackersInjected = false

    override fun injectIfNeeded() {
        super.injectIfNeeded()
        if (!trackersInjected) {
            trackersInjected = true
            val component = (a() as SubComponent).appModule
            val fragment = this as WorkoutDetailFragment
            fragment.navigator = component.analyticsTracker.get() as FirebaseEventLogger
            fragment.router = component.preferenceRepository.get() as AppEventTracker
        }
    }
}
