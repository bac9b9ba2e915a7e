/*
 * Holds two untyped slots, `primary` and `secondary`, plus a `busy` flag, and reuses them for
 * unrelated jobs chosen by the constructor: a per-name logger cache, a type-equality check,
 * tracked requests, a Glide registry builder, a table cell writer, a gRPC subchannel listener,
 * callback and snapshot-node stores, and a connectivity monitor. Each method casts the slots to
 * the types its constructor stored, so calling a method on a holder built by another constructor
 * fails with a ClassCastException. `busy` changes meaning with the role: recursion guard, paused
 * flag, copy-done marker, or shutdown marker. The companion object keeps a lazily built
 * connectivity singleton and flushes or commits the stores.
 */
package app.net2

import android.content.Context
import android.os.Build
import android.os.Trace

import collection.CollectionUtilsKt
import collection.ExercisePopupItemClickAction
import collection.KeyedStore

import com.itextpdf.layout.renderer.CellRenderer
import com.itextpdf.layout.renderer.TableRenderer

import descriptors.ClassifierWrapper
import descriptors.Declaration

import errors.ErrorUtils

import input.ShareRepository

import io.grpc.internal.G0_2
import io.grpc.internal.W0_2
import io.grpc.internal.W_2
import io.grpc.internal.l0_2
import io.grpc.internal.n0_2
import io.grpc.internal.p0_2

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledFuture

import kotlin.reflect.jvm.internal.impl.types.P

import loggerimpl.QueueingLogger
import loggers.NamedLogger

import modules.ModuleConfig

import monitor.Api24ConnectivityMonitor

import org.slf4j.ILoggerFactory

import pointer.PointerChange
import pointer.PointerIds

import ml.tensor.AppHelper

import requests.TrackedRequest

import rpc.RpcStatus
import rpc.ScanFragment

import services.ContextSupplier

import snapshot.Snapshots
import snapshot.StateNode
import snapshot.StateRecord

import tasks.SubchannelTask

import text.StringBuilders

import typecheck.DeclarationPairPredicate
import typecheck.StructuralEquality

import typeequality.TypeConstructorEquality

import util.MemoizingSupplier
import util.Utils
import util.ValueSupplier

import vector.ObjectVector

class ServiceHolder : ILoggerFactory, ValueSupplier, TypeConstructorEquality, W0_2 {
    @JvmField val kind: Int
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var busy: Boolean = false

    /**
     * Kind 6 is for areEqual: the two declarations seed its predicate, and `flag` is passed on as
     * its boolean argument.
     */
    constructor(first: Declaration, second: Declaration, flag: Boolean) {
        kind = 6
        busy = flag
        primary = first
        secondary = second
    }

    /**
     * Any kind other than 3, 5 and 9 gets a weak-keyed set plus a strong HashSet, which is the
     * shape removeAndClear, clearInactive and toString expect; kind 5 leaves both slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                busy = false
                primary = HashMap<Any?, Any?>()
                secondary = LinkedBlockingQueue<Any?>()
            }
            5 -> {
            }
            9 -> {
                val emptyGroup = ExercisePopupItemClickAction.EMPTY_GROUP
                primary = CollectionUtilsKt()
                secondary = ObjectVector(arrayOfNulls<() -> Any?>(16))
            }
            else -> {
                primary = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
                secondary = HashSet<Any?>()
            }
        }
    }

    constructor(store: KeyedStore, events: ShareRepository) {
        kind = 10
        primary = store
        secondary = events
    }

    /**
     * SDK 24 and later get Api24ConnectivityMonitor, which does not take the context itself; older
     * versions get the legacy monitor. Both share the memoized supplier and a listener pointing
     * back at this holder.
     */
    constructor(context: Context) {
        kind = 0
        secondary = HashSet<Any?>()
        val serviceSupplier = ContextSupplier(context, 2)
        val memoized = MemoizingSupplier(serviceSupplier)
        val listener = ConnectivityStateListener(this)
        primary = if (Build.VERSION.SDK_INT >= 24) {
            Api24ConnectivityMonitor(memoized, listener)
        } else {
            LegacyConnectivityMonitor(context, memoized, listener)
        }
    }

    constructor(glide: com.bumptech.glide.b_2, modules: ArrayList<*>, config: ModuleConfig) {
        kind = 4
        primary = glide
        secondary = modules
    }

    constructor(subchannel: p0_2, transport: l0_2) {
        kind = 7
        secondary = subchannel
        busy = false
        primary = transport
    }

    constructor(lock: Any?) {
        kind = 8
        primary = lock
    }

