package com.google.firebase.firestore.core

import androidx.customview.widget.ViewDragHelper
import com.google.android.material.sidesheet.SideSheetBehavior

// Members of material's SideSheetBehavior under the short names the hub a_2 (kind 22) reads:
// i is its drag helper, h its state, s(state) moves it to a state; continueSettling() keeps callbacks deferred.

val SideSheetBehavior<*>.i: ViewDragHelper?
    get() = SideSheetBehavior::class.java.declaredFields.firstOrNull { it.type == ViewDragHelper::class.java }
        ?.apply { isAccessible = true }?.get(this) as ViewDragHelper?

val SideSheetBehavior<*>.h: Int
    get() = state

fun SideSheetBehavior<*>.s(state: Int) {
    this.state = state
}

fun ViewDragHelper.continueSettling(): Boolean = continueSettling(true)
