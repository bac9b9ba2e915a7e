/*
 * Pairs a page type with optional serializable data and compares pages by value. Two pages are
 * equal only when both type and data are equal, and null data equals only null data.
 */
package app.workout.history

import java.io.Serializable

class RetrospectivePage(
    val retrospectivePageType: RetrospectivePageType,
    val pageInformation: Serializable?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RetrospectivePage) return false

        if (this.retrospectivePageType != other.retrospectivePageType) { return false }
        if (this.pageInformation != other.pageInformation) { return false }

        return true
    }

    override fun hashCode(): Int {
        var result = retrospectivePageType.hashCode()
        // Null data counts as 0, so equal pages always produce equal hashes, as equals requires.
        result = 31 * result + (pageInformation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RetrospectivePage(retrospectivePageType=$retrospectivePageType, pageInformation=$pageInformation)"
    }
}
