/*
 * Bundles many unrelated callbacks into one class: each instance gets an integer kind and a target
 * object from one of its constructors, and each interface method casts target to the type its
 * behaviour needs and forwards to it. The spring methods d, g, i and k drive an n0_2 that the
 * kind-3 constructor builds. A kind-16 instance gathers a text description in a StringBuilder
 * through appendValue and its helpers. The companion and cache methods name, create and fill
 * network cache files. The remaining methods route clicks, menus and card actions to screens. The
 * casts never consult kind, so calling a method on an instance built for another purpose fails
 * with a ClassCastException.
 */
package app.dispatch3

import A.Y_2
import A.b0_2

import B.B_2
import B.C_2
import B.l0_2
import B.m0_2
import B.n0_2
import B.t_2

import De.q_2

import Ee.f_2

import H3.n_2

import I4.g_2
import I4.k_2

import K4.d_2


import analytics.AnalyticsTracker as AnalyticsLogger

import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault.CtaClickListener as ClickAction

import android.content.ClipDescription
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.viewpager2.widget.ViewPager2

import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.common.util.concurrent.o_2
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixPlanOverviewActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.PlannerResumeActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui.UpdateRatingActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.OfferAnnualPlanActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.PurchaseConfirmationActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity


import ee.F_2

import app.dispatch3.a_2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Array as ReflectArray
import java.lang.reflect.InvocationHandler
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashSet
import java.util.Objects
import java.util.WeakHashMap

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function0
import kotlin.reflect.jvm.internal.impl.types.y_2
import kotlin.text.p_2

import mybodynote.MyBodyNoteDialog

import mybodyorigin.ClassOpenRegisterMyBodyAddEdit

import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface

import app.holder3.K0_2

import app.model2.SubscriptionPlanModel as SubscriptionPlan
import app.model2.SubscriptionPlanModel

import u2.L_2

import app.evrotix.adapter.CardAction
import workoutcard.WorkoutCardListener

import app.workout2.WorkoutInfoModel

import workoutmenu.WorkoutMenuClickListener

import y1.I0_2
import y1.X_2
import y1.u_2

import z1.s_2

/** Shared callback holder; `kind` selects which of the merged behaviours an instance provides. */
class MultiTypeHandler : t_2, l0_2, G2.a_2, ClickAction, Cf.b_2, n_2, Ig.b_2, s_2, d_2, WebMessageListenerBoundaryInterface, u_2, WorkoutCardListener {
    /**
     * Selects the branch taken by c, toString and onAction; it is set once at construction and
     * never changes.
     */
    val kind: Int
    /**
     * The object each behaviour casts and acts on; its runtime type must match what the called
     * method expects, or the cast throws.
     */
    var target: Any? = null
    /**
     * The Boolean is ignored and target stays null until assigned.
     */
    constructor(kind: Int, z: Boolean) { this.kind = kind }
    constructor(target: Any, kind: Int) { this.kind = kind; this.target = target }
    /**
     * Kind 17 keeps the loader that findClass resolves names against.
     */
    constructor(classLoader: ClassLoader) { kind = 17; target = classLoader }
    /**
     * Picks a default target by kind: 16 gets an empty StringBuilder for the description methods,
     * 27 gets an object built from the main looper, and every other kind gets an empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> { target = StringBuilder() }
            27 -> { target = b4.t_2.j(Looper.getMainLooper()) }
            else -> { target = HashSet<Any>() }
        }
    }

    constructor(uri: Uri, description: ClipDescription, uri1: Uri) {
        this.kind = 5
        // Kind 5 stores a content descriptor built by D1.g_2 on API 25 and later, or by p5.n_2 on
        // earlier releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = D1.g_2(uri, description, uri1)
        } else {
            this.target = p5.n_2(uri, description, uri1, 6)
        }
    }

    /**
     * Kind 3 wraps a spring spec in n0_2. With a visibility threshold it builds m0_2 directly;
     * without one it builds a kind-2 instance through the two-float constructor and passes that as
     * the t_2.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: B.s_2?) {
        kind = 3
        val t: t_2 = if (visibilityThreshold != null) {
            m0_2(dampingRatio, stiffness, visibilityThreshold)
        } else {
            MultiTypeHandler(dampingRatio, stiffness)
        }
        target = n0_2(t)
    }

    /**
     * Kind 2 holds a C_2 with a fixed threshold of 0.01, which get returns for any index.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 2
        target = C_2(dampingRatio, stiffness, 0.01f)
    }

    /**
     * Kind 1 builds a fling calculator: a is the friction from b0_2, and b scales the density by a
     * constant product. For density 2.0, b is 2.0 * 386.0878 * 160 * 0.84, about 103780.
     */
    constructor(density: X0.b_2) {
        kind = 1
        val friction = b0_2.a
        val calculator = A.X_2()
        calculator.a = friction
        val densityValue = density.a()
        val rate = Y_2.a
        calculator.b = densityValue * 386.0878f * 160.0f * 0.84f
        target = calculator
    }

