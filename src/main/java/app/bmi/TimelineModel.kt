/*
 * One timeline entry: its images, date, weight with unit, gender and item type.
 */
package app.bmi

import app.ui.adapters.TimelineItemType

data class TimelineModel(
    val id: String,
    val images: List<ImageModel>,
    val date: Long,
    val weight: Float,
    val weightUnit: String,
    val gender: String,
    val type: TimelineItemType
) {
    /**
     * The no-argument form sets date and weight to -1, gender to MALE and type to
     * ADD_NEW_REGISTER.
     */
    constructor() : this(
        "",
        ArrayList(),
        -1,
        -1f,
        "",
        "MALE",
        TimelineItemType.ADD_NEW_REGISTER
    )
}
