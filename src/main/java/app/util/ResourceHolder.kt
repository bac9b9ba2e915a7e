/*
 * Bundles several unrelated helpers in one class. The chosen constructor sets kind, decides what
 * data holds and how the two ints are used. A Context enables the cached Play services version and
 * IID-kind lookups. Kind 6 makes a byte grid that the cell methods read and write and toString
 * prints, kind 1 wraps an animation spec that the interface overrides delegate to, and kind 4
 * holds a view sized by window insets. Each method casts data to what it expects, so it needs an
 * instance from the matching constructor.
 */
package app.util

import B.D_2
import B.l0_2
import B.n0_2
import B.s_2
import B.x_2
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.util.Log
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.Component
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.common.wrappers.Wrappers
import h1.m
import h1.p_2
import android.content.res.XmlResourceParser
import y1.I0_2
import y1.u_2

class ResourceHolder : l0_2, Component, u_2 {
    /**
     * Set by each constructor: 0 null table, 1 animation spec, 2 action, 3 inflater, 4 inset view,
     * 5 XML attributes, 6 byte grid, 7 Context. The width/height/kind constructor may store any
     * other value.
     */
    val kind // How to interpret this.
            : Int
    val data: Any?
    var cachedVersionCode = 0
    var cachedIidKind = 0


    constructor() {
        kind = 0
        data = arrayOfNulls<ResourceHolder>(256)
        cachedIidKind = 0
        cachedVersionCode = cachedIidKind
    }

    constructor(context: Context) {
        kind = 7
        cachedIidKind = 0
        data = context
    }

    constructor(context: Context, parser: XmlResourceParser) {
        kind = 5
        data = ArrayList<Any?>()
        // Starts at -1, so an index-1 attribute that is not a resource id keeps -1.
        // cachedVersionCode starts at 0.
        cachedIidKind = -1
        val attrs: TypedArray = context.obtainStyledAttributes(Xml.asAttributeSet(parser), p_2.h)
        val count = attrs.getIndexCount()
        for (index in 0 until count) {
            val attr = attrs.getIndex(index)
            // Index 1 takes an id, and if it names a layout, that layout is inflated and passed to
            // m.d. Index 0 stores another id in cachedVersionCode.
            if (attr == 1) {
                val resId = attrs.getResourceId(attr, cachedIidKind)
                cachedIidKind = resId //id
                val resName = context.getResources().getResourceTypeName(cachedIidKind)
                context.getResources().getResourceName(cachedIidKind)
                if ("layout" == resName) {
                    val inflater: LayoutInflater =
                        LayoutInflater.from(context)
                    // The cast throws ClassCastException unless the layout's root is a
                    // ConstraintLayout.
                    val layout = inflater.inflate(
                        resId, null
                    ) as ConstraintLayout
                    val set: m = m()
                    set.d(layout)
                }
            } else if (attr == 0) {
                val resId = attrs.getResourceId(attr, cachedVersionCode) // id
                cachedVersionCode = resId
            }
        }
        // Recycled only after the loop, since every getIndex and getResourceId call reads it.
        attrs.recycle()
    }

    constructor(width: Int, height: Int, kind: Int) {
        this.kind = kind
        if (this.kind == 6) {
            data = Array(height) {
                ByteArray(width)
            }
            cachedVersionCode = width
            cachedIidKind = height
        } else {
            data = null
            cachedVersionCode = width
            // Keep the low three bits; zero becomes 8.
            cachedIidKind = height and 7
            // Example: height 11 keeps 3, and height 16 keeps 0, which becomes 8, so the value is
            // always 1 to 8.
            if (cachedIidKind == 0) {
                cachedIidKind = 8
            }
        }
    }

    constructor(first: Int, second: Int, action: () -> Unit) {
        this.kind = 2
        cachedVersionCode = first
        cachedIidKind = second
        data = action
    }

    constructor(view: View, height: Int, topPadding: Int) {
        this.kind = 4
        cachedVersionCode = height
        data = view
        cachedIidKind = topPadding
    }

    constructor(context: Context, first: Int, second: Int) {
        kind = 3
        data = LayoutInflater.from(context)
        cachedVersionCode = first
        cachedIidKind = second
    }

    constructor(duration: Int, delay: Int, easing: x_2) {
        kind = 1
        cachedVersionCode = duration
        cachedIidKind = delay
        data = n0_2(D_2(duration, delay, easing))
    }

    fun getCell(x: Int, y: Int): Byte {
        return (data as Array<ByteArray>)[y][x]
    }

    fun setCell(x: Int, y: Int, value: Int) {
        (data as Array<ByteArray>)[y][x] = value.toByte()
    }

    /**
     * Stores 1 for true and 0 for false, the only values toString prints as digits.
     */
    fun setCellFlag(x: Int, y: Int, value: Boolean) {
        (data as Array<ByteArray>)[y][x] = (if (value) 1 else 0).toByte()
    }

