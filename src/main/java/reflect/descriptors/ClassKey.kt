package reflect.descriptors

import kotlin.reflect.jvm.internal.impl.name.ClassId

// Individual class keyed by jClass reference
internal class ClassKey(val jClass: Class<*>, val classId: ClassId?) {
    /** The metadata header read from the class's annotations (download.WorkoutUiUtils.readClassMetadata). */
    var header: classheader.ClassHeader? = null

    constructor(jClass: Class<*>, header: classheader.ClassHeader) : this(jClass, null) {
        this.header = header
    }

    /**
     * For example, "a.b.Outer$Inner" becomes "a/b/Outer$Inner.class".
     */
    fun classFilePath() = jClass.name.replace('.', '/') + ".class"

    /**
     * Only jClass counts, so keys with equal classes but different classIds are equal.
     */
    override fun equals(other: Any?): Boolean = other is ClassKey && jClass == other.jClass
    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "${ClassKey::class.java.name}: $jClass"
}
