package tracking;

import android.view.View;

import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;

import java.util.List;

/** Walks a view tree for suggested-event logging (hands on to the Facebook SDK's view hierarchy; Java, as the SDK keeps it internal to Kotlin). */
public final class ViewTreeWalker {
    private ViewTreeWalker() {
    }

    public static List<View> getClickableViews(View view) {
        return SuggestedEventViewHierarchy.getAllClickableViews(view);
    }

    public static String getTextOfView(View view) {
        return SuggestedEventViewHierarchy.getTextOfViewRecursively(view);
    }
}