    @get:Synchronized
    val gmsVersionCode: Int
        /**
         * Get the version code of Google Play services, cached once found.
         */
        get() {
            // Zero means not found yet. A missing package logs and leaves 0, so the next call
            // looks again.
            if (cachedVersionCode == 0) {
                var gmsPackageInfo: PackageInfo? = null
                try {
                    gmsPackageInfo = Wrappers.packageManager(
                        data as Context?
                    )
                        .getPackageInfo("com.google.android.gms", /*flags=*/0)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.w("Metadata", "Failed to find package ${e}")
                }

                if (gmsPackageInfo != null) {
                    cachedVersionCode = gmsPackageInfo.versionCode
                }
            }
            return cachedVersionCode
        }



    @get:Synchronized
    val iidPackageKind: Int
        /**
         * Get which iid implementation to use, by inspecting what component would be
         * invoked for the iid actions. Cached once found.
         */
        get() {
            if (cachedIidKind != 0) return cachedIidKind

            val context = (data as Context)
            val pm = context.packageManager
            if (Wrappers.packageManager(context)
                    .checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms")
                == PackageManager.PERMISSION_DENIED
            ) {
                Log.e("Metadata", "Google Play services missing or without correct permission.")
                // Returns 0 without caching it, so a later call checks the permission again.
                return 0
            }

            // Below Android O, a Play services REGISTER service selects kind 1. From O on, this
            // step is skipped.
            if (!com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
                val gmsCoreIntent = Intent("com.google.android.c2dm.intent.REGISTER")
                gmsCoreIntent.setPackage("com.google.android.gms")
                val gmsCoreServices = pm.queryIntentServices( /*intent=*/
                    gmsCoreIntent,  /*flags=*/
                    0
                )
                if (gmsCoreServices != null && !gmsCoreServices.isEmpty()) {
                    cachedIidKind = 1
                    return cachedIidKind
                }
            }

            val iidIntent = Intent("com.google.iid.TOKEN_REQUEST")
            iidIntent.setPackage("com.google.android.gms")
            val providers = pm.queryBroadcastReceivers( /*intent=*/iidIntent,  /*flags=*/0)
            // With no TOKEN_REQUEST receiver this falls back to 1, or to 2 from Android O on. A
            // receiver found always gives 2.
            if (providers == null || providers.isEmpty()) {
                Log.w("Metadata", "Failed to resolve IID implementation package, falling back")
                cachedIidKind = 1
                if (PlatformVersion.isAtLeastO()) {
                    cachedIidKind = 2
                }
                return cachedIidKind
            }
            cachedIidKind = 2
            return cachedIidKind
        }

    override fun a(): Boolean {
        return false
    }

    override fun d(initialValue: s_2, targetValue: s_2, initialVelocity: s_2): Long {
        // Sums the two stored ints and scales by 1,000,000, so duration 300 and delay 50 give
        // 350,000,000.
        return (cachedIidKind + cachedVersionCode) * 1000000L
    }

    override fun g(playTimeNanos: Long, initialValue: s_2, targetValue: s_2, initialVelocity: s_2): s_2 {
        return (data as n0_2).g(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun i(initialValue: s_2, targetValue: s_2, initialVelocity: s_2): s_2 {
        return g(d(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity)
    }

    override fun k(playTimeNanos: Long, initialValue: s_2, targetValue: s_2, initialVelocity: s_2): s_2 {
        return (data as n0_2).k(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    // Adds the top inset of type mask 7 to the view's height (when set) and to its top padding.
    override fun y(view: View, insets: I0_2): I0_2 {
        val top = insets.a.f(7).b
        val target = data as View
        val height = cachedVersionCode
        // A negative stored height leaves the height alone and only adds padding.
        if (height >= 0) {
            target.layoutParams.height = height + top
            target.layoutParams = target.layoutParams
        }
        // Starts from the stored padding, not the current one, so repeated inset passes don't add
        // up. For example, padding 16 and inset 24 give 40 each time.
        target.setPadding(target.paddingLeft, cachedIidKind + top, target.paddingRight, target.paddingBottom)
        return insets
    }

    /// A string representation of the cells, one row per line.
    override fun toString(): String {
        if (kind == 6) {
            // Two characters per cell. For example, a 2x1 grid holding 1 and 0 prints " 1 0" and a
            // newline, and any other value prints as two spaces.
            val builder = StringBuilder(cachedVersionCode * 2 * cachedIidKind + 2)
            for (y in 0 until cachedIidKind) {
                val row: ByteArray = (data as Array<ByteArray>)[y]
                for (x in 0 until cachedVersionCode) {
                    builder.append(if (row[x].toInt() == 1) " 1" else if (row[x].toInt() == 0) " 0" else "  ")
                }
                builder.append('\n')
            }
            return builder.toString()
        }
        return super.toString()

    }
}
