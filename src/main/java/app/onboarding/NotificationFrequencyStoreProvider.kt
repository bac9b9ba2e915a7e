package app.onboarding

import kotlin.jvm.internal.Lambda

// Supplies the activity's view model store, creation extras or factory, picked by index
class NotificationFrequencyStoreProvider(
    val fragment: SettingsFragment,
    val index: Int
) : Lambda<Any>(0), () -> Any {

    /**
     * Uses the activity's owners, so this screen shares the activity-scoped view model. Throws
     * when the fragment is detached.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