    /** Kind 1: the fling calculator built above. */
    val flingCalculator: Any? get() = target

    companion object {
        @JvmStatic
        fun descriptionOf(value: Any): String {
            return try {
                value.toString()
            } catch (e: Exception) {
                value.javaClass.name + "@" + Integer.toHexString(value.hashCode())
            }
        }

        /** Builds the cache file name; names that are too long are replaced by their MD5 hex digest. */
        @JvmStatic
        fun cacheFileName(url: String, fileExtension: a_2, isTemp: Boolean): String {
            var suffix = fileExtension.a
            if (isTemp) {
                suffix = ".temp".plus(suffix)
            }
            // \W+ removes every run of non-word characters; for example "a/b-c.d" becomes "abcd".
            var sanitized = url.replace(Regex("\\W+"), "")
            // Caps the sanitized part so that it plus the suffix fits in 242 characters; a
            // 10-character suffix allows 232 characters before hashing starts.
            val maxLength = 242 - suffix.length
            if (sanitized.length > maxLength) {
                var bytes: ByteArray? = null
                try {
                    // An MD5 digest is 16 bytes, so a hashed name is 32 hex characters, far under
                    // the cap.
                    bytes = MessageDigest.getInstance("MD5").digest(sanitized.toByteArray())
                } catch (e: NoSuchAlgorithmException) {
                    // When MD5 is unavailable, the name is cut to the cap instead of hashed.
                    sanitized = sanitized.substring(0, maxLength)
                    return "lottie_cache_$sanitized$suffix"
                }
                sanitized = bytes?.let {
                    val sb = StringBuilder()
                    for (index in it.indices) {
                        // %02x pads each byte to two hex digits, and Formatter prints a negative
                        // Byte in its unsigned form, so -1 becomes "ff".
                        sb.append(String.format("%02x", it[index]))
                    }
                    sb.toString()
                }.toString()
            }
            return "lottie_cache_$sanitized$suffix"
        }

        @JvmStatic
        fun describe(selfDescribing: Ig.d_2): String {
            // A kind-16 instance supplies the StringBuilder that describeTo fills through the
            // append methods.
            val description = MultiTypeHandler(16)
            selfDescribing.describeTo(description)
            return (description.target as StringBuilder).toString()
        }
    }

    /**
     * Shows a popup menu anchored on view. The click listener is stored in the popup's f field
     * before u is called, so the listener is in place when the menu opens.
     */
    override fun showWorkoutMenu(view: View, workoutInfoModel: WorkoutInfoModel) {
        val self = target as EvroTixActivity
        val popupMenu = K0_2(self, view, 0)
        popupMenu.p().inflate(2131689476, popupMenu.d)
        val onMenuItemClickListener = WorkoutMenuClickListener(workoutInfoModel, self, popupMenu, 0)
        popupMenu.f = onMenuItemClickListener
        popupMenu.u()
    }

