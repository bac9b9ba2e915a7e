package lifetime

/** What the annual offer screen shows: the plans once loaded, a spinner, or an error message. */
sealed class LifetimeUiState {
    data class Idle(val isAnnualPlanAvailable: Boolean, val annualPlan: AnnualPlan?) : LifetimeUiState()

    object Loading : LifetimeUiState()

    data class Error(val message: String) : LifetimeUiState()
}
