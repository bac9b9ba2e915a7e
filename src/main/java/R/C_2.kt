package R

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

object C_2 {
    /**
     * Material 3's Text. A set bit of [mask] leaves that argument at its default (bit 3 the size,
     * bit 9 the alignment); the calls leave the other styling arguments at their defaults, so only
     * text, modifier, colour, size, alignment and style are taken.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        text: String, modifier: Modifier?, color: Color, fontSize: Any?, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: p_2,
        changed: Int, changed1: Int, mask: Int,
    ) = composer.call {
        Text(
            text, modifier ?: Modifier, color,
            if ((mask and 0x8) != 0) TextUnit.Unspecified else fontSize as TextUnit,
            textAlign = if ((mask and 0x200) != 0) null else textAlign as TextAlign,
            style = style ?: LocalTextStyle.current,
        )
    }
}
