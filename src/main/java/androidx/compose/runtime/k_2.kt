package androidx.compose.runtime

/** Composer constants under the name the code uses: [a] marks an empty remembered slot. */
object k_2 {
    @JvmField
    val a: T_2 = T_2()
}