    constructor(table: TableRenderer) {
        kind = 2
        secondary = HashMap<Any?, Any?>()
        busy = false
        primary = table
    }

    /**
     * Synchronized so that two callers asking for the same new name get one shared logger. Each
     * new logger takes the shared queue and whatever `busy` holds at creation time.
     */
    @Synchronized
    override fun getLogger(name: String): NamedLogger {
        var logger = (primary as HashMap<String, QueueingLogger>)[name]
        if (logger == null) {
            logger = QueueingLogger(name, secondary as LinkedBlockingQueue<*>, busy)
            (primary as HashMap<String, QueueingLogger>)[name] = logger
        }
        return logger
    }

    /**
     * Identical constructors are equal at once. Otherwise both classifiers must be
     * ClassifierWrapper, and they are compared structurally using a predicate built from the two
     * stored declarations. Any other mix returns false.
     */
    override fun areEqual(c1: P, c2: P): Boolean {
        val result: Boolean
        if (c1 == c2) {
            result = true
        } else {
            val first = c1.a()
            val second = c2.a()
            if (first is ClassifierWrapper && second is ClassifierWrapper) {
                val predicate = DeclarationPairPredicate(0, primary as Declaration, secondary as Declaration)
                result = StructuralEquality.INSTANCE.areEqualTypeParameters(first, second, busy, predicate)
            } else {
                result = false
            }
        }
        return result
    }

    /**
     * Returns the pressed state of the first change whose id equals pointerId, or false if none
     * matches.
     */
    fun isEnabledFor(pointerId: Long): Boolean =
        ((secondary as ShareRepository).changes as ArrayList<PointerChange>)
            .firstOrNull { PointerIds.idsEqual(it.id, pointerId) }?.pressed ?: false

    /**
     * A null request counts as handled and returns true. The weak set is cleared into `removed`
     * before the `||`, so the request leaves both sets even though `||` short-circuits. clear()
     * runs only if it was found in either set.
     */
    public fun removeAndClear(request: TrackedRequest?): Boolean {
        if (request == null) {
            return true
        }

        val removed = (primary as MutableSet<Any?>).remove(request)
        return ((secondary as HashSet<Any?>).remove(request) || removed).also {
            if (it) request.clear()
        }
    }

    /**
     * `busy` is set while the registry is built, so a reentrant get() throws instead of recursing.
     * The finally block resets it and closes the trace section even if building throws.
     */
    public override fun get(): Any {
        if (busy) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        Trace.beginSection("Glide registry")
        busy = true
        return try {
            AppHelper.buildGlideRegistry(primary as com.bumptech.glide.b_2, secondary as ArrayList<*>)
        }
        finally {
            busy = false
            Trace.endSection()
        }
    }

    fun clearInactive() {
        // Iterate over a snapshot of the tracked requests
        val requests = Utils.snapshot(primary as Set<*>) as ArrayList<TrackedRequest>
        // For example, a request that has neither completed nor been cleared is cleared and then
        // either restarted or parked. While `busy` (shown as isPaused) it goes into the pending
        // set instead of being started.
        for (request in requests) {
            // Only requests that are neither complete nor cleared are restarted.
            if (request.isComplete() || request.isCleared()) {
                continue
            }
            request.clear()

            if (busy) {
                (secondary as HashSet<TrackedRequest>).add(request)
            }
            else {
                request.begin()
            }
        }
    }

    /**
     * The first call replaces the table's row list with a copy and sets `busy`, so later calls
     * skip the copy. A row whose entry in the map is not true is cloned before writing, so the
     * cell goes into a row array owned by the copy.
     */
    fun setCell(row: Int, column: Int, renderer: CellRenderer) {
        val copied = busy
        val table = primary as TableRenderer
        if (!copied) {
            table.u = ArrayList(table.u)
            busy = true
        }
        if (true != (secondary as HashMap<Any?, Any?>)[row]) {
            val rows = table.u
            rows[row] = rows[row].clone()
        }
        table.u[row][column] = renderer
    }

    /**
     * The future is stored only while `busy` is false, checked under the lock object from the kind
     * 8 constructor. After `busy` is set, a late future is dropped.
     */
    fun setFuture(future: ScheduledFuture<*>) {
        synchronized(primary!!) {
            if (!busy) {
                secondary = future
            }
        }
    }

    fun onInUse(inUse: Boolean) {
        val transport = primary as l0_2
        val subchannel = secondary as p0_2
        val task = SubchannelTask(2, subchannel, transport, inUse)
        // The task runs on the subchannel's `k` executor, so the in-use change is handled in that
        // executor's order rather than on the caller's thread.
        subchannel.k.execute(task)
    }

