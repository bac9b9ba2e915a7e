/*
 * Routes many unrelated callbacks through one class. The integer kind, fixed at construction,
 * decides what target holds, and each method casts target to the type it needs. A method whose
 * cast does not match the current target throws ClassCastException. onCtaClick forwards to
 * onAction, which switches on kind to drive purchase, renewal, paging and result flows across
 * several screens. Other methods treat target as a recycling deque, a list of waiting
 * continuations, a class loader, a WebView provider factory, or a handler that fetches and caches
 * Lottie compositions.
 */
package app.dispatch3

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.EdgeEffect
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.EventTracker
import app.catalog.CatalogLoader
import app.chart.ChartValueFormatter2
import app.classes.ClassReference
import app.collection.NodeStack
import app.density.AppComponent
import androidx.compose.ui.unit.Density
import androidx.core.widget.EdgeEffectCompat
import app.editor.ResultListener
import app.errors.ExceptionFactory
import app.graphics.ActivitiesFragment
import app.graphics.CollectionUtilsKt
import app.graphics.ColorProvider
import app.holder3.TypedHolder
import app.loader.ModelLoader
import app.loader.ModelLoaderFactory
import app.loader.ModelLoaderRegistry
import app.log.ControlClickListener
import app.lookup.LoadRequest
import app.model2.SubscriptionPlanModel
import navigation.NavigationCallback
import app.navigation.NavigationListener
import app.observer.LiveDataObserver
import app.pager.PagerAccessibilityHelper
import app.path.Node
import app.picker.DoublePickerCallback
import app.request.ObserverLambda
import com.airbnb.lottie.LottieResult
import app.task2.DeleteSeriesTutorialEvent
import app.tasks.ActivityComponent
import app.text.TextHolder
import app.ui.actions.OfferBottomSheet
import app.ui.actions.RenewalCallbacks
import app.lifetime.AnnualPlanFragment
import com.google.android.material.datepicker.FetchClient
import com.google.common.util.concurrent.DimenUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.itextpdf.kernel.xmp.properties.XMPProperty
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.CustomPlanInfoActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.PlannerResumeActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui.UpdateModuleActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui.UpdateRatingActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizablePromotionActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalV2Activity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.OfferAnnualPlanActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.PremiumBenefitsActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.dialogs.premium.PurchaseFaqActivity
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import java.util.zip.ZipInputStream
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

/**
 * Shared holder whose behaviour is chosen by [kind]; the object it works on is kept in [target].
 */
