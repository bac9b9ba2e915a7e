/*
 * Gathers many unrelated callback roles in one class, and the kind value passed to the constructor
 * picks the behaviour of toString and evaluate. The secondary constructor resolves a chain of
 * plugins. The plugin switch is loaded first and then passed to each later locator, so that order
 * must hold. Other members handle color and integer interpolation, Facebook token and profile
 * callbacks, writing GIF data, choosing a typeface by weight, chart fill levels, window-inset
 * padding and a lazily created shared SessionManager. getInstance2 locks on the SessionManager
 * class, and getCurrentAccessToken is synchronized on the instance.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.datastore.core.CorruptionException
import app.animation.PathListener
import app.arcs.ArcCollector
import app.arcs.ArcFactory
import app.arcs.ArcHandler
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastManager
import app.buffers.BufferUtils
import app.chartdata.ChartDataSet
import app.charts.ChartRenderer
import app.checks.TypeChecks
import app.config.Config
import app.config.ConfigBuilder
import app.config.ConfigDefaults
import news.adapter.EndDialogListener
import app.dispatch.DispatchCallback
import app.encoding.EncodeOptions
import app.encoding.EncoderProvider
import app.extensions.FormatterBase
import app.extensions.TimeFormatter
import app.fonts.FontFamilySpec
import app.fonts.FontRequestHandler
import app.fonts.FontStyleSpec
import app.fonts.FontUtils
import app.gif.GifState
import app.gif.PlanDrawable
import app.insets.ViewCompatHelper
import app.insets.WindowInsets
import app.loader.Locator
import app.network.NetworkCallback
import app.network.NetworkListener
import app.network.NetworkStarter
import app.plugins.FallbackHandler
import app.plugins.LocatorDefaults
import app.plugins.PluginSwitch
import app.plugintypes.AuxiliaryPlugin
import app.plugintypes.CorePlugin
import app.plugintypes.MockMakerPlugin
import app.plugintypes.OptionalPlugin
import app.progress.ProgressListener
import app.receiver.ButtonClickListener
import app.receiver.TokenState
import app.receiver.TokenStore
import app.seek.SeekHandler
import app.social.AppContextProvider
import app.social.ExerciseViewAction
import app.social.PremiumClickListener
import app.social.SessionManager
import app.social.ViewActionStore
import app.typeface.FontStyles
import com.bumptech.glide.load.engine.x_2
import com.facebook.FacebookException
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.internal.o_2
import com.google.android.material.internal.p_2
import com.google.android.material.shape.ShapePath
import com.itextpdf.kernel.pdf.IPdfPageFactory
import com.itextpdf.kernel.xmp.XMPVersionInfo
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.CustomPlanInfoActivity
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.ArrayList
import org.json.JSONObject

/**
 * kind is public and fixed at construction; the when blocks in toString and evaluate branch on it.
 */
