/*
 * Routes callbacks from many unrelated interfaces to one object: each constructor stores a
 * delegate and a numeric type, and each method casts the delegate to the type that method expects.
 * A method may only be called on an instance whose delegate matches; any other pairing throws
 * ClassCastException. toString, q0 and v pick their behaviour by type, while the other methods
 * rely on the delegate alone. The delegate is the only shared state, and only the type 0x13
 * constructor replaces it after construction.
 */
package app.equipment

import B.m0_2
import Ee.p_2
import Ee.u_2
import Ee.v
import Ee.z_2
import Ff.H_2
import He.J_2
import He.K_2
import He.L_2
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.CreateAccountWithEmailActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.RecoverEmailActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.ArrayList
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.types.y_2
import pickerstate.ConfirmButtonState
import pickerstate.SelectionConfirmed
import pickerstate.SelectionError
import app.holder3.W0_2
import u2.U_2
import u2.V_2
import u2.u0_2
import ye.G_2
import ye.I_2
import ye.M_2
import ye.O
import ye.b0_2
import ye.e0_2
import ye.h0_2
import z3.A_2
import z3.B_2
import z3.q_2
import z3.r_2
import z3.w_2
import z3.x_2
import z3.a_2

// Shared implementation of several callbacks; [type] selects the role an instance plays.
open class ActionDispatcher(
    @JvmField var delegate: Any?,
    @JvmField val type: Int
    ) : N8.b_2, BillingClientStateListener, u1.a_2, u0_2, u_2, y1.e_2, Ee.n_2, r_2, a_2,
    u3.c_2, A_2, ListUpdateCallback {
    /**
     * Type 18 holds the container that G and d pass to every descriptor object they build.
     */
    constructor(container: G_2) : this(container, 18)

    /**
     * createFromContext chooses the delegate: type 0xb gets an A3.d_2 built from the context, and
     * every other type gets the ConnectivityManager.
     */
    constructor(context: Context, type: Int) : this(createFromContext(context, type), type)

    /**
     * Type 0x19 keeps the list as a flat array of alternating keys and values, which toString
     * reads back in pairs.
     */
    constructor(value: m0_2) : this(value.b.toTypedArray<String>(), 0x19)

    /**
     * From API R the delegate is a y1.A_2 holding the view; below R it is a W0_2. Both use type
     * 0xe.
     */
    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            y1.A_2(view, 18).also { it.c = view }
        } else {
            W0_2(view, 18)
        },
        0xe
    )

    constructor(value: WindowInsetsController) : this(
        y1.A_2(null, 18).also { it.d = value },
        0xe
    )

    /**
     * For 0x13 the delegate needs `this`, which cannot be passed to the primary constructor. The
     * delegate therefore starts as createForType's null and is set here: k_2 from API O, j_2
     * below.
     */
    constructor(type: Int) : this(createForType(type), type) {
        if (type == 0x13) {
            delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) z1.k_2(this) else z1.j_2(this)
        }
    }

    /**
     * Type 4. The client may be null when no provider matches the uri; close and u both allow for
     * that.
     */
    constructor(context: Context, uri: Uri) : this(
        context.contentResolver.acquireUnstableContentProviderClient(uri),
        4
    )

    constructor(value: ContentInfo) : this(value, 0xc)

    /**
     * These ContentInfo accessors hold only for type 0xc.
     */
    override fun D(): Int = (delegate as ContentInfo).flags
    override fun E(): ContentInfo = delegate as ContentInfo
    override fun getSource(): Int = (delegate as ContentInfo).source
    override fun F(i: Int): View? = (delegate as U_2).v(i)
    open fun addExtraData(id: Int, info: z1.i_2, key: String, arguments: Bundle) {
    }

    override fun c(): ClipData? = (delegate as ContentInfo).clip
    override fun n(): Int = (delegate as U_2).J()
    /**
     * These builder-style methods ignore their argument and return this, so a chain of calls ends
     * at build, which returns the delegate.
     */
    override fun a(visibility: p_2): u_2 = this
    override fun y(additionalAnnotations: Fe.h_2): u_2 = this
    override fun p(kind: Ee.c_2): u_2 = this

    /**
     * Every descriptor passed to G, b, B or t is wrapped in the same I_2 together with the type 18
     * container.
     */
    override fun G(descriptor: v, data: Any?): Any? {
        val container = delegate as G_2
        return I_2(container, descriptor)
    }

    override fun b(descriptor: K_2, data: Any?): Any? = G(descriptor, data)

    override fun B(descriptor: L_2, data: Any?): Any? = G(descriptor, data)

    override fun t(descriptor: He.i_2, data: Any?): Any? = G(descriptor, data)

    override fun d(descriptor: J_2, data: Any?): Any? {
        // Counts how many of G and H are non-null (0 to 2). Together with descriptor.i this picks
        // one of six classes, e.g. i true with both set gives O, and i false with neither gives
        // b0_2.
        val propertyKind = (if (descriptor.G != null) 1 else 0) +
                (if (descriptor.H != null) 1 else 0)
        val isVar = descriptor.i
        val container = delegate as G_2
        if (isVar) {
            when (propertyKind) {
                0 -> return ye.K_2(container, descriptor)
                1 -> return M_2(container, descriptor)
                2 -> return O(container, descriptor)
            }
        } else {
            when (propertyKind) {
                0 -> return b0_2(container, descriptor)
                1 -> return e0_2(container, descriptor)
                2 -> return h0_2(container, descriptor)
            }
        }
        throw H_2("Unsupported property: $descriptor")
    }

    override fun k(): u_2 = this
    override fun m(owner: Ee.f_2): u_2 = this
    override fun toString(): String {
        when (type) {
            // Type 0xc wraps the ContentInfo's own text in ContentInfoCompat{...}.
            0xc -> return "ContentInfoCompat{" + delegate as ContentInfo + "}"
            0x19 -> {
                // Pairs are printed one per line, e.g. ["a","1","b","2"] gives "a: 1\nb: 2\n".
                // Integer division means an odd trailing key is dropped.
                val keyValuePairs = delegate as Array<String>
                val builder = StringBuilder()
                var i = 0
                while (i < keyValuePairs.size / 2) {
                    builder.append(keyValuePairs[i*2])
                        .append(": ")
                        .append(keyValuePairs[i*2 + 1])
                        .append("\n")
                    i++
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }
    override fun s(): u_2 = this
    override fun z(): u_2 = this
    override fun build(): v = delegate as uf.c_2

    /**
     * Releases the client from the uri constructor. The safe call does nothing when no client was
     * acquired.
     */
    override fun close() {
        (delegate as ContentProviderClient?)?.release()
    }

    override fun onBillingServiceDisconnected() {
        Log.w("BillingManager", "Billing service disconnected.")
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only BillingResponseCode.OK reports true to the callback; any other code reports false.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) (delegate as Function1<Boolean, Unit>).invoke(true) else (delegate as Function1<Boolean, Unit>).invoke(false)
    }

    override fun r(): u_2 = this
    override fun A(assets: AssetManager, path: String): com.bumptech.glide.load.data.e_2 = com.bumptech.glide.load.data.j_2(assets, path,0)
    override fun x(uri: Uri?): com.bumptech.glide.load.data.e_2 = com.bumptech.glide.load.data.a_2(delegate as ContentResolver, uri, 1)
    override fun q(): u_2 = this
    override fun f(name: cf.f_2): u_2 = this
    override fun i(types: He.v): u_2 = this
    override fun l(modality: z_2): u_2 = this
    override fun e(parameters: List<*>): u_2 = this
    /**
     * Returns null when no client is held. Otherwise uri must be non-null, because of the !!
     * assertion. Rows are selected with "query = ?" bound to selectionArgs. A RemoteException is
     * logged and also yields null.
     */
    override fun u(uri: Uri?, projection: Array<out String>?, selectionArgs: Array<out String>?): Cursor? {
        return if (delegate != null) {
            try {
                (delegate as ContentProviderClient).query(uri!!, projection, "query = ?", selectionArgs, null, null)
            } catch (e: RemoteException) {
                Log.w("FontsProvider", "Unable to query the content provider", e)
                null
            }
        } else {
            null
        }
    }

    /**
     * The type 0xa pool is shared across threads, so polling happens under its lock. An empty pool
     * yields a fresh parser, so a caller always gets one.
     */
    open fun obtainParser(): x3.b_2 {
        val pool = delegate as ArrayDeque<x3.b_2>
        val parser = synchronized(pool) {
            pool.poll()
        }
        return parser ?: x3.b_2()
    }

    open fun releaseParser(parser: x3.b_2) {
        val pool = delegate as ArrayDeque<x3.b_2>
        synchronized(pool) {
            // Keeps at most 10 parsers for reuse
            if (pool.size < 10) {
                pool.offer(parser)
            }
        }
    }

    /**
     * onRangeInserted and onRangeRemoved pass the range unchanged to the u2.L_2 delegate's A and
     * B.
     */
    open fun onRangeInserted(
        positionStart: Int,
        itemCount: Int
    ) {
        (delegate as u2.L_2).A(positionStart, itemCount)
    }

    open fun onRangeRemoved(
        positionStart: Int,
        itemCount: Int
    ) {
        (delegate as u2.L_2).B(positionStart, itemCount)
    }

    open fun performAction(id: Int, action: Int, arguments: Bundle?): Boolean = false

    override fun I(): u_2 = this
    override fun g(parameters: ee.I_2): u_2 = this
    override fun o(type: y_2): u_2 = this

    open fun createNodeInfo(id: Int): z1.i_2? = null

    open fun findFocus(id: Int): z1.i_2? = null

    /**
     * The loader depends on type: 0x15 wraps the x_2 made by createForType, 0x14 reads from an
     * AssetManager, 0x16 maps Resources through the Uri-to-InputStream loader, and any other type
     * gets B_2.
     */
    override fun q0(multiFactory: w_2): q_2 {
        when (type){
            0x15 ->{
                return z3.c_2(delegate as x_2, 1)
            }
            0x14 ->{
                return z3.b_2(0, delegate as AssetManager, this)
            }
            0x16 ->{
                val uriLoader = multiFactory.c(Uri::class.java, InputStream::class.java)
                return z3.b_2(delegate as Resources, uriLoader)
            }
            else ->{
                return B_2(this)
            }
        }
    }

    /**
     * w, H and h cast the delegate or child layout params to u2 types, so they hold only for a U_2
     * delegate with V_2 layout params.
     */
    override fun w(): Int = (delegate as U_2).n - (delegate as U_2).K()

    override fun H(child: View): Int = child.layoutParams
        .let { (it as V_2).rightMargin + U_2.E(child) }

    override fun h(child: View): Int = child.layoutParams
        .let { U_2.B(child) - (it as V_2).leftMargin }

    override fun C(
        data: Any,
        file: File,
        options: u3.i_2
    ): Boolean {
        // Copies the stream into the file through a 65536-byte buffer taken from the delegate's
        // array pool. success turns true only after the whole copy and the close succeed.
        val data = data as InputStream
        var success = false
        val arrayPool = this.delegate as N8.f_2
        val bytes =
            (arrayPool.e(65536, ByteArray::class.java) as ByteArray)
        var outStream: OutputStream? = null
        try {
            outStream = FileOutputStream(file)
            while (true) {
                val read = data.read(bytes)
                if (read == -1) {
                    break
                }
                outStream.write(bytes, 0, read)
            }
            outStream.close()
            success = true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for the tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d(
                    "StreamEncoder",
                    "Failed to encode data onto the OutputStream",
                    e
                )
            }
        } finally {
            // This close covers a failure before the normal close. Its own IOException is ignored
            // so it cannot replace the result.
            outStream?.let {
                try {
                    it.close()
                } catch (ignored: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, including failure.
            arrayPool.j(bytes)
        }
        return success
    }

    // Type 5: the list updates of a differ, passed to the adapter in delegate.
    override fun onInserted(position: Int, count: Int) = (delegate as RecyclerView.Adapter<*>).notifyItemRangeInserted(position, count)
    override fun onRemoved(position: Int, count: Int) = (delegate as RecyclerView.Adapter<*>).notifyItemRangeRemoved(position, count)
    override fun onMoved(fromPosition: Int, toPosition: Int) = (delegate as RecyclerView.Adapter<*>).notifyItemMoved(fromPosition, toPosition)
    override fun onChanged(position: Int, count: Int, payload: Any?) = (delegate as RecyclerView.Adapter<*>).notifyItemRangeChanged(position, count, payload)

    /**
     * v acts by type: 0 sets the picker's confirm button, 1 confirms a selection, 15 submits the
     * account form, and every other type is treated as the recover-email screen.
     */
    override fun v() {
        when(type){
            0 ->{
                val viewModel = (delegate as EquipmentPickerDialog).viewModel
                val list = viewModel.equipmentState.d()?.items
                // One selected item is enough to enable the button. A null or empty list leaves it
                // DISABLED.
                var hasSelection = false
                if (list != null) {
                    for (equipment in list) {
                        if (equipment.isSelect) {
                            hasSelection = true
                        }
                    }
                }
                val buttonState = viewModel.buttonState
                if (hasSelection) {
                    buttonState.k(ConfirmButtonState.ENABLED)
                } else {
                    buttonState.k(ConfirmButtonState.DISABLED)
                }
            }

            1 ->{
                (delegate as ItemSelectionDialog).apply {
                    // Items selected in both lists are gathered into one list, e.g. one from the
                    // first list and two from the second give three.
                    ArrayList<Any?>().apply {
                        addAll(firstList.selectedItems())
                        addAll(secondList.selectedItems())
                        if (this.isEmpty()) {
                            // No selection in either list posts an error with the string resource
                            // instead of calling back.
                            viewModel.state.k(SelectionError(getString(2132020192)))
                        } else {
                            // With a null onItemsSelected nothing is posted. Otherwise the
                            // callback runs before SelectionConfirmed is set.
                            onItemsSelected?.let {
                                it.invoke(this)
                                viewModel.state.k(SelectionConfirmed)
                            }
                        }
                    }
                }
            }
            15 ->{
                (delegate as CreateAccountWithEmailActivity).viewModel.onSubmit()
            }
            else ->{
                (delegate as RecoverEmailActivity).apply {
                    // The keyboard is hidden using the root view's window token before submit is
                    // called.
                    val root: View = binding.root
                    (getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(root.windowToken, 0)
                    viewModel.submit()
                }
            }
        }


    }

    /**
     * Type 0 (delegate: the ConnectivityManager): the connection state as a flow; the network
     * callback stays registered while the flow is collected.
     */
    fun observe(): kotlinx.coroutines.flow.Flow<network.connectivity.NetworkState> =
        kotlinx.coroutines.flow.callbackFlow { network.connectivity.NetworkMonitorRegistration(this@ActionDispatcher).register(this) }

    companion object{
        private fun createFromContext(
            context: Context,
            type: Int
        ): Any? {
            return if(type == 0xb){
                A3.d_2(context, 8)
            }else{
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
        }

        /**
         * 0x15 gets the x_2(7) that q0 wraps, and 0xa gets the empty parser pool. Every other type
         * starts with a null delegate.
         */
        private fun createForType(type: Int): Any?{
            return when(type){
                0x15 -> x_2(7)
                0xa -> ArrayDeque<Any>()
                else -> null
            }
        }
    }
}
