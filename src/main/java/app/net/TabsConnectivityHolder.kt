/*
 * Packs several unrelated roles into one mutable object: an int kind, three untyped slots (first,
 * second, third) and a boolean flag. Each constructor fills the slots for a single role, such as a
 * network-callback registrar, a custom-tabs intent builder, a linked name/value string builder, a
 * cache-entry editor, a per-index change tracker, a cached stored string, or an observer that can
 * switch to a second source. Methods cast the slots to their role's types, so they work only on
 * instances built by the matching constructor. What flag means depends on the role: an
 * already-registered guard, a null-omission switch, a pending-changes marker, a loaded marker, or
 * a no-item-yet marker.
 */
package app.net

import android.app.ActivityOptions
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.facebook.login.widget.LoginButton
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.measurement.internal.h0_2
import com.itextpdf.io.source.IRandomAccessSource
import com.itextpdf.io.source.RandomAccessFileOrArray
import com.itextpdf.io.source.RandomAccessSourceFactory
import java.io.File
import java.io.IOException
import java.util.Arrays

class TabsConnectivityHolder : H3.p_2, Gd.m {
    @JvmField var kind: Int = DEFAULT_KIND
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var flag = false

    /**
     * Sets only kind and leaves every slot null.
     */
    constructor(c: Char, i: Int) {
        kind = i
    }

    override fun a(disposable: io.reactivex.disposables.Disposable) {

        (third as Ld.c_2).c(disposable)
    }