    override fun a(): Boolean { return false }
    override fun b(): View = target as RelativeLayout
    /**
     * Kind 18 moves the pager held in the e field of target one page past the view's current item,
     * animated, only while user input is enabled, and always reports the event handled.
     */
    override fun c(view: View): Boolean {
        when (kind) {
            18 -> { val nextItem = (view as ViewPager2).currentItem + 1; val viewPager2 = (target as V2.n_2).e as ViewPager2; if (viewPager2.isUserInputEnabled) viewPager2.setCurrentItem(nextItem, true); return true }
            else -> {
                // Other kinds dismiss through a SwipeDismissBehavior. If the behavior accepts the
                // view, the view is shifted one full width, made transparent and reported to the
                // listener, and c returns true; otherwise c returns false.
                val behavior = target as SwipeDismissBehavior<*>
                val dismissed = if (behavior.canSwipeDismissView(view)) {
                    val layoutDirection = view.layoutDirection
                    val viewCompatMap: WeakHashMap<*, *> = X_2.a
                    val isRtl = layoutDirection == 1
                    // swipeDirection is not public: the default, SWIPE_DIRECTION_ANY (2), slides right.
                    val direction = 2
                    if (direction == 0 && isRtl || direction == 1 && !isRtl) {
                        view.offsetLeftAndRight(-view.width)
                    } else {
                        view.offsetLeftAndRight(view.width)
                    }
                    view.alpha = 0.0f
                    val listener = behavior.listener
                    if (listener != null) { listener.onDismiss(view) }
                    true
                } else { false }
                return dismissed
            }
        }
    }

    /**
     * d, g, i and k all forward to the n0_2 spring wrapper, so they need a target of that type, as
     * the kind-3 constructor sets up.
     */
    override fun d(start: B.s_2, end: B.s_2, velocity: B.s_2): Long = (target as n0_2).d(start, end, velocity)

    /**
     * Collects the supertypes of descriptor o. Each supertype's classifier gives a descriptor,
     * which is mapped through the q_2 in target; the unmapped descriptor is kept when the mapping
     * returns null, and supertypes without a classifier are skipped.
     */
    override fun e(o: Any): Iterable<f_2> {
        val supertypes = (o as f_2).n().b()
        val list = ArrayList<f_2>()
        for (type in supertypes as Iterable<y_2>) {
            val classifier = type.B().a() as f_2?
            val original = classifier?.a()
            val descriptor = original
            var mapped: f_2? = null
            if (descriptor != null) {
                mapped = (target as q_2).f(descriptor) ?: descriptor
            }
            if (mapped != null) { list.add(mapped) }
        }
        return list
    }

    /**
     * Logs the same event to both trackers, then opens the planner summary for a result under the
     * activity's request code.
     */
    override fun onFinishWorkout() {
        val workoutActivity2 = target as EvroTixActivity
        workoutActivity2.registerFirebaseEvents.registerSimpleEvent("finish_custom_workout")
        workoutActivity2.registerMetaEvents.registerSimpleEvent("finish_custom_workout")
        val intent = Intent(workoutActivity2, PlannerResumeActivity::class.java)
        workoutActivity2.startActivityForResult(intent, workoutActivity2.plannerResumeRequestCode)
    }

    override fun g(playTimeNanos: Long, start: B.s_2, end: B.s_2, velocity: B.s_2): B.s_2 = (target as n0_2).g(playTimeNanos, start, end, velocity)
    /**
     * The index is ignored: every index yields the same C_2 that the kind-2 constructor builds.
     */
    override fun get(i: Int): B_2 = target as C_2
    /**
     * Declares to the webkit support library which boundary features this listener handles.
     */
    override fun getSupportedFeatures(): Array<String> = arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")

    /**
     * Maps a touch point to a pie slice. Points farther from the centre than the radius miss.
     * Otherwise the angle is made relative to the chart rotation and wrapped into [0, 360), and
     * the first slice whose cumulative end angle exceeds it is chosen.
     */
    override fun h(x: Float, y: Float): K4.c_2? {
        val pieChart = target as PieChart
        if (pieChart.n(x, y) > pieChart.radius) return null
        val angle = pieChart.o(x, y)
        var angleForPoint = angle / 1.0f - pieChart.rotationAngle
        val metrics: DisplayMetrics = P4.f_2.a
        // Example: an angle of 30 with rotation 270 gives -240, which is raised to 120.
        while (angleForPoint < 0.0f) {
            angleForPoint += 360.0f
        }
        val normalizedAngle: Float = angleForPoint % 360.0f
        var i = 0
        // Scans b0, the cumulative end angles, in order; with [90, 200, 360] and 120 the scan
        // stops at index 1, and running past the end gives -1.
        while (true) {
            val absoluteAngles: FloatArray = pieChart.b0
            if (i >= absoluteAngles.size) {
                i = -1
                break
            } else if (absoluteAngles[i] > normalizedAngle) {
                break
            } else {
                i++
            }
        }
        // The index is also checked against the data set's entry count before the entry is read;
        // an index outside it returns null.
        if (i >= 0 && i < (pieChart.data.f() as g_2).m.size) {
            val entry = (pieChart.data as k_2).n().g(i)
            return K4.c_2(i, entry.b(), x, y, 0, 1)
        }
        return null
    }

