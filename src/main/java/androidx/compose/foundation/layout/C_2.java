package androidx.compose.foundation.layout;

import androidx.compose.runtime.p_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The row's measure policy under the name the code uses. */
public final class C_2 {
    private C_2() {}

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical vertical, p_2 composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, vertical, composer.composer, changed);
    }
}