    /**
     * Records whether an active network exists before registering the callback stored in third. If
     * registration throws a RuntimeException, the failure is logged at WARN level when loggable
     * and false is returned, but flag keeps the value just computed.
     */
    override fun b(): Boolean {
        val supplier = second as O3.i_2
        flag = (supplier.get() as ConnectivityManager).activeNetwork != null

        try {
            (supplier.get() as ConnectivityManager).registerDefaultNetworkCallback(third as H3.r_2)
            return true
        } catch (e: RuntimeException) {
            if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e)
            }
        }

        return false
    }

    @Throws(IOException::class)
    fun commitEdit() {
        s3.c_2.a(third as s3.c_2, this, false)
    }

    /**
     * Stored as decimal text, so 42L is recorded as "42".
     */
    fun putLong(value: Long, key: String?) {
        putString(key, value.toString())
    }

    /**
     * The receiver, the old tail in third, is evaluated before the right side. The old tail
     * therefore links to the new node, and only then does third advance to it.
     */
    fun addNode(value: Any?, key: String?) {
        (third as p5.n_2).d = p5.n_2(4, false).also {
            third = it
            it.c = value
            it.b = key
        }
    }

    fun putBoolean(key: String?, value: Boolean) {
        putString(key, value.toString())
    }

    /**
     * Adds a C6.g_2 node rather than a p5.n_2 node; toString prints C6.g_2 nodes even when their
     * value is null and null omission is on.
     */
    fun putString(key: String?, value: String?) {
        (third as p5.n_2).d = C6.g_2(4, false).also {
            third = it
            it.c = value
            it.b = key
        }
    }

    /**
     * If the intent has no session extra, a null binder is put under that key first. Toolbar color
     * is added only when set, and share state is always 0.
     */
    fun buildIntent(): w.l_2 {

        val intent = first as Intent
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val extras = Bundle()
            extras.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(extras)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", flag)
        val toolbarColor = (second as sa.c_2).b_3 as Int?
        val colorExtraBundle = Bundle()
        if (toolbarColor != null) {
            colorExtraBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
        }
        intent.putExtras(colorExtraBundle)
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val acceptedLanguages: String? = w.j_2.a()

            // The header is added only when the fetched value is non-empty and the headers bundle
            // has no Accept-Language yet, so an existing entry takes precedence.
            if (!TextUtils.isEmpty(acceptedLanguages)) {
                val extraBundle: Bundle
                if (intent.hasExtra("com.android.browser.headers")) {
                    extraBundle = intent.getBundleExtra("com.android.browser.headers")!!
                } else {
                    extraBundle = Bundle()
                }

                if (!extraBundle.containsKey("Accept-Language")) {
                    extraBundle.putString("Accept-Language", acceptedLanguages)
                    intent.putExtra("com.android.browser.headers", extraBundle)
                }
            }
        }
        // On that API level an ActivityOptions is created lazily into third. On older levels third
        // may still be null, and the returned extras are then null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (third == null) {
                third = w.i_2.a()
            }
            w.k_2.a(third as ActivityOptions, false)
        }
        val extras = (third as ActivityOptions?)?.toBundle()
        return w.l_2(intent, extras)
    }

    /**
     * Locks on the owning cache object, and requires the entry's f to be this very instance or
     * throws IllegalStateException. Slot 0 of second is marked only when the entry's e is false,
     * the same case in which the constructor allocated that array.
     */
    fun getCacheFile(): File {
        synchronized(third as s3.c_2) {
            val entry: s3.b_2 = first as s3.b_2
            if (entry.f !== this) throw IllegalStateException()
            if (!entry.e) (second as BooleanArray)[0] = true
            val dirty = entry.d[0]
            (third as s3.c_2).a.mkdirs()
            return dirty
        }
    }

    /**
     * Reuses second when it already ends in ".pfb", ignoring case. Otherwise the last three
     * characters of first are replaced, so "font.afm" becomes "font.pfb", and the result is cached
     * in second.
     */
    fun openFile(): RandomAccessFileOrArray {
        val name = second as String?
        if (name != null && name.lowercase().endsWith(".pfb")) {
            val source: IRandomAccessSource = RandomAccessSourceFactory.b(name)
            return RandomAccessFileOrArray(source)
        }
        val rawFileName = first as String
        val pfbName = rawFileName.substring(0, rawFileName.length - 3) + "pfb"
        second = pfbName
        val source: IRandomAccessSource = RandomAccessSourceFactory.b(pfbName)
        return RandomAccessFileOrArray(source)
    }

    /**
     * When flag is set, each index compares whether its count is positive with the state last
     * seen. It reports 1 for a rise to positive, 2 for a drop to zero, and 0 for no change, then
     * stores the new state. For example, counts [2, 0] against previous [false, true] give [1, 2].
     * The flag is cleared and a copy is returned; with flag clear the result is null.
     */
    fun computeChanges(): IntArray? {
        synchronized(this) {
            if (flag) {
                var i = 0
                for (j in first as LongArray) {
                    val flag2 = j > 0L
                    val closed = (second as BooleanArray)[i]
                    if (flag2 != closed) {
                        (third as IntArray)[i] = if (flag2) {
                            1
                        } else {
                            2
                        }
                    } else {
                        (third as IntArray)[i] = 0
                    }

                    (second as BooleanArray)[i] = flag2
                    i++
                }
                flag = false
                return (third as IntArray).clone();
            }
        }
        return null
    }

    fun isLoaded(): Boolean {

        synchronized(first as Any) {

            return flag;
        }
    }

    /**
     * Reads the key in first from storage only on the first call; later calls return the cached
     * value, even when it is null.
     */
    fun getStoredString(): String? {
        if (!flag) {
            flag = true;
            second = (third as h0_2).X0()
                .getString(first as String, null);
        }
        return second as String?
    }

    /**
     * Writes through apply() and updates the cache at once; flag is left as it was.
     */
    fun setStoredString(value: String?) {

        (third as h0_2).X0()
            .edit()
            .putString(first as String, value)
            .apply();
        second = value;
    }

    /**
     * If no item arrived since flag was set, the first completion clears flag and calls b(this) on
     * the source in second instead of completing downstream. Any later completion is forwarded.
     */
    override fun onComplete() {
        if (flag) {
            flag = false;
            (second as Sd.p_2).b(this);
        } else {
            (first as Gd.m).onComplete();
        }
    }

    override fun onError(e: Throwable) {
        (first as Gd.m).onError(e);
    }

    override fun onNext(t: Any) {
        if (flag) {
            flag = false;
        }
        (first as Gd.m).onNext(t);
    }

    /**
     * Produces text like "Name{a=1, b=null}", starting from the node after the head stored in
     * second. With omission on, p5.n_2 nodes whose value is null are skipped. Arrays are rendered
     * through deepToString with the outer brackets trimmed, so an int array of 1 and 2 becomes
     * "[1, 2]".
     */
    override fun toString(): String {

        return when (kind) {
            DEFAULT_KIND -> {
                val omitNullValues = flag;
                val builder = StringBuilder(32);
                builder.append(first as String?);
                builder.append('{');
                var flag = true;
                var next: p5.n_2? =
                    (second as p5.n_2).d as p5.n_2?;
                while (next != null) {
                    val value = next.c
                    if (next is C6.g_2 || value != null || !omitNullValues) {
                        if (!flag) {
                            builder.append(", ")
                        } else {
                            flag = false;
                        }
                        val name: String? = next.b as String?
                        if (name != null) {
                            builder.append(name)
                            builder.append('=')
                        }
                        if (value != null && value.javaClass.isArray) {
                            val arrayText = Arrays.deepToString(arrayOf(value))
                            builder.append(arrayText, 1, arrayText.length - 1)
                        } else {
                            builder.append(value);
                        }
                    }
                    next = next.d as p5.n_2?;
                }
                builder.append('}').toString();
            }
            else -> {
                super.toString();
            }
        }

    }

    override fun unregister() {
        ((second as O3.i_2).get() as ConnectivityManager)
            .unregisterNetworkCallback(third as H3.r_2);
    }

    /**
     * Preconditions.checkNotEmpty throws for a null or empty key, so first always holds a usable
     * key.
     */
    constructor(e: h0_2, c: String?) {
        kind = 4
        third = e
        Preconditions.checkNotEmpty(c)
        first = c
    }

    /**
     * second and third start on the same head node; second stays fixed as the head for toString
     * while third tracks the tail.
     */
    constructor(className: String?) {
        kind = 0
        val holder = p5.n_2(4, false)

        third = holder
        second = holder
        flag = false
        first = className
    }

    constructor(d: O3.i_2, c: H3.o_2) {
        kind = 1
        third = H3.r_2(this, 0)
        second = d
        first = c
    }

    /**
     * Kind 6 registers a receiver for the access-token-changed action, and flag keeps it from
     * being registered twice. Kind 10 starts a VIEW intent, and every other kind gets a lock
     * object and two empty lists.
     */
    constructor(kind: Int, b2: Byte) {
        this.kind = kind

        when (kind) {
            6 -> {
                l4.h_2.n()
                val receiver = l4.c_2(this, 3)
                first = receiver
                val broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(Q3.A_2.a())
                second = broadcastManager
                if (!flag) {
                    // receive broadcasts about current access token changes
                    val filter = IntentFilter()
                    filter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED")
                    broadcastManager.registerReceiver(receiver, filter)
                    flag = true
                }
            }
            10 -> {
                first = Intent("android.intent.action.VIEW")
                second = sa.c_2(9)
                flag = true
            }
            else ->{
                first = Any()
                second = ArrayList<Any?>();
                third = ArrayList<Any?>();
                flag = true;
            }
        }


    }

    /**
     * second stays null when the entry's e is true; otherwise it holds one flag per slot, o.i of
     * them.
     */
    constructor(o: s3.c_2, c: s3.b_2) {
        kind = 5;
        third = o;
        first = c;
        second =
            if (c.e) null else BooleanArray(o.i);
    }

    /**
     * flag starts true, so completion before any onNext switches to source.
     */
    constructor(c: Gd.m, source: Sd.p_2) {
        kind = 2;
        first = c;
        second = source;
        flag = true;
        third = Ld.c_2();
    }

    constructor(button: LoginButton) : this(6, 0.toByte()) {
        third = button
    }

    /**
     * All three arrays share the same length, which computeChanges relies on when it indexes them
     * together.
     */
    constructor(i: Int) {
        kind = 9
        first = LongArray(i)
        second = BooleanArray(i)
        third = IntArray(i)
    }

    /**
     * With options, the intent is pinned to the options' package and carries its session binder.
     */
    constructor(options: w.o_2?) {
        kind = 10;
        val intent = Intent("android.intent.action.VIEW");
        first = intent;

        second = sa.c_2(9);
        flag = true;
        if (options != null) {
            intent.`package` = options.d.packageName
            val extraBinder = options.c
            val extraBundle = Bundle()
            extraBundle.putBinder("android.support.customtabs.extra.SESSION", extraBinder)
            intent.putExtras(extraBundle)
        }
    }


    companion object {
        const val DEFAULT_KIND = 0
    }

}
