package com.google.android.material.internal

import android.view.View
import app.insets.WindowInsets

/** Applies window insets to a view, given the view's initial relative padding. */
interface o_2 {
    fun d(view: View, insets: WindowInsets, padding: p_2): WindowInsets
}
