/*
 * Springs the node's animatable back to 0 with stiffness 400 and visibility threshold 0.5.
 */
package app.animation

import app.path.AnimationRunner
import app.path.AnimationSpecs

class ProgressAnimationLambda(private val node: Node) {

    suspend fun animate() {
        AnimationRunner.animateTo(
            node.animatable,
            0f,
            AnimationSpecs.spring(stiffness = 400f, visibilityThreshold = 0.5f)
        )
    }
}
