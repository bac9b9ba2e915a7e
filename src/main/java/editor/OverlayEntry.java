package editor;

import android.view.View;

/**
 * A view laid over the edited image, with the mode its colours follow (0: all of it, 1: the title
 * text, 2: only the image).
 */
public final class OverlayEntry {
    public final View view;
    public final int mode;

    public OverlayEntry(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }
}
