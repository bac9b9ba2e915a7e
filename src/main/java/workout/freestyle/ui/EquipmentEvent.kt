package workout.freestyle.ui

/** Events of the equipment picker dialog. */
sealed class EquipmentEvent
