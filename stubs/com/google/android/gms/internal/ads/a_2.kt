// Decompiled-name helper class the code calls in AdMob's internal package (R8-merged outlines):
// layout inflation, string joins and error logging, written from its callers.
package com.google.android.gms.internal.ads

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object a_2 {
    /** Inflates [layout] with the context of [parent] into [root]. */
    @JvmStatic
    fun f(parent: ViewGroup, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layout, root, attachToRoot)

    @JvmStatic
    fun j(prefix: String, value: Any?): String = prefix + value

    /** Logs [message] + [detail] as an error under [tag]. */
    @JvmStatic
    fun q(message: String, detail: String?, tag: String) {
        Log.e(tag, message + detail)
    }

}
