// Stand-in for Compose's row-scope modifiers (RowScope's align and weight) that the merged utils use outside a Row lambda.
package layout;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class RowItems {
    private RowItems() {}

    /** Centres the item vertically in its row. */
    public static Modifier centerVertically() {
        return RowScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getCenterVertically());
    }

    /** Gives the item all the row's remaining width. */
    public static Modifier fill() {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
    }
}
