/*
 * Resolves a modifier's composed elements in a composition through Compose's materialize, reached
 * either from a Composer or from an object carrying one.
 */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize

object ModifierMaterializer {
    /** The modifier with its composed parts resolved in [composer]. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        composer.materialize(modifier)

    /**
     * Reads the argument's composer property and hands on to materialize.
     */
    @JvmStatic
    fun materialize(composer: androidx.compose.runtime.p_2, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        composer.composer.materialize(modifier)
}
