package V0

import androidx.compose.ui.text.style.TextAlign

/** The text alignment of its code (1 left, 2 right, 3 centre, 4 justify, 5 start, 6 end), under the name the code uses. */
fun f_2(value: Int): TextAlign =
    when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