    override fun i(start: B.s_2, end: B.s_2, velocity: B.s_2): B.s_2 = (target as n0_2).i(start, end, velocity)

    /**
     * Opens the landing page and expects a result under the activity's landing page request code.
     */
    override fun openLandingPage() {
        val self = target as EvroTixActivity
        self.startActivityForResult(Intent(self, LandingPageActivity::class.java), self.landingPageRequestCode)
    }

    override fun k(playTimeNanos: Long, start: B.s_2, end: B.s_2, velocity: B.s_2): B.s_2 = (target as n0_2).k(playTimeNanos, start, end, velocity)

    fun appendChar(c: Char) { try { (target as StringBuilder).append(c) } catch (e: IOException) { throw RuntimeException("Could not write description", e) } }
    fun appendText(text: String) { try { (target as StringBuilder).append(text) } catch (e: IOException) { throw RuntimeException("Could not write description", e) } }
    /**
     * Renders a value for a description and returns this for chaining. Null becomes null, strings
     * and chars are quoted with Java escapes, Short, Long and Float get s, L or F inside angle
     * brackets, arrays become bracketed lists, and other values become <toString>. For example,
     * arrayOf(1L, "a") gives [<1L>, "a"].
     */
    fun appendValue(value: Any?): MultiTypeHandler {
        if (value == null) { appendText("null") } else if (value is String) {
            appendChar('"'); for (index in value.indices) toJavaSyntax(value[index]); appendChar('"')
        } else if (value is Char) { appendChar('"'); toJavaSyntax(value); appendChar('"') }
        else if (value is Short) { appendChar('<'); appendText(descriptionOf(value)); appendText("s>") }
        else if (value is Long) { appendChar('<'); appendText(descriptionOf(value)); appendText("L>") }
        else if (value is Float) { appendChar('<'); appendText(descriptionOf(value)); appendText("F>") }
        else if (value.javaClass.isArray) {
            if (!value.javaClass.isArray) throw IllegalArgumentException("not an array")
            appendText("[")
            var separate = false
            // separate suppresses the comma before the first element; nested arrays recurse
            // through appendValue.
            for (index in 0 until ReflectArray.getLength(value)) { if (separate) appendText(", "); appendValue(ReflectArray.get(value, index)); separate = true }
            appendText("]")
        } else { appendChar('<'); appendText(descriptionOf(value)); appendChar('>') }
        return this
    }

    // The served webkit adapter unwraps the message, its ports and the reply proxy for the listener held in target.
    override fun onPostMessage(view: WebView, handler: InvocationHandler, uri: Uri, isMainFrame: Boolean, handler1: InvocationHandler) =
        androidx.webkit.internal.WebMessageListenerAdapter(target as androidx.webkit.WebViewCompat.WebMessageListener).onPostMessage(view, handler, uri, isMainFrame, handler1)

    /**
     * Unknown day ids are ignored; a matching day is passed with the action to the view model.
     */
    override fun onCardAction(id: String, actionInCard: CardAction) {
        val self = target as EvroTixActivity
        val name: String = id

        val day: EvroTixDay? = self.viewModel.getWorkoutDay(name)
        if (day != null) {
            self.viewModel.onCardActionClick(day, actionInCard)
        }
    }

    /**
     * Builds a class name from the id's package and nested name, with the package and a dot in
     * front unless d() is true for the package. The class is loaded through the ClassLoader in
     * target, and a missing class or a null from d4.d_2.p returns null.
     */
    fun findClass(classId: cf.b_2, jvmMetadataVersion: bf.f_2): Ma.f_2? {
        val nestedName = p_2.l(classId.b.b(), '.', '$')
        val packageName = classId.a
        val name = if (!packageName.d()) { "$packageName.$nestedName" } else { nestedName }
        val cls: Class<*>? = o_2.T(target as ClassLoader, name)
        if (cls != null) {
            val kotlinClass = d4.d_2.p(cls)
            if (kotlinClass != null) {
                return Ma.f_2(kotlinClass)
            }
        }
        return null
    }

