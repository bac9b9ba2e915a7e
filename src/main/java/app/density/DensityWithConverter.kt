/*
 * Converts between sp text sizes and pixels: an Sp value goes through the converter's toPx and is
 * then multiplied by density, while pixels are first divided by density and then passed to the
 * converter's toSp.
 */
package app.density

import app.fontscale.Converter
import com.bumptech.glide.e_2

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: Converter,
) : Density {
    override fun toPxFromSp(value: TextUnit): Float =
        if (value.type == TextUnitType.Sp) {
            with(converter) { value.value.toPx() } * density
        } else {
            // Any unit other than Sp throws IllegalStateException, so callers must check the type
            // before converting.
            error("Only Sp can convert to Px")
        }

    override fun pxToSp(px: Float): TextUnit {
        val dp = px / density
        // 4294967296L is the packed Sp unit type
        return e_2.T(4294967296L, with(converter) { dp.toSp() })
    }
}
