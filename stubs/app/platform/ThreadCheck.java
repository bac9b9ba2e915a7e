// Stand-in for a renamed Play-services helper (is this the main thread); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.platform;

import android.os.Looper;

public final class ThreadCheck {
    private ThreadCheck() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
