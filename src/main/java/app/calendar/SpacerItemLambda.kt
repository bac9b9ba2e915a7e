/*
 * Grid item content that casts the composer and the change mask, then either calls the composer's
 * L() or builds a modifier from BaseModifier.INSTANCE and passes it to v.a. The value given to
 * F_2.c is 35 for variant 0 and 10 for every other variant.
 */
package app.calendar

import androidx.compose.foundation.layout.F_2
import androidx.compose.foundation.layout.v
import androidx.compose.runtime.p_2
import app.functions.QuadFunction
import app.ui.BaseModifier

/** Grid item content that only places a spacer; variant 0 is the taller one. */
class SpacerItemLambda(@JvmField val variant: Int) : QuadFunction {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, mask: Any?): Any? {
        val composerImpl = composer as p_2
        val changed = (mask as Number).toInt()
        when (variant) {
            0 -> {
                // The L() branch is taken only when bit 0x80 of the mask is set, bit 0x01 is
                // clear, and x() returns true. For example, mask 0x80 masks to 128 and qualifies,
                // while mask 0x81 masks to 129 and builds the spacer.
                if ((changed and 0x81) == 128 && composerImpl.x()) {
                    composerImpl.L()
                } else {
                    val height = F_2.c(BaseModifier.INSTANCE, 35)
                    v.a(composerImpl, height)
                }
            }
            else -> {
                if ((changed and 0x81) == 128 && composerImpl.x()) {
                    composerImpl.L()
                } else {
                    val height = F_2.c(BaseModifier.INSTANCE, 10)
                    v.a(composerImpl, height)
                }
            }
        }
        // Unit is returned on every path, whichever branch ran.
        return Unit
    }

    companion object {
        @JvmField
        val SpacerLarge = SpacerItemLambda(0)
        @JvmField
        val SpacerSmall = SpacerItemLambda(1)
    }
}
