// Stand-in for kotlin-reflect's renamed lazy value holder.
package de

/** A value computed on first read. */
class f_2(initializer: () -> Any?) {
    val value: Any? by lazy(initializer)
}
