// Layout listener under its decompiled name in the Firebase Performance package (Perf is not
// served). Kind 1: on the share screen's first layout, once the views have their sizes, places the
// text container and matches the editor's text size to the label's.
package com.google.firebase.perf.util;

import android.view.View;
import android.view.ViewTreeObserver;

import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity;

public final class a_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final int kind;
    private final Object view;
    private final Object owner;

    public a_2(int kind, Object view, Object owner) {
        this.kind = kind;
        this.view = view;
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        if (kind != 1) return;
        ShareWorkoutActivity activity = (ShareWorkoutActivity) owner;
        if (!activity.isFirstLayout() || ((View) view).getHeight() == 0) return;
        activity.setFirstLayout(false);
        activity.positionTextContainer();
        activity.syncTextSize();
    }
}
