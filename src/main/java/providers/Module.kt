package providers

/** Supplies one binding of the dependency graph; get builds or returns its instance. */
fun interface Module {
    fun get(): Any?
}
