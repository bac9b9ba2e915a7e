/*
 * Builds one clickable surface and emits a layout node that hosts content. The caller's modifier
 * is extended with MinimumInteractiveModifier.a, then given the shape, a color from
 * surfaceColorAtElevation and padding in pixels, then wrapped by clickable handling with a ripple,
 * interactionSource, enabled and onClick. That chain is materialized and set on a node whose
 * measure policy comes from h_2.e with Alignment.topStart, and content runs inside that node.
 */
package R

import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.runtime.X0_2
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.p_2

import composable.ComposableLambda
import graphics.Shape
import helpers.NodeHelpers
import interaction.InteractionSource
import layout.MeasurePolicy
import node.KeyHashSetter
import node.NodeFactory
import node.NodeUpdaters
import platform.CompositionLocals
import ripple.RippleIndication
import ui.Alignment
import ui.Modifier
import ui.ModifierMaterializer
import app.density.Density

import kotlin.jvm.internal.Lambda

class InteractiveBoxLambda(
    @JvmField val modifier: Modifier,
    @JvmField val shape: Shape,
    @JvmField val backgroundColor: Long,
    @JvmField val borderWidth: Float,
    @JvmField val interactionSource: InteractionSource,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val padding: Float,
    @JvmField val content: ComposableLambda,
) : Lambda<Unit>(2), (p_2, Int) -> Unit {
    override fun invoke(composer: p_2, changed: Int) {
        // When the low two bits of changed equal 2 and composer.x() returns true, only
        // composer.L() runs, so no modifier is built and no node is emitted.
        if ((changed and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            val elevationLocal: X0_2 = SurfaceLocals.absoluteElevation
            val interactiveModifier: MinimumInteractiveModifier = MinimumInteractiveModifier.a
            val sizedModifier: Modifier = modifier.then(interactiveModifier)
            // backgroundColor and borderWidth both go into surfaceColorAtElevation with composer,
            // and its result, not backgroundColor itself, colors the surface.
            val surfaceColor: Long = SurfaceModifiers.surfaceColorAtElevation(backgroundColor, borderWidth, composer)
            val density = composer.k(CompositionLocals.localDensity)
            // padding is converted to pixels with the Density read from composer, so the value
            // handed to surface follows the current density.
            val paddingPx: Float = (density as Density).toPx(padding)
            val surfaceModifier: Modifier = SurfaceModifiers.surface(sizedModifier, shape, surfaceColor, paddingPx)
            val indication: RippleIndication = Ripple.rememberRipple(0.0f, composer, 0, 7)
            // The clickable layer wraps the already shaped and colored modifier, so it comes after
            // the surface in the chain; enabled and onClick pass through unchanged.
            val clickableModifier: Modifier =
                androidx.compose.foundation.d_2.a(surfaceModifier, interactionSource, indication, enabled, onClick, 24)
            val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.h_2.e(Alignment.topStart, true)

            // emit the layout node that hosts the content
            val compositeKeyHash: Int = composer.P
            val localMap: j0_2 = composer.m()
            val materializedModifier: Modifier = ModifierMaterializer.materialize(composer, clickableModifier)
            val nodeFactory: NodeFactory = NodeUpdaters.nodeFactory
            // Exactly one of composer.l(nodeFactory) or composer.c0() runs after composer.T(),
            // chosen by composer.O, and the NodeUpdaters setters below act after that choice.
            composer.T()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.c0()
            }
            androidx.compose.runtime.d_2.M(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
            androidx.compose.runtime.d_2.M(composer, localMap, NodeUpdaters.setCompositionLocalMap)
            val setCompositeKeyHash: KeyHashSetter = NodeUpdaters.setCompositeKeyHash
            // The key hash is written when composer.O is true or when composer.G() differs from
            // the hash read earlier; otherwise the stored value is kept.
            if (composer.O || composer.G() != compositeKeyHash) {
                NodeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.d_2.M(composer, materializedModifier, NodeUpdaters.setModifier)
            // content runs after every node setter and before composer.p(true), with 0 passed as
            // its changed argument.
            content.invoke(composer, 0)
            composer.p(true)
        }
    }
}
