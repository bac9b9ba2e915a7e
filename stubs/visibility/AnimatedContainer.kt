// Stand-in for Compose animation's AnimatedContent call under the renamed package the merged utils import.
package visibility

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier

object AnimatedContainer {
    /**
     * Animates between the contents of [targetState]'s values; [content] is called with the
     * content scope and the state shown. The transition, alignment and key arguments come as
     * null (the defaults).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <S> animatedVisibility(
        targetState: S,
        modifier: Modifier?,
        transitionSpec: Any?,
        contentAlignment: Any?,
        label: String,
        contentKey: Any?,
        content: (Any?, Any?, Composer, Int) -> Unit,
        composer: p_2,
        changed: Int,
    ) = composer.call {
        AnimatedContent(targetState, modifier ?: Modifier, label = label) { state -> content(this, state, currentComposer, 0) }
    }
}
