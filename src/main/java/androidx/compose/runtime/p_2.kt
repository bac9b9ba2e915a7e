@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class)

package androidx.compose.runtime

/**
 * The composer under the name the code calls, with the members it uses; the work goes to the
 * runtime's [Composer] it wraps (Composer itself is sealed, so this is not one).
 */
class p_2(@JvmField val composer: Composer) {

    /** Restart scope of a group: setting [d] to a (p_2, Int) -> Unit makes it the restart lambda. */
    class RestartScope(private val scope: ScopeUpdateScope) {
        var d: Any? = null
            set(value) {
                field = value
                @Suppress("UNCHECKED_CAST")
                val block = value as Function2<p_2, Int, Unit>
                scope.updateScope { c, changed -> block(of(c), changed) }
            }
    }

    /** True while new nodes are being inserted. */
    val O: Boolean get() = composer.inserting

    val P: Int get() = composer.compoundKeyHash

    /** The remembered value of the slot, [k_2.a] for an empty one. */
    fun G(): Any? = composer.rememberedValue().let { if (it === Composer.Empty) k_2.a else it }

    fun Z(value: Any?) = composer.updateRememberedValue(value)

    fun f(value: Any?): Boolean = composer.changed(value)

    fun h(value: Any?): Boolean = composer.changedInstance(value)

    fun d(value: Int): Boolean = composer.changed(value)

    fun g(value: Boolean): Boolean = composer.changed(value)

    fun Q(key: Int) = composer.startReplaceGroup(key)

    /** Ends the current node ([isNode]) or replace group. */
    fun p(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()

    fun R(key: Int): p_2 {
        composer.startRestartGroup(key)
        return this
    }

    fun r(): RestartScope? = composer.endRestartGroup()?.let { RestartScope(it) }

    fun x(): Boolean = composer.skipping

    fun w(): Boolean = composer.defaultsInvalid

    fun L() = composer.skipToGroupEnd()

    fun T() = composer.startReusableNode()

    fun c0() = composer.useNode()

    fun l(factory: () -> Any?) = composer.createNode(factory)

    fun m(): CompositionLocalMap = composer.currentCompositionLocalMap

    fun k(local: CompositionLocal<*>): Any? = composer.consume(local)

    fun N() = composer.startDefaults()

    fun q() = composer.endDefaults()

    /** Runs the composable [content] in this composer, as compiled code calls it, and returns its result. */
    @Suppress("UNCHECKED_CAST")
    fun <T> call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 0)

    companion object {
        /** The runtime's composer seen under this name. */
        @JvmStatic
        fun of(composer: Composer): p_2 = p_2(composer)
    }
}
