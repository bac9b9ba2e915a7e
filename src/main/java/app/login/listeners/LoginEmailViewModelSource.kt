/*
 * Supplies one of three view model inputs from the login email activity each time it is invoked,
 * chosen by type: 0 returns the activity's default provider factory, 1 its view model store, and
 * any other value its default creation extras.
 */
package app.login.listeners

import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.LoginEmailActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class LoginEmailViewModelSource(activity: LoginEmailActivity, type: Int) : Lambda<Any?>(0), Function0<Any?> {
    val activity: LoginEmailActivity
    val type: Int

    init {
        this.activity = activity
        this.type = type
    }

    override fun invoke(): Any? {
        return when (this.type) {
            0 ->
                this.activity.defaultViewModelProviderFactory
            1 ->
                this.activity.viewModelStore
            else ->
                this.activity.defaultViewModelCreationExtras
        }
    }
}
