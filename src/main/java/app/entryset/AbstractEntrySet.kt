/*
 * Keeps contains and remove final and routes them to containsEntry, which subclasses must supply,
 * and removeEntry, which defaults to the superclass remove.
 */
package app.entryset

import ee.k_2

/**
 * Base class for sets of `Map.Entry` elements.
 */
abstract class AbstractEntrySet<k, v> : k_2<Map.Entry<k, v>>() {
    abstract fun containsEntry(element: Map.Entry<k, v>): Boolean
    final override fun remove(element: Map.Entry<k, v>) = removeEntry(element)
    open fun removeEntry(element: Map.Entry<k, v>) = super.remove(element)
    final override fun contains(element: Map.Entry<k, v>): Boolean {
        return containsEntry(element)
    }
}
