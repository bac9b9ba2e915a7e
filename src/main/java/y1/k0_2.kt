package y1

/** The two no-argument callbacks (a, c) that app.util5.AppUtils implements under this decompiled name. */
interface k0_2 {
    fun a()
    fun c()
}
