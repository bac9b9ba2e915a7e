package viewcompat;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Per-view state of the pre-API 28 unhandled-key dispatch: the views with listeners, the view that
 * captured each key code, and the last event seen (held weakly, compared by identity).
 */
public final class KeyTracker {
    public WeakHashMap<View, Boolean> trackedViews;
    public SparseArray<WeakReference<View>> capturedKeys;
    public WeakReference<KeyEvent> lastEvent;
}