    /**
     * A plain file at the cache directory's path is deleted first so mkdirs can create the
     * directory; an existing directory is reused.
     */
    fun getCacheDirectory(): File {
        val provider = target as N2.p_2
        val file = File(provider.a.cacheDir, "lottie_network_cache")
        if (file.isFile) { file.delete() }
        if (!file.exists()) { file.mkdirs() }
        return file
    }

    /**
     * Escapes tab, newline, carriage return and double quote as Java source escapes; for example,
     * a"b is written as a\"b.
     */
    fun toJavaSyntax(c: Char) { when (c) { '\t' -> appendText("\\t"); '\n' -> appendText("\\n"); '\r' -> appendText("\\r"); '"' -> appendText("\\\""); else -> appendChar(c) } }
    override fun toString(): String {
        // Kind 16 shows the accumulated description; kind 15 adds the androidx.fragment.app.Fragment held in target.
        return when (kind) {
            16 -> return (target as StringBuilder).toString()
            15 -> return super.toString() + "{fragment=" + (target as androidx.fragment.app.Fragment) + "}"
            else -> super.toString()
        }
    }

    /**
     * CTA clicks run the same dispatch as other onAction callers.
     */
    override fun onCtaClick() = onAction()

    /**
     * Dispatches on kind to the screen held in target; any kind without its own case expects
     * target to be a Function0 and invokes it.
     */
    fun onAction() {
        when (kind) {
            7 -> {
                // The purchase runs through the screen's billing helper, for the product details it loaded.
                val self = target as CustomizableRenewalActivity
                self.productDetails?.let { details -> self.purchaseHelper?.launchPurchaseFlow(details, 0) }
                return
            }
            // Kind 8 selects the plan that F_2.H returns for 1 and the available plans, if there
            // is one, then triggers the view model action; the events are logged either way.
            8 -> {
                val self = target as OfferAnnualPlanActivity
                val it = F_2.H(1, self.viewModel.availablePlans) as SubscriptionPlanModel?
                if (it != null) { self.viewModel.selectPlan(it); self.viewModel.onActionClick() }
                self.registerFirebaseEvents.registerSimpleEvent("cta_purchase_monthly_offer_screen")
                self.registerMetaEvents.registerSimpleEvent("cta_purchase_monthly_offer_screen")
                return
            }
            9 -> { (target as android.content.DialogInterface).dismiss(); return }
            // Kind 10 pages forward. With 3 pages at item 2, i is 3, which is not less than 3, so
            // the activity returns RESULT_OK (-1), sets its exit transition and finishes; a
            // missing adapter counts as 0 pages and also finishes.
            10 -> {
                val self = target as PurchaseConfirmationActivity
                val viewPager = self.getBinding().viewPager2
                val i = viewPager.currentItem + 1
                val adapter = viewPager.adapter
                val itemCount = adapter?.itemCount ?: 0
                if (i < itemCount) { viewPager.setCurrentItem(viewPager.currentItem + 1, true) }
                else {
                    self.setResult(-1)
                    self.overridePendingTransition(2130772011, 2130772003)
                    self.finish()
                }
                return
            }
            // Kind 13 marks the note saved and copies the input text into the loaded body info, if
            // any. It then records where the dialog was opened from, calls onSaved and dismisses.
            13 -> {
                val self = target as MyBodyNoteDialog
                self.noteSaved = true
                val viewModel = self.getViewModel()
                val editText: EditText? = self.binding!!.notesInputLayout.editText
                val note = editText?.text.toString()
                val info: MyBodyInfo? = viewModel.myBodyInfo.d()
                info?.setNotes(note)
                val origin = self.classOpenRegisterMyBodyAddEdit
                // Only ordinals 0 and 1 are mapped; any other origin throws.
                when (origin.ordinal) {
                    0 -> self.getViewModel().setOpenedFrom(ClassOpenRegisterMyBodyAddEdit.CALENDAR_FRAGMENT)
                    1 -> self.getViewModel().setOpenedFrom(ClassOpenRegisterMyBodyAddEdit.MY_BODY_FRAGMENT)
                    else -> throw NoWhenBranchMatchedException()
                }
                val onSaved = self.onSaved
                onSaved?.invoke()
                self.dismiss()
                return
            }
            // Kind 14 purchases directly unless the plan looked up (with 2 when
            // show_quarterly_plan is set, 1 otherwise) exists and is selected. In that case, flow
            // versions V1, V2 and V3 open the annual offer screen when i4.b_2.D allows; every
            // other path purchases.
            14 -> {
                val self = target as SubsPlansActivity
                val sharedPreferencesManager = self.getSharedPreferencesManager()
                val stringValue = sharedPreferencesManager.getString("plan_purchase_flow_version")
                val flagValue = sharedPreferencesManager.getBoolean("show_quarterly_plan")
                val availability = self.getBillingViewModel().plans
                if (!flagValue) {
                    val entry = F_2.H(1, availability) as SubscriptionPlan?
                    if (entry == null || !entry.isSelected) {
                        self.getBillingViewModel().purchase()
                        return
                    }
                } else {
                    val entry = F_2.H(2, availability) as SubscriptionPlan?
                    if (entry == null || !entry.isSelected) {
                        self.getBillingViewModel().purchase()
                        return
                    }
                }
                if (stringValue == "V1" || stringValue == "V2" || stringValue == "V3") {
                    if (i4.b_2.D(self)) {
                        val intent = Intent(self, OfferAnnualPlanActivity::class.java)
                        intent.putExtra("is_onboarding_flow", false)
                        intent.putExtra("PROMOTION_NOTIFY_KEY", false)
                        self.startActivityForResult(intent, self.offerAnnualPlanRequestCode)
                        return
                    }
                }
                self.getBillingViewModel().purchase()
                return
            }
            24 -> { (target as EvroTixPlanOverviewActivity).onActionClick(); return }
            // Kind 25 sets result code 10 before leaving through back navigation.
            25 -> {
                val self = target as PlannerResumeActivity
                self.setResult(10)
                self.onBackPressed()
                return
            }
            // Kind 26 opens a fixed web address with a VIEW intent and finishes the update screen.
            26 -> {
                val intent = Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.gymWorkoutPlan"))
                val self = target as UpdateRatingActivity
                self.startActivity(intent)
                self.finish()
                return
            }
            else -> { (target as Function0<*>).invoke(); return }
        }
    }

