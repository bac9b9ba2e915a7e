package com.google.android.material.internal

/** A view's relative padding: a start, b top, c end, d bottom. */
class p_2(@JvmField var a: Int, @JvmField var b: Int, @JvmField var c: Int, @JvmField var d: Int)