    fun onShutdown(status: RpcStatus) {
        val subchannel = secondary as p0_2
        subchannel.i.log("{0} SHUTDOWN with {1}", 2, (primary as l0_2).d(), p0_2.i(status))
        // onTerminated passes this flag along with its ordering message, so onShutdown must run
        // before onTerminated.
        busy = true
        val task = G0_2(16, this, status)
        subchannel.k.execute(task)
    }

    fun onTerminated() {
        com.bumptech.glide.d_2.n(busy, "transportShutdown() must be called before transportTerminated().")
        val subchannel = secondary as p0_2
        val log = subchannel.i
        val transport: W_2 = primary as l0_2
        log.log("{0} Terminated", 2, transport.d())
        // The terminated transport's id is dropped from the subchannel map before the follow-up
        // tasks are queued.
        subchannel.g.subchannels.remove(transport.d().id) as ScanFragment?
        val task = SubchannelTask(2, subchannel, transport, false)
        val executor = subchannel.k
        executor.execute(task)
        val iterator = subchannel.j.iterator()
        // With nothing in `j`, the follow-up task goes to the same executor after the
        // SubchannelTask, and the method returns normally.
        if (!iterator.hasNext()) {
            executor.execute(n0_2(this, 1))
            return
        }
        if (iterator.next() == null) {
            transport.getAttributes()
            throw NullPointerException()
        }
        throw ClassCastException()
    }

    /**
     * Only kind 1 reports the tracked-request count and `busy` as isPaused; every other kind uses
     * the default Object string.
     */
    public override fun toString(): String = when (kind) {
        1 -> StringBuilders.appendAndClose(
            StringBuilder().append(super.toString()).append("{numRequests=")
                .append((primary as Set<*>).size).append(", isPaused="),
            busy,
            "}",
        )
        else -> super.toString()
    }

    companion object {
        @Volatile
        @JvmField
        var instance: ServiceHolder? = null

        /**
         * Clears the primary store and resets `busy` first, then runs each stored callback in
         * order. The loop is bounded by the size read before it started, and the vector is emptied
         * afterwards.
         */
        @JvmStatic
        fun flushCallbacks(holder: ServiceHolder) {
            (holder.primary as CollectionUtilsKt).clear()
            var i = 0
            holder.busy = false
            val callbacks = holder.secondary as ObjectVector
            val size = callbacks.size
            if (size > 0) {
                val content = callbacks.content
                do {
                    (content[i] as () -> Any?).invoke()
                } while (++i < size)
            }
            callbacks.clear()
        }

        /**
         * Walks the open-addressed store one 64-bit metadata word at a time, eight slots per word.
         * For each slot, it gives the node the record from its transaction's updates, and fails if
         * none exists.
         */
        @JvmStatic
        fun commitPending(holder: ServiceHolder) {
            val store = holder.primary as CollectionUtilsKt
            val elements = store.elements
            val metadata = store.metadata
            val last = metadata.size - 2
            if (last >= 0) {
                var index = 0
                while (true) {
                    var word = metadata[index]
                    // Skip groups of eight slots that hold no element.
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // The final word is read as seven slots, not eight. For index < last,
                        // (index - last).inv() is non-negative, so shifting gives 0 and count is
                        // 8. At index == last the difference is 0, its inverse is -1, the shift
                        // gives 1, and count is 7.
                        val count = 8 - ((index - last).inv() ushr 31)
                        for (slot in 0 until count) {
                            // A low byte under 128 has its high bit clear, which marks the slot as
                            // occupied. The word is then shifted right by 8 to reach the next
                            // slot.
                            if ((word and 0xffL) < 128L) {
                                val node = elements[(index shl 3) + slot] as StateNode
                                val record = (Snapshots.transactionOf(node).updates as CollectionUtilsKt).get(node) as StateRecord?
                                    ?: ErrorUtils.fail("committing a node that was not updated in the current transaction")
                                node.record = record
                            }
                            word = word shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (index == last) {
                        break
                    }
                    index++
                }
            }
            // After committing, the store, `busy` and the secondary vector are all reset, so the
            // holder can gather the next batch.
            store.clear()
            holder.busy = false
            (holder.secondary as ObjectVector).clear()
        }

        @JvmStatic
        fun getInstance(context: Context): ServiceHolder? {
            if (instance == null) {
                synchronized(ServiceHolder::class.java) {
                    if (instance == null) {
                        instance = ServiceHolder(context.applicationContext)
                    }
                }
            }
            return instance
        }
    }
}
