package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** Click modifiers under the name the code uses; [mask] marks the arguments left at their defaults. */
object d_2 {
    /** [modifier] made clickable; bit 0 of [mask] leaves it enabled by default. */
    @JvmStatic
    fun b(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled = enabled || (mask and 1) != 0, onClick = onClick)

    /** [modifier] made clickable with its own interaction source and indication; bit 2 of [mask] leaves it enabled. */
    @JvmStatic
    fun a(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClick: () -> Unit,
        mask: Int,
    ): Modifier = modifier.clickable(interactionSource, indication, enabled || (mask and 4) != 0, onClick = onClick)
}
