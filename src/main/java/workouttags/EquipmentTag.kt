package workouttags

/**
 * Equipment an exercise needs, matched against the user's equipment by the generator.
 */
enum class EquipmentTag {
    AR_LIVRE,
    BODY_WEIGHT,
    ANKLE_WEIGHT,
    MACHINE,
    SMITH,
    DUMBBELL,
    BARBELL,
    CABLE
}
