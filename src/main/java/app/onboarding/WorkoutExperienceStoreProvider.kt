package app.onboarding

import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.WorkoutExperienceFragment
import kotlin.jvm.internal.Lambda

// Supplies the activity's view model store, creation extras or factory, picked by index
class WorkoutExperienceStoreProvider(
    val fragment: WorkoutExperienceFragment,
    val index: Int
) : Lambda<Any>(0), () -> Any {

    /**
     * Every lookup goes through the activity, so the fragment shares one view model with the
     * activity. requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
