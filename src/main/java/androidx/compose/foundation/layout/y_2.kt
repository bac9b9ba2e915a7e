package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp

/** Padding values given in dp (start, top, end, bottom). */
class y_2(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
