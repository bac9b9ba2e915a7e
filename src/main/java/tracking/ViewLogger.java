package tracking;

import android.view.View;

import com.facebook.appevents.suggestedevents.ViewOnClickListener;

/** Attaches the Facebook SDK's suggested-event click logger to a view (written in Java: the SDK keeps it module-internal to Kotlin). */
public final class ViewLogger {
    private ViewLogger() {
    }

    public static void attachListener(View view, View rootView, String activityName) {
        ViewOnClickListener.attachListener$facebook_core_release(view, rootView, activityName);
    }
}
