package app.login.listeners

import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.CreateAccountWithEmailActivity

// supplies the view model factory (mode 0), store (mode 1) or creation extras (any other mode)
class CreateAccountViewModelAccessor (private val activity: CreateAccountWithEmailActivity, private val mode: Int) : () -> Any {

    /**
     * The mode picks which of the activity's view model lookup objects is returned. Callers must
     * cast the Any result to the type that matches the mode.
     */
    override operator fun invoke(): Any {
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
