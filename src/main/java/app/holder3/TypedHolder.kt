/*
 * Wraps one untyped value together with an integer kind, so that a single class can serve many
 * callback and adapter interfaces. Each constructor fixes kind and stores a value of one
 * particular type. Each method casts value back to the type it expects, so a method only works on
 * an instance built by the matching constructor and otherwise fails with a ClassCastException.
 * Only handleAction reads kind. Mutable state lives inside value itself, such as the scope set
 * filled by addScopes or the override map that convertFrames reads and rewrites across batches.
 */
package app.holder3

import android.app.Activity
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.Toolbar

import actions.WindowSource
import analytics.AnalyticsTracker as FirebaseEventsLogger
import batch.BatchResult
import billing.BillingListener
import billing.BillingManager
import callbacks.CompositeCallback
import app.catalog.CatalogProvider
import combine.PairProvider
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.TaskCompletionSource
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.LoginEmailActivity
import com.galdeVik.pedro.gymWorkoutPlan.purchase.ui.activity.PremiumDisableActivity
import composite.TripleProvider
import compat.ContentHelper
import contentcompat.ContentBuilder
import contentcompat.ContentPayload
import contentcompat.MenuProvider
import datasource.DataSource
import app.equipment.ActionDispatcher
import dispatch.ActionDispatcherHost
import encoding.Encodings
import fidoapi.FidoApiClient
import fidoapi.ResultCallback
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import input.ItemBatch
import items.ItemOverride
import items.ItemSnapshot
import items.ItemState
import keyparams.KeyParameters
import app.auth3.CreateAccountFormState2
import app.auth3.CreateAccountState
import menu.MenuModel
import menu.ToolbarMenuOwner
import modelloader.LoaderHost
import modelloader.ModelLoader
import modelloader.ModelLoaderFactory
import modelloader.ModelLoaderRegistry
import modelloader.ResourceModelLoader
import modelloader.SizedCache
import navigation.NavigationCallback
import position.PositionMapper
import provider.CachedProvider
import provider.Provider
import providers.KindProvider
import recycler.ItemLayoutParams
import recycler.LayoutManager
import recycler.ViewOffsets
import session.SessionHandle
import sparse.SparseMap
import tracing.Tracing
import transport.WearableChannel
import transport.WearableManager
import wearable.WearableRequest

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.Lock

