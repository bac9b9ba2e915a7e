/*
 * Supplies one of the activity's view-model pieces on demand by kind: 0 the provider factory, 1
 * the store, any other value the creation extras.
 */
package app.ui.actions

import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalV2Activity
import kotlin.jvm.functions.Function0

class ViewModelAccessor(
    val activity: CustomizableRenewalV2Activity,
    val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
