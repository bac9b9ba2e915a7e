// Stand-in for kotlin-reflect's renamed KotlinClassFinder.
package j3

/** Finds the compiled Kotlin class of a class id. */
interface b_2 {
    fun findKotlinClass(classId: cf.b_2): Je.b_2?

    /** The wrapped implementation when this name stands for InputContentInfoCompat (TaggedListener.configureInput); none here. */
    val b: Any? get() = null
}
