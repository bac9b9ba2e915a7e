package workout.freestyle.ui

/** The equipment picker closes, or tells that nothing is selected. */
sealed class EquipmentEvents : EquipmentEvent() {
    object Dismiss : EquipmentEvents()

    object ShowError : EquipmentEvents()
}
