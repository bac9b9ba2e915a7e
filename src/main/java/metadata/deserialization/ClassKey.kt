/*
 * Wraps a class identifier and its optional, possibly null ClassData for use as a key in
 * hash-based collections.
 */
package metadata.deserialization

/** Equality and hash code depend only on [classId]. */
class ClassKey(
    val classId: cf.b_2,
    val classData: ClassData?
) {
    override fun equals(other: Any?): Boolean {
        // A null or non-ClassKey argument returns false.
        if (other is ClassKey) {
            val otherClassId = other.classId
            if (classId == otherClassId) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return classId.hashCode()
    }
}
