package androidx.compose.foundation.layout;

import androidx.compose.runtime.p_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The column's measure policy (items from the top) under the name the code uses. */
public final class m {
    private m() {}

    public static MeasurePolicy a(Alignment.Horizontal horizontal, p_2 composer, int changed) {
        return ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, composer.composer, changed);
    }
}
