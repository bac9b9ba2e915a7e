/*
 * Supplies the activity's view model factory, view model store or creation extras as a no-argument
 * function, with index 0, 1 or any other value picking which one.
 */
package profile

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MyAccount.MyProfileActivity

class ProfileViewModelSupplier(private val activity: MyProfileActivity, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
