// Stand-in for kotlin-reflect's renamed class-finder helpers.
package J7

object f_2 {
    /** The compiled Kotlin class of the class id, found by the finder. */
    @JvmStatic
    fun y(finder: j3.b_2, classId: cf.b_2, metadataVersion: bf.f_2): Je.b_2? = finder.findKotlinClass(classId)
}
