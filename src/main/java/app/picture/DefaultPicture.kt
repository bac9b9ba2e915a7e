/*
 * Pairs a picture id with a bundled drawable resource, and gives the pair value equality over both
 * fields.
 */
package app.picture

class DefaultPicture(val id: String, val resource: Int) {

    /** The bundled drawable of the picture. */
    val drawableRes: Int get() = resource

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultPicture) return false

        if (id != other.id) return false
        if (resource != other.resource) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplies the id hash by 31 and adds the resource, so pictures that are equal under
        // equals always share a hash.
        var result = id.hashCode()
        result = 31 * result + resource
        return result
    }

    override fun toString(): String {
        return "DefaultPicture(id=$id, resource=$resource)"
    }

}