    /**
     * Writes the stream to a cache file named with isTemp true, copying 1 KiB at a time until read
     * returns -1. use closes both streams even when a read or write throws.
     */
    @Throws(IOException::class)
    fun writeCacheFile(url: String, stream: InputStream, fileExtension: a_2): File {
        val name = cacheFileName(url, fileExtension, true)
        val file = File(getCacheDirectory(), name)
        stream.use { input ->
            FileOutputStream(file).use { output: FileOutputStream ->
                val buffer = ByteArray(1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) { break }
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }
        return file
    }

    /**
     * Keeps the insets on the app bar only when it fits system windows, otherwise null. On a
     * change it stores them in field i, enables drawing only when H is set and topInset is
     * positive, and requests layout. The insets passed in are returned unchanged either way.
     */
    override fun y(view: View, insets: I0_2): I0_2 {
        val appBarLayout = target as AppBarLayout
        val viewCompatMap: WeakHashMap<*, *> = X_2.a
        var newInsets: I0_2? = insets
        val flag = appBarLayout.fitsSystemWindows
        if (!flag) { newInsets = null }
        val flag2 = Objects.equals(appBarLayout.i, newInsets)
        if (!flag2) {
            appBarLayout.i = newInsets
            val willNotDraw: Boolean = if (appBarLayout.H != null) { appBarLayout.topInset > 0 } else false
            appBarLayout.setWillNotDraw(willNotDraw.not())
            appBarLayout.requestLayout()
        }
        return insets
    }

    override fun refreshWorkoutDayCount(workoutInfoModel: WorkoutInfoModel) {
        // Count and time are recomputed from the workout day's exercises.
        (target as EvroTixActivity).viewModel.updateWorkoutInfo(workoutInfoModel)
    }

    /**
     * Stores the expanded position on the activity's adapter, then calls its u.
     */
    override fun setSelectedIndex(index: Int) {
        val adapter = (target as EvroTixActivity).adapter
        adapter.expandedPosition = index
        adapter.u()
    }
}