open class MultiModeHelper(
    @JvmField val kind: Int,
    unused: Boolean,
) : DispatchCallback, XMPVersionInfo, EncoderProvider, NetworkCallback, NetworkStarter, ChartRenderer,
    IPdfPageFactory, PathListener, ArcHandler, ArcCollector, ArcFactory, FontRequestHandler, SeekHandler,
    ProgressListener, PremiumClickListener, ButtonClickListener, o_2 {

    /**
     * Passes false for the unused flag. Kind 21 fills a local Config with the default primary and
     * secondary values and a zero count. Every other kind runs the plugin resolution below.
     */
    constructor(i: Int) : this(i, false) {
        when (i) {
            21 -> {
                ConfigBuilder()
                val config = Config()
                config.primary = ConfigDefaults.PRIMARY
                config.secondary = ConfigDefaults.SECONDARY
                config.count = 0
            }
            else -> {
                // Each plugin type is loaded, else its default, else a proxy that reports the failure.
                val pluginSwitch = PluginSwitch()
                LocatorDefaults.shared
                val switchDefaults = LocatorDefaults()
                // This first locator gets the freshly built PluginSwitch, because the active
                // switch does not exist yet. Every later locator gets activeSwitch instead.
                val switchLocator = Locator(pluginSwitch, null, switchDefaults)
                val loadedSwitch: Any? =
                    try {
                        switchLocator.load(PluginSwitch::class.java)
                            ?: LocatorDefaults.defaultFor(PluginSwitch::class.java)
                    } catch (e: Throwable) {
                        Proxy.newProxyInstance(
                            PluginSwitch::class.java.classLoader,
                            arrayOf<Class<*>>(PluginSwitch::class.java),
                            FallbackHandler(PluginSwitch::class.java, null, e),
                        )
                    }
                // The proxy fallback implements PluginSwitch, so this cast holds for it. If both
                // load and defaultFor return null, the cast throws.
                val activeSwitch = loadedSwitch as PluginSwitch

                LocatorDefaults.shared
                val mockMakerDefaults = LocatorDefaults()
                // This is the only locator given a name, "mock-maker-inline". The other locators
                // pass null there.
                val mockMakerLocator = Locator(activeSwitch, "mock-maker-inline", mockMakerDefaults)
                val mockMaker: Any? =
                    try {
                        mockMakerLocator.load(MockMakerPlugin::class.java)
                            ?: LocatorDefaults.defaultFor(MockMakerPlugin::class.java)
                    } catch (e: Throwable) {
                        Proxy.newProxyInstance(
                            MockMakerPlugin::class.java.classLoader,
                            arrayOf<Class<*>>(MockMakerPlugin::class.java),
                            FallbackHandler(MockMakerPlugin::class.java, null, e),
                        )
                    }
                // A null result passes this check. A non-null object that is not a MockMakerPlugin
                // throws.
                if (mockMaker != null && mockMaker !is MockMakerPlugin) {
                    throw ClassCastException()
                }

                LocatorDefaults.shared
                val coreDefaults = LocatorDefaults()
                val coreLocator = Locator(activeSwitch, null, coreDefaults)
                val corePlugin: Any? =
                    try {
                        coreLocator.load(CorePlugin::class.java)
                            ?: LocatorDefaults.defaultFor(CorePlugin::class.java)
                    } catch (e: Throwable) {
                        Proxy.newProxyInstance(
                            CorePlugin::class.java.classLoader,
                            arrayOf<Class<*>>(CorePlugin::class.java),
                            FallbackHandler(CorePlugin::class.java, null, e),
                        )
                    }
                if (corePlugin != null && corePlugin !is CorePlugin) {
                    throw ClassCastException()
                }

                LocatorDefaults.shared
                val auxiliaryDefaults = LocatorDefaults()
                val auxiliaryLocator = Locator(activeSwitch, null, auxiliaryDefaults)
                val auxiliaryPlugin: Any? =
                    try {
                        auxiliaryLocator.load(AuxiliaryPlugin::class.java)
                            ?: LocatorDefaults.defaultFor(AuxiliaryPlugin::class.java)
                    } catch (e: Throwable) {
                        Proxy.newProxyInstance(
                            AuxiliaryPlugin::class.java.classLoader,
                            arrayOf<Class<*>>(AuxiliaryPlugin::class.java),
                            FallbackHandler(AuxiliaryPlugin::class.java, null, e),
                        )
                    }
                if (auxiliaryPlugin != null && auxiliaryPlugin !is AuxiliaryPlugin) {
                    throw ClassCastException()
                }

                LocatorDefaults.shared
                val optionalDefaults = LocatorDefaults()
                val optionalLocator = Locator(activeSwitch, null, optionalDefaults)
                val optionalPlugin: Any? =
                    try {
                        optionalLocator.load(OptionalPlugin::class.java)
                            ?: LocatorDefaults.defaultFor(OptionalPlugin::class.java)
                    } catch (e: Throwable) {
                        Proxy.newProxyInstance(
                            OptionalPlugin::class.java.classLoader,
                            arrayOf<Class<*>>(OptionalPlugin::class.java),
                            FallbackHandler(OptionalPlugin::class.java, null, e),
                        )
                    }
                if (optionalPlugin != null && optionalPlugin !is OptionalPlugin) {
                    throw ClassCastException()
                }

                LocatorDefaults.shared
                val formatterDefaults = LocatorDefaults()
                val formatterLocator = Locator(activeSwitch, null, formatterDefaults)
                val formatter: Any? =
                    try {
                        // Tries TimeFormatter, then FormatterBase, then the TimeFormatter default.
                        // The proxy fallback also passes FormatterBase to FallbackHandler.
                        formatterLocator.load(TimeFormatter::class.java)
                            ?: formatterLocator.load(FormatterBase::class.java)
                            ?: LocatorDefaults.defaultFor(TimeFormatter::class.java)
                    } catch (e: Throwable) {
                        Proxy.newProxyInstance(
                            TimeFormatter::class.java.classLoader,
                            arrayOf<Class<*>>(TimeFormatter::class.java),
                            FallbackHandler(TimeFormatter::class.java, FormatterBase::class.java, e),
                        )
                    }
                // Unlike the checks above, a null result also fails this is-test, so null is
                // handed to reportBadCast as well.
                if (formatter !is FormatterBase) {
                    TypeChecks.reportBadCast(formatter)
                }
            }
        }
    }

    /**
     * Kind 4 returns a fixed XMP version text, and kinds 16 and 17 return fixed labels. All other
     * kinds fall back to Object's identity string.
     */
    override fun toString(): String =
        when (kind) {
            4 -> "Adobe XMP Core 5.1.0-jc003"
            16 -> "EmptyAction"
            17 -> "IdentityFunction"
            else -> super.toString()
        }
    /**
     * Calls onStart at once, on the caller's thread.
     */
    override fun start(listener: NetworkListener) {
        listener.onStart()
    }

    /**
     * Both values must be boxed Ints, or the casts throw ClassCastException. kind 14 treats them
     * as packed ARGB colors; any other kind treats them as plain numbers.
     */
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any? {
        when (kind) {
            14 -> {
                // Interpolates each ARGB channel separately.
                val startColor = startValue as Int
                val startA = startColor shr 24 and 255
                val startR = startColor shr 16 and 255
                val startG = startColor shr 8 and 255
                val startB = startColor and 255
                val endColor = endValue as Int
                // Each channel is lerped on its own and shifted back into place. Alpha is masked
                // to 0..255 like the other channels. For example, fraction
                // 0.5 from 0xFF000000 to 0xFFFFFFFF gives alpha 255 on both ends, red 0 + (255 *
                // 0.5).toInt() = 127, so 0xFF7F7F7F.
                return ((startA + ((((endColor shr 24) and 255) - startA) * fraction).toInt()) shl 24) or
                        ((startR + ((((endColor shr 16) and 255) - startR) * fraction).toInt()) shl 16) or
                        ((startG + ((((endColor shr 8) and 255) - startG) * fraction).toInt()) shl 8) or
                        (startB + (fraction * ((endColor and 255) - startB)).toInt())
            }
            else -> {
                val start = startValue as Int
                val end = endValue as Int
                // A plain linear blend, truncated toward zero. Fraction 0.25 from 10 to 30 gives
                // 10 + 5 = 15. Fraction 0.5 from 0 to -3 gives -1.5, which becomes -1.
                return (start.toFloat() + fraction * (end - start)).toInt()
            }
        }
    }

    /**
     * Accepts every value, null included.
     */
    override fun test(value: Any?): Boolean {
        return true
    }

    override fun getRefreshAccessTokenKey(): String = "refresh_access_token"

    override fun getIgRefreshTokenKey(): String = "ig_refresh_token"

    /**
     * When the store has no record for the app id, this returns a snapshot of the EMPTY state
     * rather than null.
     */
    @Synchronized
    open fun getCurrentAccessToken(): TokenState? {
        val record = TokenStore.lookup(AppContextProvider.appId())
        if (record == null) {
            return TokenState.EMPTY.snapshot()
        }
        return record.tokenState
    }

    override fun onFacebookError(exception: FacebookException) {
        Log.e("P", "Got unexpected exception: $exception")
    }

    /**
     * A null json takes the warning path and saves nothing.
     */
    override fun onMeRequestCompleted(json: JSONObject?) {
        val id = json?.optString("id")
        if (json == null || id == null) {
            Log.w("P", "No user ID returned on Me request")
            return
        }
        // optString with a null fallback returns null for a missing key, so an absent link or
        // picture becomes a null Uri rather than a parse of empty text.
        val link = json.optString("link", null)
        val pictureUrl = json.optString("profile_picture", null)
        val action = ExerciseViewAction(
            id,
            json.optString("first_name"),
            json.optString("middle_name"),
            json.optString("last_name"),
            json.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (pictureUrl != null) Uri.parse(pictureUrl) else null as Uri?,
        )
        // Hands the built action to the shared store, passing true as the second argument.
        ViewActionStore.Companion.getInstance().save(action, true)
    }

    /**
     * Only IOException is caught and turned into false. A resource of the wrong type throws
     * ClassCastException from the casts instead.
     */
    override fun encode(resource: Any?, file: File, options: EncodeOptions): Boolean {
        val drawable = (resource as x_2<*>).get() as PlanDrawable
        return try {
            // asReadOnlyBuffer gives a view with its own position and limit, so writing it out
            // leaves the decoder's buffer position untouched.
            BufferUtils.writeToFile((drawable.state.frameSource as GifState).decoder.buffer.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // Level 5 is Log.WARN, so the failure is logged only when warnings are enabled for the
            // GifEncoder tag.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    /**
     * Returns 1 whatever the options are.
     */
    override fun getType(options: EncodeOptions): Int = 1

    /**
     * Maps the weight bucket to a system family name. Integer division makes 350 fall in bucket 3
     * (light), 500 in bucket 5 (medium) and 950 in bucket 9 (black). Values of 1100 and above fall
     * to plain sans-serif.
     */
    override fun resolveTypeface(family: FontFamilySpec, fontStyle: FontStyleSpec, style: Int): Typeface? {
        val name =
            when ((fontStyle.value / 100)) {
                in 0..1 -> {
                    "sans-serif-thin"
                }
                in 2..3 -> {
                    "sans-serif-light"
                }
                4 -> {
                    "sans-serif"
                }
                5 -> {
                    "sans-serif-medium"
                }
                in 6..7 -> {
                    "sans-serif"
                }
                in 8..10 -> {
                    "sans-serif-black"
                }
                else -> {
                    "sans-serif"
                }
            }
        if (name.length != 0) {
            val candidate = createTypeface(name, fontStyle, style)
            val defaultStyled = Typeface.create(Typeface.DEFAULT, FontStyles.computeFlagMask(fontStyle, style))
            // The candidate is kept only if it is non-null and differs from both the default
            // typeface with the computed flags and the default-family result. Otherwise the method
            // falls back to plain sans-serif.
            if (candidate != defaultStyled) {
                if (candidate != createTypeface(null as String?, fontStyle, style) && candidate != null) {
                    return candidate
                }
            }
        }
        return createTypeface("sans-serif", fontStyle, style)
    }

    override fun createDefaultTypeface(fontStyle: FontStyleSpec, style: Int): Typeface? =
        createTypeface(null as String?, fontStyle, style)

    override fun onFinish(listener: NetworkListener) {}

    /**
     * Ignores middle and fraction and always draws a straight line to height 0 at x.
     */
    open fun applyOffset(x: Float, middle: Float, fraction: Float, path: ShapePath) {
        path.lineTo(x, 0.0f)
    }

    /**
     * Returns a new empty list on each call, so callers never share one.
     */
    override fun newList(): Any? = ArrayList<Any?>()

    override fun apply(value: Any?): Any? {
        return value
    }

    /**
     * Rethrows the corruption error, so the caller sees the failure and gets no replacement value.
     */
    override fun handleCorruption(throwable: CorruptionException): Any? = throw throwable

    /**
     * True only for instances of the SpecializedHelper subtype.
     */
    open fun isSpecialized(): Boolean = this is SpecializedHelper

    /**
     * A data set that crosses zero fills to 0. An all non-negative set fills down to 0 if any
     * chart data is negative, else to yChartMin. Otherwise it fills up to 0 if any chart data is
     * positive, else to yChartMax.
     */
    override fun getFillLevel(dataSet: ChartDataSet, chart: LineChart): Float {
        val yChartMax = chart.yChartMax
        val yChartMin = chart.yChartMin
        val lineData = chart.lineData
        return if (dataSet.yMax > 0.0f && dataSet.yMin < 0.0f) {
            0.0f
        } else {
            val maxFill = if (lineData.dataMax > 0.0f) 0.0f else yChartMax
            val minFill = if (lineData.dataMin < 0.0f) 0.0f else yChartMin
            // For example, a set with yMin 5 and yMax 20 in a chart whose data never goes below 0
            // gets yChartMin. A set with yMax exactly 0 and yMin -4 takes the maxFill branch.
            if (dataSet.yMin >= 0.0f) minFill else maxFill
        }
    }

    /**
     * Does nothing when run.
     */
    override fun run() {}

    companion object {
        @JvmStatic
        fun createTypeface(familyName: String?, fontStyle: FontStyleSpec, style: Int): Typeface? {
            // Fast path: style 0, the NORMAL style and no family name return the shared DEFAULT
            // typeface without computing flags.
            if (FontUtils.matches(style, 0) && fontStyle == FontStyleSpec.NORMAL && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            val styleFlags = FontStyles.computeFlagMask(fontStyle, style)
            // With no family name, the flags are applied to the default family. Otherwise the
            // named family is created with those flags.
            return if (familyName == null || familyName.length == 0) {
                Typeface.defaultFromStyle(styleFlags)
            } else {
                Typeface.create(familyName, styleFlags)
            }
        }

        @JvmStatic
        fun createCustomPlanIntent(
            context: Context,
            showPromoScreen: Boolean,
            isOpenedToSeeEvroTixPlanDetails: Boolean,
        ): Intent {
            // The receiving activity must read these exact extra keys, including
            // "SHOW_PROMO_SCREE" as spelled here.
            val intent =
                Intent(context, CustomPlanInfoActivity::class.java).putExtra("SHOW_PROMO_SCREE", showPromoScreen)
                    .putExtra("isOpenedToSeeEvroTixPlanDetails", isOpenedToSeeEvroTixPlanDetails)
            return intent
        }
    }

    /**
     * The first read skips locking once an instance exists. The second read inside the lock
     * ensures that two racing callers create only one SessionManager.
     */
    open fun getInstance2(): SessionManager {
        val current = SessionManager.instance
        return current ?: run {
            synchronized(SessionManager::class.java) {
                val existing = SessionManager.instance
                existing ?: run {
                    val broadcastManager = BroadcastManager.getInstance(AppContextProvider.appContext())
                    // The listener is built with the argument 11, and the new manager is stored
                    // before it is returned.
                    val dialogListener = EndDialogListener(11)
                    val created = SessionManager(broadcastManager, dialogListener)
                    SessionManager.instance = created
                    created
                }
            }
        }
    }

    /**
     * Adds to the values already held in padding, so they must hold the base padding on entry.
     * Each call on the same object adds the insets again.
     */
    override fun d(view: View, insets: WindowInsets, padding: p_2): WindowInsets {
        val bottom = padding.d
        padding.d = insets.insetBottom() + bottom
        ViewCompatHelper.viewStates
        // Direction 1 is right-to-left. In that case the start edge takes the right inset and the
        // end edge the left one.
        val isRtl = view.layoutDirection == 1
        val left = insets.insetLeft()
        val right = insets.insetRight()
        // For example, with a left-to-right layout, padding.a at 16 and a left inset of 20,
        // padding.a becomes 36.
        padding.a += if (isRtl) right else left
        val start = padding.a
        padding.c += if (isRtl) left else right
        val end = padding.c
        val newBottom = padding.d
        // padding.b goes through unchanged as the top padding, and the insets are returned without
        // being consumed.
        view.setPaddingRelative(start, padding.b, end, newBottom)
        return insets
    }
}
