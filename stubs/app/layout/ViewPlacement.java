// Stand-in for a decompiled layout helper: centres view horizontally on centerX (width / divisor to the left). only the merged kinds of app/tasks/BackgroundTask reach it.
package app.layout;

import android.view.View;

public final class ViewPlacement {
    private ViewPlacement() {
    }

    public static void alignToCenter(int width, float divisor, float centerX, View view) {
        view.setX(centerX - width / divisor);
    }
}
