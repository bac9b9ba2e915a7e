// Stand-in for a renamed null-check helper of kotlin-reflect's name code.
package s2

object c_2 {
    /** Checks the parent name is there and gives the short name of the fq name. */
    @JvmStatic
    fun d(parent: Any?, parentName: String, fqName: cf.c_2, shortNameName: String): cf.f_2 {
        if (parent == null) throw NullPointerException(parentName)
        return fqName.g()
    }
}
