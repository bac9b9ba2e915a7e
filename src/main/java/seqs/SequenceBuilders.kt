package seqs

import kotlin.sequences.SequenceScope

/** Kotlin's sequence builders under the name the view walkers call. */
object SequenceBuilders {
    @JvmStatic
    fun <T> iterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> = kotlin.sequences.iterator(block)
}
