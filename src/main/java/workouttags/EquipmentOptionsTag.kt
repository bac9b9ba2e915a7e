package workouttags

/**
 * Where the user trains, stored by name in the profile (workout_place).
 */
enum class EquipmentOptionsTag {
    BASIC_EQUIPMENTS,
    COMPLETE_GYM
}
