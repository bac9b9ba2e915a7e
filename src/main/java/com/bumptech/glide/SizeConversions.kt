package com.bumptech.glide

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

object SizeConversions {
    /** A whole-pixel size as a float size. */
    @JvmStatic
    fun toSize(size: IntSize): Size = size.toSize()
}
