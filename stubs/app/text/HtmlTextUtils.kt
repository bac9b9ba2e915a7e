// A merged renamed helper of MiscUtils: a semantics property read (getOrNull) and kotlin-reflect's type approximation (approximate; the stand-in types have no captured types, so both bounds are the type).
package app.text

import androidx.compose.ui.semantics.SemanticsPropertyKey

object HtmlTextUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getOrNull(config: app.semantics.SemanticsConfig, key: SemanticsPropertyKey<T>): T? = config.props[key] as T?

    /** The lower and upper bounds of a type. */
    class Bounds(@JvmField val lower: Any?, @JvmField val upper: Any?)

    @JvmStatic
    fun approximate(type: kotlin.reflect.jvm.internal.impl.types.y_2): Bounds = Bounds(type, type)
}
