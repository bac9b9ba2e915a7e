// Stand-in for androidx.core's internal ViewCompat helper that SortComparator calls; hands on to ViewCompat.
package views;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewCompatUtils {
    private ViewCompatUtils() {}

    public static float getZ(View view) {
        return ViewCompat.getZ(view);
    }
}
