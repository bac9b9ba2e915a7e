// Stand-in for renamed kotlin-reflect name internals (class id, qualified name, simple name) reached only by the merged library kinds of app/analytics/ActivitiesFragment.kt, app/analytics/AppHelpers.kt, app/net/BaseHolder.kt, com/bumptech/glide/MiscUtilsKt.kt and the kotlin-reflect copies beside them.
package cf

/** A simple name. */
class f_2(private val value: String) {
    fun b(): String = value
    override fun equals(other: Any?) = other is f_2 && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = value

    companion object {
        /** The name of an identifier. */
        @JvmStatic
        fun h(name: String): f_2 = f_2(name)
    }
}

/** A dot-separated qualified name; the root is "". */
class c_2(private val value: String) {
    fun b(): String = value

    /** The parent name ("" for a top-level name). */
    fun e(): c_2 = c_2(value.substringBeforeLast('.', ""))

    /** The last segment. */
    fun g(): f_2 = f_2(value.substringAfterLast('.'))

    fun i(): c_2 = this

    /** Whether this is the root (empty) name. */
    fun d(): Boolean = value.isEmpty()
    override fun equals(other: Any?) = other is c_2 && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = value
}

/** A class id: its package and its (possibly nested) name within it. */
class b_2(@JvmField val packageFqName: c_2, @JvmField val relativeClassName: c_2, @JvmField val isLocal: Boolean) {
    constructor(packageFqName: c_2, topLevelName: f_2) : this(packageFqName, c_2(topLevelName.b()), false)

    /** The package (a) and the class name within it (b). */
    val a: c_2 get() = packageFqName
    val b: c_2 get() = relativeClassName

    /** The id of the class nested in this one under the name. */
    fun d(name: f_2): b_2 = b_2(packageFqName, c_2(relativeClassName.b() + "." + name.b()), isLocal)

    /** The single qualified name, package and class joined. */
    fun a(): c_2 = if (packageFqName.b().isEmpty()) relativeClassName else c_2(packageFqName.b() + "." + relativeClassName.b())

    override fun equals(other: Any?) =
        other is b_2 && other.packageFqName == packageFqName && other.relativeClassName == relativeClassName && other.isLocal == isLocal
    override fun hashCode() = (packageFqName.hashCode() * 31 + relativeClassName.hashCode()) * 31 + isLocal.hashCode()
    override fun toString() = packageFqName.b().replace('.', '/') + "/" + relativeClassName.b()
}