class TypedHolder :
    ToolbarMenuOwner, Provider, NavigationCallback, PurchasesResponseListener, DataSource,
    SessionHandle, WindowSource, ViewOffsets, RemoteCall<Any, Any>, ContentBuilder, ModelLoaderFactory,
    LoaderHost {

    /**
     * Chooses the branch in handleAction. Constructors set it, for example 12 for the key
     * constructor, 13 for credential options and 6 for a Lock.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the wrapped object, whose runtime type depends on the constructor. Methods cast it
     * without checking, so it must match the method being called.
     */
    @JvmField
    val value: Any?

    constructor(params: KeyParameters?, keys: Array<ByteArray?>) {
        kind = 12
        // The order of checks decides which error is raised: a null params is reported before any
        // null key, and null keys are reported before any size mismatch.
        if (params == null) {
            throw NullPointerException("params == null")
        }
        for (i in keys.indices) {
            if (keys[i] == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        // Example: with keyCount 2 and keySize 32, keys must be exactly two non-null arrays of 32
        // bytes each. Three arrays fail here, and a single 31-byte array fails in the next loop.
        if (keys.size != params.keyCount) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (i in keys.indices) {
            // The non-null assertion cannot fail, because the first loop already rejected null
            // entries.
            if (keys[i]!!.size != params.keySize) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        value = com.bumptech.glide.e_2.e(keys)
    }

    /**
     * Adds one Scope to the HashSet held by a kind 19 holder. It uses the type's field c for
     * access type 0 and field d for access type 1.
     */
    fun addScopes(type: DataType, accessType: Int) {
        var scopeType = accessType
        if(scopeType !=0){
            if(scopeType ==1) scopeType =1
        }
        // Any access type other than 0 or 1 fails here with IllegalArgumentException, before the
        // set is touched.
        Preconditions.checkArgument(scopeType ==0 || scopeType ==1, "valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE")
        val readScope = type.c
        // Because this is a set, adding the same scope twice leaves a single entry.
        val hs = value as HashSet<Scope>
        if(scopeType ==0){
            // A null scope string adds nothing and raises no error.
            if(readScope!=null) hs.add(Scope(readScope))
        } else if(scopeType ==1){
            val writeScope = type.d
            if(writeScope!=null) hs.add(Scope(writeScope))
        }
    }

    fun hideKeyboard() {
        // A null value makes this a no-op. Otherwise the window token of the wrapped View is used
        // to hide the soft keyboard.
        val view = value as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun handleAction(){
        // Kind 4 forwards to a dispatcher host's view model and kind 8 handles the premium
        // screen's call to action. Every other kind is treated as the login email screen.
        when (kind) {
            4 -> {
                (value as ActionDispatcherHost).getViewModel().emitFirstSelected()

            }
            8 -> {
                val activity = value as PremiumDisableActivity
                (activity.registerFirebaseEvents as FirebaseEventsLogger).logEvent("cta_purchase_premium_disabled_screen")
                activity.registerMetaEvents.logEvent("cta_purchase_premium_disabled_screen")

                activity.startActivity(Intent("landingPage1Activity.intent.action.Launch"))
                // Finishing after starting the launch intent takes the premium screen off the back
                // stack, so Back does not return to it.
                activity.finish()
            }
            else -> {
                // Any kind other than 4 or 8 lands here, so a holder wrapping anything else fails
                // on this cast.
                val activity = value as LoginEmailActivity

                val binding = activity.binding
                val view = binding.root

                // The keyboard is hidden before the submit, using the root view's window token.
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)


                // The login is sent only when the email and password are valid and none is running.
                activity.viewModel.onLoginSubmit()
            }
        }
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any, result: Any) {
        // The outcome reaches the TaskCompletionSource through ResultCallback. value is the
        // PublicKeyCredentialCreationOptions stored by the kind 13 constructor.
        val fidoClient = client as zzp
        val taskCompletionSource = result as TaskCompletionSource<*>
        val callback = ResultCallback(taskCompletionSource)
        (fidoClient.getService() as zzs).zzc(callback, value as PublicKeyCredentialCreationOptions)
    }

    override fun build(): ContentPayload {
        // Builds the platform ContentInfo from the kind 16 builder, then wraps it in
        // ActionDispatcher and ContentPayload. The setters below must run before this to take
        // effect.
        return ContentPayload((value as ContentInfo.Builder).build().let(::ActionDispatcher))
    }

    override fun close() {
        (value as ContentProviderClient?)?.release()
    }

    /**
     * Turns each item of the batch into an ItemSnapshot keyed by id. Each snapshot pairs the
     * current state with the override remembered from the previous batch for the same id, and the
     * remembered override is then updated for the next call.
     */
    fun convertFrames(batch: ItemBatch, mapper: PositionMapper): BatchResult {
        val size = (batch.items as ArrayList<*>).size
        val layerMapStateBuilder = SparseMap(size)
        val items = batch.items
        val count = items.size
        for (index in 0 until count) {
            val orig = items[index] as ItemState
            // The override map lives in value and persists between calls, so successive batches
            // must go through the same holder, in order.
            val overrides = value as SparseMap
            val clone = overrides.get(orig.id) as ItemOverride?
            val cloneTime: Long
            val clonePosition: Long
            val cloneIsResizeByUser: Boolean
            // Without a previous override, the snapshot's second time and position repeat the
            // current ones and the flag is false.
            if (clone == null) {
                cloneTime = orig.time
                clonePosition = orig.position
                cloneIsResizeByUser = false
            } else {
                // A stored override keeps a screen position, which mapper converts here. Its time
                // and pressed flag are used as stored.
                clonePosition = mapper.map(clone.screenPosition)
                cloneTime = clone.time
                cloneIsResizeByUser = clone.pressed
            }
            val constraints = ItemSnapshot(orig.id, orig.time, orig.position, orig.pressed, orig.pressure, cloneTime, clonePosition, cloneIsResizeByUser, orig.type, orig.history, orig.scrollDelta, orig.originalPosition)
            layerMapStateBuilder.put(orig.id, constraints)
            // Example: an item pressed in batch one is stored. In batch two its snapshot carries
            // batch one's values, and if it is no longer pressed its entry is removed, so a third
            // batch treats it as having no history.
            if(orig.pressed) overrides.put(orig.id, ItemOverride(orig.time, orig.screenPosition, orig.pressed)) else overrides.remove(orig.id)
        }
        return BatchResult(layerMapStateBuilder, batch)
    }

    override fun createModelLoader(registry: ModelLoaderRegistry): ModelLoader {
        return  ResourceModelLoader(0, (value as AssetManager), this@TypedHolder)
    }

    /**
     * The non-null assertion means an index with no child throws NullPointerException instead of
     * returning null.
     */
    override fun findViewById(index: Int): View = (value as LayoutManager).getChildAt(index)!!


    override fun getActivity(): Activity = value as Activity

    override fun getBottomInset(view: View): Int {
        val params = view.layoutParams as ItemLayoutParams
        // Adds the margin below the decorated bottom. For example, a decorated bottom of 400 and a
        // margin of 8 give 408.
        return params.bottomMargin + (value as LayoutManager).getDecoratedBottom(view)
    }


    override fun getData(): Any? = (value as CatalogProvider).context


    override fun getTopInset(view: View): Int {
        val params = (view.layoutParams as ItemLayoutParams)
        // Mirrors getBottomInset: a decorated top of 100 and a margin of 8 give 92.
        return (value as LayoutManager).getDecoratedTop(view) - params.topMargin
    }



    override fun getVisibleCount(): Int {
        val layoutManager = value as LayoutManager
        return layoutManager.getPaddingTop()
    }

    override fun getVisibleHeight(): Int {
        val layoutManager = value as LayoutManager
        // Height minus bottom padding. For example, 800 and 16 give 784.
        return layoutManager.height - layoutManager.getPaddingBottom()
    }

    override fun lock() {
        (value as Lock).lock()
    }

    override fun unlock() {
        (value as Lock).unlock()
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: List<Purchase>) {
        Log.d("TAG_lifetime", "onQueryPurchasesResponse: billingResult ${billingResult.responseCode}")
        Log.d("TAG_lifetime", "onQueryPurchasesResponse: purchasesList $purchasesList")
        val responseCode = billingResult.responseCode
        val billingManager = value as BillingManager

        // Only response code OK hands the purchases to the manager. Any other code goes to the
        // listener's onBillingError, and a null listener drops the error.
        if (responseCode == BillingResponseCode.OK) {
            Log.d("TAG_lifetime", "onQueryPurchasesResponse: OK")
            billingManager.handlePurchases(purchasesList)
        } else {
            (billingManager.listener as BillingListener?)?.onBillingError(billingResult)
        }
    }

    override fun queryProvider(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        // Returns null both when no client was acquired and when the remote call fails, so the
        // result alone does not tell the two cases apart.
        val client = value as ContentProviderClient? ?: return null
        return try {
            // The selection is fixed to a single placeholder, so selectionArgs supplies its one
            // value. Sort order and cancellation signal are null.
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun setExtras(bundle: Bundle) {
        (value as ContentInfo.Builder).let {
            ContentHelper.setExtras(it, bundle)
        }
    }

    override fun setSource(source: Int) {
        (value as ContentInfo.Builder).let {
            ContentHelper.setSource(it, source)
        }
    }

    override fun setUri(uri: Uri) {
        (value as ContentInfo.Builder).let {
            ContentHelper.setLinkUri(it, uri)
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        (value as Activity).startActivityForResult(intent, requestCode)
    }


    /**
     * Builds the request path, appending [bytes] as an encoded query when present,
     * and passes it to the channel while holding the channel's lock.
     */
    fun sendRequest(request: WearableRequest?, bytes: ByteArray?) {
        // Both the normal exit and the exception path end by asserting that Tracing.impl is
        // present.
        Tracing.startTask()
        try {
            val path = StringBuilder().apply {
                append("/")
                // Example: a typePath of p gives /p?<base64 of bytes> when bytes is present, and
                // just /p when bytes is null.
                append((value as WearableManager).requestType.typePath)
                bytes?.let {
                    // receivedMessage is set only when bytes is non-null, and before the request
                    // is sent.
                    value.receivedMessage = true
                    append("?${Encodings.base64.encode(it)}")
                }
            }.toString()
            // Sending under the channel's own lock serializes this request with other code that
            // synchronizes on the same object.
            synchronized((value as WearableManager).channel.lock) {
                WearableChannel.sendActionRequest(value.channel, request, path)
            }
        } catch (e: Throwable) {
            try {
                // the tracer must be present to end the task
                Tracing.impl!!
            } catch (e1: Throwable) {
                // A missing tracer is attached as suppressed, so the original exception e is the
                // one that propagates.
                e.addSuppressed(e1)
            }
            throw e
        }
        Tracing.impl!!
    }

    constructor(value: Any?, kind: Int) {
        // Stores any value under a caller-chosen kind. The caller must make the value's type match
        // the methods later called.
        this.kind = kind
        this.value = value
    }

    constructor(client: FidoApiClient, options: PublicKeyCredentialCreationOptions) {
        kind = 13
        // client is not stored. Only the options are kept, for accept to send.
        value = options
    }

    // Chains cached providers that all build on a holder of the catalog.
    constructor(catalog: CatalogProvider) {
        kind = 3
        // Every provider shares this kind 2 holder of the catalog, whose getData returns the
        // catalog's context.
        val holder = TypedHolder(catalog, 2)
        val provider = CachedProvider.wrap(KindProvider(holder, 1))
        val provider1 = CachedProvider.wrap(PairProvider(holder, provider))
        val provider3 = CachedProvider.wrap(KindProvider(holder, 0))
        val provider4 = CachedProvider.wrap(TripleProvider(provider1, provider3, holder, 14))
        // Only the outermost cached CompositeCallback is kept, and the inner providers are
        // reachable only through it.
        value = CachedProvider.wrap(CompositeCallback(provider4, 29))
    }

    constructor(lock: Lock) {
        kind = 6
        value = lock
    }

    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        kind = 17
        value = GestureDetector(context, listener, null)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 19 gives an empty scope set for addScopes, and kind 25 gives a SizedCache built
        // with 500L. Any other kind gives a SparseMap, such as the override map that convertFrames
        // uses.
        when (kind) {
            19 -> value = HashSet<Scope>()
            25 -> value = SizedCache(500L)
            else -> value = SparseMap(null)
        }
    }

    constructor(context: Context, uri: Uri) {
        kind = 9
        // The client can be null. Both close and queryProvider tolerate that, and a non-null
        // client is released only through close.
        value = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(data: ClipData, source: Int) {
        kind = 16
        // The builder stored here is what the setters modify and what build consumes.
        value = ContentHelper.createBuilder(data, source)
    }

    constructor(activity: Activity) {
        kind = 7
        value = activity
    }

    override fun createAssetFetcher(manager: AssetManager, assetPath: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.j_2(manager, assetPath, 1)
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        // Always reports the item as not handled.
        return false
    }

    override fun dispatchMenu(menu: MenuModel) {
        val toolbar = value as Toolbar
        // Menu providers are skipped while the overflow menu is showing.
        if (!toolbar.isOverflowMenuShowing()) {
            toolbar.invalidateMenu()
        }
    }

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): TypedHolder {
            // Wraps the collection info under kind 23, with hierarchical fixed to false.
            return TypedHolder(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 23)
        }
    }
}