class ActionDispatcher(@JvmField var target: Any?, @JvmField val kind: Int) :
    ModelLoaderFactory, NavigationCallback, NavigationListener, XMPProperty,
    LiveDataObserver, ColorProvider, ChartValueFormatter2, ResultListener, CompCtaButtonDefault.CtaClickListener {

    /**
     * The flag is not read, and target stays null until a caller assigns it.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)
    /**
     * Each of these constructors pairs a target type with a fixed kind: a remote config gets 3, a
     * class loader 20, a handler 0 (the fetch client is not stored), and a new EdgeEffect 13.
     */
    constructor(firebaseRemoteConfig: FirebaseRemoteConfig) : this(firebaseRemoteConfig, 3)
    constructor(classLoader: ClassLoader) : this(classLoader, 20)
    constructor(handler: MultiTypeHandler, fetchClient: FetchClient) : this(handler, 0)
    constructor(context: Context) : this(EdgeEffect(context), 13)

    /**
     * Builds target from kind alone, so later casts find the type they expect.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            // Kind 4 gets a NodeStack backed by 16 empty slots; resumeAll and cancelRequests cast
            // to this type.
            4 -> target = NodeStack(arrayOfNulls<ObserverLambda>(16))
            // Kind 15 gets an empty deque, which recycle fills with cleared items.
            15 -> target = ArrayDeque<Any?>(0)
            else -> target = TypedHolder(25)
        }
    }

    // Moves the pager one page back when user input is enabled.
    override fun perform(view: View): Boolean {
        // The index is taken from the view that was passed in, but the page change is applied to
        // the helper's own pager, so both should refer to the same pager.
        val previousItem = (view as ViewPager2).currentItem - 1
        val viewPager = (target as PagerAccessibilityHelper).viewPager
        // When user input is disabled nothing moves, yet the method still reports the action as
        // handled.
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(previousItem, true)
        }
        return true
    }

    /**
     * The size, component and density arguments are ignored; the result depends only on the
     * fragment held in target.
     */
    override fun create(size: Long, component: AppComponent, density: Density) =
        CollectionUtilsKt((target as ActivitiesFragment))


    /**
     * The registry is not consulted; the loader is built over the TypedHolder created by the
     * kind-only constructor.
     */
    override fun build(registry: ModelLoaderRegistry): ModelLoader =
        CatalogLoader((target as TypedHolder))


    /**
     * Returns null when the class cannot be loaded through the held ClassLoader, rather than
     * throwing.
     */
    fun loadClass(request: LoadRequest): ClassReference? {
        val classId = request.classId
        // Nested names use '$' for runtime lookup. For example, a relative name "Outer.Inner" in
        // package "a.b" becomes "a.b.Outer$Inner".
        val relativeName = classId.relativeName.asString().replace('.', '$')
        val packageName = classId.packageName
        // In the root package there is no prefix, so only "Outer$Inner" is looked up.
        val className = if (!packageName.isRoot()) packageName.asString() + "." + relativeName else relativeName
        val loadedClass = DimenUtils.tryLoadClass(target as ClassLoader, className)
        return if (loadedClass != null) ClassReference(loadedClass) else null
    }


    /**
     * The index is ignored, so every position yields the same node held in target.
     */
    override fun get(index: Int): Node =
        target as Node


    /**
     * Resumes every waiting continuation with Unit, in stack order, and then empties the stack.
     */
    fun resumeAll() {
        val nodeStack = target as NodeStack<*>
        var i = 0
        // With 3 entries, last is 2 and items 0, 1 and 2 are resumed. With none, last is -1 and
        // the loop is skipped.
        val last = nodeStack.size - 1
        if (last >= 0) {
            while (true) {
                (nodeStack.items[i] as ObserverLambda).continuation
                    .resumeWith(Result.success(Unit))
                if (i == last) {
                    break
                }
                i++
            }
        }
        // Clearing after the loop drops the resumed entries so that none is resumed twice by a
        // later call.
        nodeStack.clear()
    }

    fun cancelRequests(cause: CancellationException) {
        val nodeStack = target as NodeStack<*>
        val size = nodeStack.size
        // Continuations are first copied into a fixed array so the cancel loop walks a snapshot,
        // even if cancelling changes the stack.
        val continuations = arrayOfNulls<ActivityComponent>(size)
        for (i in 0 until size) {
            continuations[i] = (nodeStack.items[i] as ObserverLambda).continuation
        }
        for (i in 0 until size) {
            continuations[i]!!.cancel(cause)
        }
        // Cancelling is expected to have emptied the stack. If any entry remains, this throws
        // IllegalStateException with the given message.
        check(nodeStack.isEmpty()) { "uncancelled requests present" }
    }

    override fun getSupportedFeatures2(): Array<String> {
        // These three methods forward to the WebView provider factory held in target.
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun getStatics(): StaticsBoundaryInterface? {
        // The factory's result is wrapped as the requested boundary interface type before it is
        // returned.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        )
    }

    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface? {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        )
    }

    /**
     * Synchronized on this dispatcher, so concurrent recycles do not interleave their deque
     * updates.
     */
    @Synchronized
    fun recycle(item: DoublePickerCallback) {
        // References are cleared before pooling so a reused item carries no data from its last
        // use.
        item.buffer = null
        item.state = null
        (target as ArrayDeque<Any?>).offer(item)
    }

    override fun onResult(
        id: String,
        exerciseModelList: ArrayList<Any?>,
        timestamp: Long
    ) {
        val activity = target as EvroTixActivity
        // The list is cast unchecked to selectable exercises, so a wrong element type only fails
        // later, when an element is read.
        activity.viewModel.finishWorkout(id, exerciseModelList as ArrayList<workoutcards.ExerciseSelection.SelectableExercise>, timestamp)
        // The same event name is logged to both trackers after the workout is finished.
        activity.registerFirebaseEvents.track("click_mark_as_done")
        activity.registerMetaEvents.registerSimpleEvent("click_mark_as_done")
    }

    override fun onCtaClick() = onAction()

    fun onAction() {
        when (kind) {
            // A purchase starts only when product details have loaded. Otherwise the click does
            // nothing.
            6 -> (target as CustomizablePromotionActivity).let { a -> a.productDetails?.let { a.purchaseHelper.launchForPurchase(a, it.productId) } }
            7 -> {
                val activity = target as CustomizableRenewalActivity
                activity.startActivity(Intent(activity, PurchaseFaqActivity::class.java))
            }
            8 -> {
                val act = target as CustomizableRenewalV2Activity
                val promotionModel = act.promotionModel
                val callbacks = RenewalCallbacks(act)
                val sheet = OfferBottomSheet()
                val arguments = Bundle()
                // The sheet gets the promotion through its arguments bundle, and clicks go back
                // through the renewal callbacks. It is shown with an empty tag.
                arguments.putParcelable("promotion_model", promotionModel)
                sheet.arguments = arguments
                sheet.onClickListener = callbacks
                sheet.show(act.supportFragmentManager, (""))
            }
            9 -> {
                val acti = target as OfferAnnualPlanActivity
                val firstOrNull = acti.viewModel.availablePlans.getOrNull(0)
                // The first available plan is selected and acted on only if one exists, but the
                // click events are logged either way.
                if (firstOrNull != null) {
                    acti.viewModel.selectPlan(firstOrNull)
                    acti.viewModel.onActionClick()
                }
                acti.registerFirebaseEvents.registerSimpleEvent("cta_purchase_annual_offer_screen")
                acti.registerMetaEvents.registerSimpleEvent("cta_purchase_annual_offer_screen")
            }
            10 -> (target as OfferBottomSheet).viewModel.onActionClick()
            11 -> {
                val act = target as PremiumBenefitsActivity
                // -1 is Activity.RESULT_OK, which reports success to the caller before the screen
                // closes.
                act.setResult(-1)
                act.finish()
            }
            16 -> (target as AnnualPlanFragment).viewModel.onActionClick()
            26 -> (target as CustomPlanInfoActivity).onActionClick()
            28 -> {
                val act = (target as PlannerResumeActivity)
                // Result code 11 is set before the back press so the caller receives it when this
                // screen finishes.
                act.setResult(11)
                act.onBackPressed()
            }
            else -> {
                // Every kind not listed above lands here and casts target to UpdateModuleActivity.
                val act = target as UpdateModuleActivity
                val viewPager = act.binding.viewPager2
                val i = viewPager.currentItem + 1
                val adapter = viewPager.adapter
                // With no adapter the count is 0, so the rating screen always opens.
                val itemCount = adapter?.itemCount ?: 0
                // Example: with page 2 of 4 shown, i is 3 and the pager advances. On page 3, i is
                // 4, so the rating screen opens and this activity finishes.
                if (i < itemCount) {
                    viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                } else {
                    act.startActivity(Intent(act, UpdateRatingActivity::class.java))
                    act.finish()
                }
            }
        }

    }

    override fun toString(): String {
        when (kind) {
            // Only kind 14 reports its held text; every other kind uses the default description.
            14 -> return (target as TextHolder).text

            else -> return super.toString()
        }
    }

    @Throws(IOException::class)
    fun fetchComposition(
        context: Context,
        url: String?,
        inputStream: InputStream,
        mimeType: String?,
        cacheKey: String?
    ): LottieResult<*> {
        // A null MIME type counts as JSON, so the url suffix alone then decides ZIP versus JSON.
        val contentType = mimeType ?: ("application/json")
        val handler = target as MultiTypeHandler
        val fileExtension: ExerciseAdapterFactory
        val compositionResult: LottieResult<*>

        // ZIP is chosen when the MIME type names a zip type or the path before any '?' ends in
        // ".lottie". For example, "anim.lottie?v=2" is checked as "anim.lottie". For non-zip MIME
        // types, url must not be null, or !! throws.
        if (!contentType.contains(("application/zip")) &&
            !contentType.contains(("application/x-zip")) &&
            !contentType.contains(("application/x-zip-compressed")) &&
            !url!!.split(Regex("\\?"))[0].endsWith((".lottie"))
        ) {
            ControlClickListener.debug()
            fileExtension = ExerciseAdapterFactory.JSON
            // With cacheKey set, the stream is first written to a cache file under url and parsed from
            // that file. Without it, the stream is parsed directly and no cache key is passed.
            compositionResult = if (cacheKey != null) {
                val writeCacheFile = handler.writeCacheFile(url, inputStream, fileExtension)
                DeleteSeriesTutorialEvent.fromJsonStream(FileInputStream(writeCacheFile.absolutePath), url)
            } else {
                DeleteSeriesTutorialEvent.fromJsonStream(inputStream, null)
            }
        } else {
            ControlClickListener.debug()
            fileExtension = ExerciseAdapterFactory.ZIP
            compositionResult = if (cacheKey != null) {
                // In the ZIP branch url may be null only when no cacheKey is given; with caching,
                // !! throws on a null url.
                val writeCacheFile = handler.writeCacheFile(url!!, inputStream, fileExtension)
                DeleteSeriesTutorialEvent.fromZipStream(context, ZipInputStream(FileInputStream(writeCacheFile)), url)
            } else {
                DeleteSeriesTutorialEvent.fromZipStream(context, ZipInputStream(inputStream), null)
            }
        }

        // Renaming happens only after a successful parse, so a failed parse leaves no renamed
        // cache file behind.
        if (cacheKey != null && compositionResult.value != null) {
            val cacheFileName = MultiTypeHandler.cacheFileName(url!!, fileExtension, true)
            val tempFile = File(handler.getCacheDirectory(), cacheFileName)
            // The new name removes every ".temp" found anywhere in the absolute path, not just the
            // suffix.
            val renamedFile = File(tempFile.absolutePath.replace((".temp"), ("")))
            val renamed = tempFile.renameTo(renamedFile)
            ControlClickListener.debug()
            // A failed rename only logs a warning, and the parsed composition is still returned.
            if (!renamed) {
                ControlClickListener.warning(
                    "Unable to rename cache file " + tempFile.absolutePath + " to " + renamedFile.absolutePath + "."
                )
            }
        }
        return compositionResult
    }

    companion object {
        @JvmStatic
        fun requireEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw ExceptionFactory.create(iterator)
            }
        }

        @JvmStatic
        fun getEdgeDistance(edgeEffect: EdgeEffect?): Float {
            // Below API 31 the distance is always 0. From API 31 on, a null edgeEffect throws on
            // !!.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) EdgeEffectCompat.getDistance(edgeEffect!!) else 0f
        }

        @JvmStatic
        fun onEdgePull(edgeEffect: EdgeEffect?, deltaDistance: Float, displacement: Float): Float {
            // From API 31 on, the return value is the distance the effect actually consumed.
            // Earlier versions apply the pull and report all of deltaDistance as consumed; for
            // example, 0.1 returns 0.1.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                EdgeEffectCompat.onPullDistance(edgeEffect!!, deltaDistance, displacement)
            } else {
                edgeEffect!!.onPull(deltaDistance, displacement)
                deltaDistance
            }
        }
    }
}
