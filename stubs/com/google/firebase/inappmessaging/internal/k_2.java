// Menu listener under its decompiled name in the In-App Messaging package (not served). It has no
// target, so a tap on the exercise details toolbar is left unhandled (false).
package com.google.firebase.inappmessaging.internal;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class k_2 implements Toolbar.OnMenuItemClickListener {
    private final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
