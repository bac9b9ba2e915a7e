// Stand-in for Play-services' receiver registration helper; hands on to ContextCompat.registerReceiver. only the merged kinds of app/tasks/BackgroundTask reach it.
package app.dispatch2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public final class Registrable {
    private Registrable() {
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return ContextCompat.registerReceiver(context, receiver, filter, flags);
    }
}
