package com.google.firebase.firestore.core

import androidx.core.widget.NestedScrollView

// NestedScrollView's v under the short name the hub a_2 (kind 7) calls: scrolls smoothly to y.
fun NestedScrollView.v(y: Int) = smoothScrollTo(0, y)
