/*
 * Body measurement; the two-argument form fills in a zero value and an empty unit.
 */
package app.bmi

public data class MyBodyValues(
    val name: String,
    val type: String,
    val value: Float?,
    val unit: String
) {
    constructor(name: String, type: String) : this(
        name,
        type,
        0f,
        ""
    )
}
