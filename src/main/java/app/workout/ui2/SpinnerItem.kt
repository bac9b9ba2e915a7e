/*
 * Holds a dropdown label and its selection flag, with equality, hash and text all built from both
 * fields, so changing selected changes what equals and hashCode return.
 */
package app.workout.ui2

class SpinnerItem(
    val text: String,
    var selected: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpinnerItem) return false

        val otherText = other.text

        if (text != otherText) return false
        return selected == other.selected
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpinnerItem(text=$text, isSelected=$selected)"
    }

}
