/*
 * Fades the view in by raising its alpha from 0 in steps of 0.01, with a delay of 5 before each
 * step.
 */
package app.core

import android.view.View
import app.tasks.DelayHelper

class FadeInAnimation(val target: View) {
    public suspend fun fadeIn() {
        var alpha = 0.0f
        while (alpha < 1.0f) {
            DelayHelper.delay(5)
            alpha += 0.01f
            target.alpha = alpha
        }
    }
}
