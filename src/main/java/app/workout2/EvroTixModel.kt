/*
 * Holds one plan entry's id, title, subtitle and two counts as a Serializable value, with
 * equality, hashing and a readable string that all cover the same five properties.
 */
package app.workout2

import java.io.Serializable

class EvroTixModel : Serializable {
    var evroTixId: String = ""

    @JvmField var evroTixTitle: String = ""

    @JvmField var evroTixSubtitle: String = ""

    /**
     * Fixed at 1 with no setter, so it never makes two instances differ in equals or hashCode.
     */
    val totalWorkout: Int = 1

    @JvmField var totalBraraVik: Int = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvroTixModel) return false

        if (evroTixId != other.evroTixId) return false
        if (evroTixTitle != other.evroTixTitle) return false
        if (evroTixSubtitle != other.evroTixSubtitle) return false
        if (totalWorkout != other.totalWorkout) return false
        if (totalBraraVik != other.totalBraraVik) return false

        return true
    }

    /**
     * The strings and counts are mutable, so changing one after storing the object as a hash key
     * loses it.
     */
    override fun hashCode(): Int {
        var result = evroTixId.hashCode()
        result = 31 * result + evroTixTitle.hashCode()
        result = 31 * result + evroTixSubtitle.hashCode()
        result = 31 * result + totalWorkout
        result = 31 * result + totalBraraVik
        return result
    }

    override fun toString(): String {
        return "EvroTixModel(evroTixId=$evroTixId, evroTixTitle=$evroTixTitle, evroTixSubtitle=$evroTixSubtitle, totalWorkout=$totalWorkout, totalBraraVik=$totalBraraVik)"
    }


}
