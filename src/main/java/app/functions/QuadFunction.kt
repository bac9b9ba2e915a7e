package app.functions

/** A callback of four arguments (grid item content, a series row's focus change). */
fun interface QuadFunction {
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
}
