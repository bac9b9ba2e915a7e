/*
 * Holds one of many unrelated helpers in a single class, and an integer kind set by the chosen
 * constructor fixes what its four untyped slots mean. Each constructor fills the slots for one
 * role, such as a pending-task queue with a lazily created executor, a Bundle persisted as JSON in
 * SharedPreferences, WorkManager SystemIdInfo access, fitness data point range checks, annotation
 * argument collectors, or a view binding made by bind. Each method casts the slots to the types
 * its role expects, so calling it on an instance built for another role fails with
 * ClassCastException or NullPointerException. Several roles also change slots after construction,
 * chiefly third, which caches a created executor, a loaded Bundle or a velocity vector.
 */
package app.analytics

import A.X_2
import Ee.B_2
import Ee.D_2
import Ee.E
import Ee.Q_2
import Ee.S_2
import Ff.I_2
import Ff.f0_2
import Ff.u_2
import He.U_2
import He.V_2
import P1.P
import V2.b_2
import V2.e_2
import V2.f_2
import V2.g_2
import V2.h_2
import V2.j_2
import V2.n_2
import V2.s_2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.internal.measurement.zzqr
import com.google.android.gms.measurement.internal.G_2
import com.google.android.gms.measurement.internal.N0_2
import com.google.android.gms.measurement.internal.h0_2
import com.google.android.gms.measurement.internal.s0_2
import com.google.android.material.card.MaterialCardView
import com.onesignal.W0_2
import com.onesignal.l1_2
import com.onesignal.m1_2
import ee.F_2
import hf.x_2
import io.grpc.internal.V1_2
import io.grpc.internal.b2_2
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.holder3.h1_2
import y.W_2

/**
 * Shared holder whose four slots are used differently depending on [kind].
 */
@Suppress("UNCHECKED_CAST")
class ActivitiesFragment : G2.a_2, Ve.m, Y2.a_2, pf.h_2 {
    /**
     * Selects the role; among the methods only b() and h() branch on it, and the others rely on
     * the caller having used the matching constructor.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Secondary slot, for example the task ID counter for kind 22 or the default Bundle for kind
     * 21.
     */
    @JvmField
    var second: Any? = null

    /**
     * Often a cache filled later: the executor for kind 22, the loaded Bundle for kind 21, the
     * velocity vector for kind 2.
     */
    @JvmField
    var third: Any? = null

    /**
     * Usually the owning store, logger or loader, for example the h0_2 store for kind 21 or the
     * data store for kind 11.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Primary slot, for example the pending queue for kind 22, the preference key for kind 21, the
     * database for kind 0 or the root view for kind 20.
     */
    @JvmField
    var first: Any? = null

    /**
     * Stores the five values as given with no checks; bind uses it with kind 20 for a view
     * binding.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Collects one argument value into the list in first, converted by Aa.j_2.r with the loader in
     * second and the name in third; h() later consumes that list.
     */
    override fun Q(value: Any?) {
        (first as ArrayList<Any?>).add(Aa.j_2.r(second as Aa.j_2, third as cf.f_2, value))
    }

    /**
     * Wraps the runnable in an N0_2 that links back to this holder, numbers it, then either parks
     * it in the pending queue until startPendingTasks creates an executor or submits it to the
     * live executor.
     */
    fun enqueueTask(runnable: Runnable) {
        val task = N0_2()
        task.c = this
        task.d = runnable
        // Holding the queue's lock keeps ID assignment, the executor check and the add in one step
        // with respect to startPendingTasks, which takes the same lock.
        synchronized(first as LinkedBlockingQueue<Any?>) {
            // The counter starts at zero, so the first task gets ID 1 and each later call gets the
            // next number, which the log lines show.
            task.b = (second as AtomicLong).incrementAndGet()
            // A null third means startPendingTasks has not yet created an executor.
            val executor = third as ExecutorService?
            if (executor == null) {
                com.onesignal.m.e("Adding a task to the pending queue with ID: " + task.b)
                (first as LinkedBlockingQueue<Any?>).add(task)
            } else if (!executor.isShutdown) {
                com.onesignal.m.e("Executor is still running, add to the executor with ID: " + task.b)
                // If the executor rejects the task, it runs on the calling thread instead, still
                // while the queue lock is held.
                try {
                    (third as ExecutorService).submit(task)
                } catch (e: RejectedExecutionException) {
                    m1_2.b(l1_2.INFO, "Executor is shutdown, running task manually with ID: " + task.b, null)
                    task.run()
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns the root view held in first; the branches differ only in the cast type, and any kind
     * not listed is cast to MaterialCardView.
     */
    override fun b(): View {
        return when (kind) {
            4 -> first as ConstraintLayout
            5 -> first as ConstraintLayout
            8 -> first as ConstraintLayout
            9 -> first as ConstraintLayout
            12 -> first as MaterialCardView
            14 -> first as ConstraintLayout
            15 -> first as ConstraintLayout
            19 -> first as LinearLayout
            20 -> first as ConstraintLayout
            23 -> first as ConstraintLayout
            24 -> first as MaterialCardView
            else -> first as MaterialCardView
        }
    }

    /**
     * Records an enum argument as an hf.i_2 of the class ID and entry name, in the same list Q
     * appends to.
     */
    override fun c0(enumClassId: cf.b_2, enumEntryName: cf.f_2) {
        (first as ArrayList<Any?>).add(hf.i_2(enumClassId, enumEntryName))
    }

    /**
     * Depth-first walk that appends [node] after all of its dependencies.
     */
    fun sortDependencies(node: Any?, sorted: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // A node already placed is skipped, so shared dependencies appear once; for edges A to B,
        // A to C and B to C, sorting A yields C, B, A.
        if (sorted.contains(node)) {
            return
        }
        // Meeting a node still on the current path means a cycle, which aborts the whole sort with
        // RuntimeException and leaves sorted and visiting partly filled.
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        // second maps each node to its dependency list; a node with no entry is treated as having
        // none.
        val edges = (second as W_2<Any?, ArrayList<Any?>>).get(node)
        if (edges != null) {
            val size = edges.size
            for (index in 0 until size) {
                sortDependencies(edges[index], sorted, visiting)
            }
        }
        // Removing the node from visiting before adding it to sorted means a later branch reaching
        // it hits the sorted check, not the cycle check.
        visiting.remove(node)
        sorted.add(node)
    }

    /**
     * Produces the initial data for the store in fourth and hands it to the store's h.j: with init
     * tasks it runs P1.m through the store's g().b, otherwise it takes P.f(store, false) directly.
     */
    suspend fun runInitTasks() {
        val initTasks = third as List<*>?
        val dataStore = fourth as P
        val data: P1.c_2
        // A null or empty task list takes the direct path.
        if (initTasks != null && !initTasks.isEmpty()) {
            data = dataStore.g().b(P1.m(dataStore, this, null)) as P1.c_2
        } else {
            data = P.f(dataStore, false) as P1.c_2
        }
        (fourth as P).h.j(data)
    }

    /**
     * Forwards to the W2.n_2 wrapper in first, which the kind 18 constructor built around the
     * given background ExecutorService.
     */
    fun execute(runnable: Runnable) {
        (first as W2.n_2).execute(runnable)
    }

    /**
     * Builds an E key from the class ID and type-parameter counts and passes it to the function in
     * fourth, which the kind 7 constructor created through storageManager.c.
     */
    fun findClass(classId: cf.b_2, typeParametersCount: List<Int>): Ee.f_2 {
        val request = E(classId, typeParametersCount)
        return (fourth as sf.e_2<E, Ee.f_2>).invoke(request) as Ee.f_2
    }

    /**
     * Ends an argument-collection pass by storing what was gathered.
     */
    override fun h() {
        when (kind) {
            // Kind 16 stores the collected list under its member signature in the loader map,
            // skipping an empty list so members without arguments add no entry.
            16 -> {
                val arguments = second as ArrayList<Any?>
                if (!arguments.isEmpty()) {
                    ((third as s_2).c as HashMap<Ve.p_2, Any?>).put(first as Ve.p_2, arguments)
                }
                return
            }
            else -> {
                // For the other kinds, first holds the values that Q, c0 and u appended.
                val elements = first as ArrayList<Any?>
                val loader = fourth as h1_2
                val name = third as cf.f_2?
                if (name != null) {
                    // If f_2.p finds a parameter of that name on the class in loader.e, the values
                    // become an x_2 typed by that parameter and go into loader.c under the name.
                    val parameter: U_2? = f_2.p(name, loader.e as Ee.f_2)
                    if (parameter != null) {
                        val arguments = loader.c as HashMap<Any?, Any?>
                        val values = Cf.m.e(elements)
                        val type = (parameter as V_2).type
                        arguments.put(name, x_2(values, type))
                    } else if ((loader.d as Aa.j_2).B(loader.f as cf.b_2) && name.b() == "value") {
                        val annotations = ArrayList<hf.a_2>()
                        for (element in elements) {
                            if (element is hf.a_2) {
                                annotations.add(element)
                            }
                        }
                        for (annotation in annotations) {
                            val descriptor = annotation.a as Fe.b_2
                            (loader.i as MutableList<Any?>).add(descriptor)
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Resolves a class ID to a pf.g_2 from the protos indexed by the kind 29 constructor; an
     * unknown ID returns null before the class source in third is asked.
     */
    override fun i(classId: cf.b_2): pf.g_2? {
        val classProto = (fourth as LinkedHashMap<Any?, Any?>)[classId] as Xe.j_2? ?: return null
        val sourceElement = (third as pf.a_2).invoke(classId) as S_2
        val nameResolver = first as e_2
        val metadataVersion = second as Ye.a_2
        return pf.g_2(nameResolver, classProto, metadataVersion, sourceElement)
    }

    /**
     * Reads the SystemIdInfo row for a work spec ID and generation, returning null when no row
     * matches.
     */
    fun getSystemIdInfo(id: j_2): g_2? {
        // The statement has two parameters: 1 for the work spec ID and 2 for the generation.
        val statement = v2.k_2.d(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
        val workSpecId = id.a
        if (workSpecId == null) {
            statement.K(1)
        } else {
            statement.g(1, workSpecId)
        }
        statement.x(2, id.b.toLong())
        val database: WorkDatabase = first as WorkDatabase_Impl
        database.b()
        val cursor = T3.d_2.B(database, statement)
        val info: g_2?
        try {
            // Column indexes are looked up by name through S1.b_2.i rather than assumed from their
            // position in SELECT *.
            val workSpecIdColumn = S1.b_2.i("work_spec_id", cursor)
            val generationColumn = S1.b_2.i("generation", cursor)
            val systemIdColumn = S1.b_2.i("system_id", cursor)
            // Only the first row is read, and a null work_spec_id column comes back as null.
            if (cursor.moveToFirst()) {
                val storedWorkSpecId = if (!cursor.isNull(workSpecIdColumn)) cursor.getString(workSpecIdColumn) else null
                val generation = cursor.getInt(generationColumn)
                val systemId = cursor.getInt(systemIdColumn)
                info = g_2(storedWorkSpecId, generation, systemId)
            } else {
                info = null
            }
        } finally {
            // Closing the cursor and releasing the statement in finally frees them even when
            // reading throws.
            cursor.close()
            statement.release()
        }
        return info
    }

    /**
     * Fills a cached velocity vector, one component per index, from the fling decay in first at
     * the given play time.
     */
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: B.s_2, initialVelocity: B.s_2): B.s_2 {
        // third is created from initialValue through B.d_2.c on the first call and reused
        // afterwards, so each call overwrites and returns the same object.
        if ((third as B.s_2?) == null) {
            third = B.d_2.c(initialValue)
        }
        val count = (third as B.s_2).b()
        for (index in 0 until count) {
            val velocityVector = third as B.s_2
            val velocity = initialVelocity.a(index)
            val spec = first as j3.b_2
            // Integer division drops the sub-millisecond part; 2,500,000 ns becomes 2 ms.
            val playTimeMillis = playTimeNanos / 1000000L
            val flingInfo = (spec.b as X_2).a(velocity)
            val duration = flingInfo.c
            // Progress is the elapsed fraction of the fling duration, for example 250 ms into a
            // 1000 ms fling gives 0.25; a duration of zero or less uses 1.0.
            val result = A.b_2.a(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0F)
            velocityVector.e(Math.signum(flingInfo.a) * result.b * flingInfo.b / duration * 1000.0F, index)
        }
        return third as B.s_2
    }

    /**
     * Writes through the adapter in second between database.c() and database.k(); o() runs only
     * after t returns, and k() runs in finally even when t throws.
     */
    fun insertSystemIdInfo(info: g_2) {
        val database: WorkDatabase = first as WorkDatabase_Impl
        database.b()
        database.c()
        try {
            (second as b_2).t(info)
            database.o()
        } finally {
            database.k()
        }
    }

    /**
     * Runs the init tasks at most once: a quick check of the completion object in second, then the
     * lock in first, then a second check so callers that waited on the lock skip the work.
     */
    suspend fun runIfNeeded() {
        if ((second as u_2).isCompleted) {
            return
        }
        val mutex = first as Of.c_2
        mutex.d(null)
        try {
            if ((second as u_2).isCompleted) {
                return
            }
            // If runInitTasks throws, completion is not recorded and finally still releases the
            // lock, so a later call tries again.
            runInitTasks()
            (second as u_2).H(Unit)
        } finally {
            mutex.f(null)
        }
    }

    /**
     * Returns false on a thread whose name contains OS_PENDING_EXECUTOR_; otherwise, with no
     * executor it returns false when m1_2.m_2 is set and true when it is not, and with an executor
     * it returns true until that executor is shut down.
     */
    fun shouldQueueTask(): Boolean {
        if (Thread.currentThread().name.contains("OS_PENDING_EXECUTOR_")) {
            return false
        }
        val initialized = m1_2.m_2
        if (initialized && (third as ExecutorService?) == null) {
            return false
        }
        if (!initialized && (third as ExecutorService?) == null) {
            return true
        }
        return !(third as ExecutorService).isShutdown
    }

    /**
     * Drains the pending queue into a new single-thread executor made with the W0_2 thread
     * factory, in queue order; an empty queue creates nothing, so third keeps its value and
     * enqueueTask keeps queuing while it is null.
     */
    fun startPendingTasks() {
        synchronized(first as LinkedBlockingQueue<Any?>) {
            val queue = first as LinkedBlockingQueue<Any?>
            m1_2.b(l1_2.DEBUG, "startPendingTasks with task queue quantity: " + queue.size, null)
            if (!queue.isEmpty()) {
                third = Executors.newSingleThreadExecutor(W0_2())
                while (!queue.isEmpty()) {
                    (third as ExecutorService).submit(queue.poll() as Runnable)
                }
            }
        }
    }

    /**
     * Vibrates briefly only when A3.d_2.g returns true for the CONFIG_TREINO_TEMPO_REAL_VIBRAR key
     * in the b of third.
     */
    fun vibrateIfEnabled() {
        if (!A3.d_2.g((third as A3.d_2).b, "CONFIG_TREINO_TEMPO_REAL_VIBRAR")) {
            return
        }
        if ((second as Vibrator?) == null) {
            // The Vibrator is looked up from the Context in fourth once and cached in second.
            second = (fourth as Context).getSystemService("vibrator") as Vibrator?
        }
        // When no vibrator service exists, second stays null and the resulting
        // NullPointerException is caught, so the call does nothing.
        try {
            // API 26 and later use the effect from l0.x_2.e(); older versions use a pattern of 0
            // ms wait then 40 ms on, with -1 meaning no repeat.
            if (Build.VERSION.SDK_INT >= 26) {
                (second as Vibrator).vibrate(l0.x_2.e())
            } else {
                (second as Vibrator).vibrate(longArrayOf(0L, 40L), -1)
            }
        } catch (e: NullPointerException) {
            // No vibrator service available
        }
    }

    /**
     * Delegates to the loader's D with the list in second, so arguments found for this member land
     * in the list h() stores for kind 16.
     */
    fun visitAnnotation(classId: cf.b_2, source: Je.a_2): Ve.l_2? {
        return ((third as s_2).b as Aa.j_2).D(classId, source, second as ArrayList<Any?>)
    }

    /**
     * Keys each parameter by appending @ and its index to the member signature, so signature
     * foo(I)V with index 0 becomes foo(I)V@0, then delegates to the loader's D with that key's
     * list.
     */
    fun visitParameterAnnotation(index: Int, classId: cf.b_2, source: Je.a_2): h1_2? {
        val signature = first as Ve.p_2
        val parameterSignature = Ve.p_2(signature.a + "@" + index)
        val loader = fourth as s_2
        val annotationsBySignature = loader.c as HashMap<Ve.p_2, MutableList<Any?>>
        var annotations = annotationsBySignature[parameterSignature]
        // The list is created on first use, so repeated calls for the same parameter share one
        // list.
        if (annotations == null) {
            annotations = ArrayList()
            annotationsBySignature.put(parameterSignature, annotations)
        }
        return (loader.b as Aa.j_2).D(classId, source, annotations)
    }

    /**
     * Starts a nested annotation: the loader's C gives a visitor over a fresh list, and n_2 wraps
     * it with this holder; the !! throws if C returns null.
     */
    override fun s(classId: cf.b_2): Ve.l_2 {
        val arguments = ArrayList<Any?>()
        val source: Q_2 = S_2.a
        val visitor = (second as Aa.j_2).C(classId, source, arguments)!!
        return n_2(visitor, this, arguments)
    }

    /**
     * Returns a copy of the Bundle, loading it on the first call from the JSON string stored in
     * preferences under the key in first.
     */
    fun getBundle(): Bundle {
        // Once third holds a Bundle, later calls skip the preferences entirely.
        if ((third as Bundle?) == null) {
            val store = fourth as h0_2
            val json = store.X0().getString(first as String, null)
            if (json != null) {
                try {
                    val bundle = Bundle()
                    // The stored form is a JSON array of objects with n for the name, t for the
                    // type code and v for the value as text, as setBundle writes it; an item with
                    // t l and v 5 becomes putLong(name, 5).
                    val array = JSONArray(json)
                    for (index in 0 until array.length()) {
                        // Errors are caught per item, so a bad entry is logged and dropped while
                        // the rest still load.
                        try {
                            val item = array.getJSONObject(index)
                            val name = item.getString("n")
                            val type = item.getString("t")
                            when (type) {
                                "s" -> bundle.putString(name, item.getString("v"))
                                "d" -> bundle.putDouble(name, item.getString("v").toDouble())
                                "l" -> bundle.putLong(name, item.getString("v").toLong())
                                "ia" -> {
                                    // Int and long arrays load only when service.i.f1 with G_2.X0
                                    // returns true; otherwise the item is skipped without a log
                                    // line.
                                    val service = store.b_3 as s0_2
                                    zzqr.zzb()
                                    if (service.i.f1(null, G_2.X0)) {
                                        val values = JSONArray(item.getString("v"))
                                        val length = values.length()
                                        val ints = IntArray(length)
                                        for (position in 0 until length) {
                                            ints[position] = values.optInt(position)
                                        }
                                        bundle.putIntArray(name, ints)
                                    }
                                }
                                "la" -> {
                                    val service = store.b_3 as s0_2
                                    zzqr.zzb()
                                    if (service.i.f1(null, G_2.X0)) {
                                        val values = JSONArray(item.getString("v"))
                                        val length = values.length()
                                        val longs = LongArray(length)
                                        for (position in 0 until length) {
                                            longs[position] = values.optLong(position)
                                        }
                                        bundle.putLongArray(name, longs)
                                    }
                                }
                                else -> {
                                    // An unknown type code is logged and the item skipped.
                                    val logger = (store.b_3 as s0_2).u
                                    s0_2.f(logger)
                                    logger.i.b(type, "Unrecognized persisted bundle type. Type")
                                }
                            }
                        } catch (e: JSONException) {
                            val logger = (store.b_3 as s0_2).u
                            s0_2.f(logger)
                            logger.i.a("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            val logger = (store.b_3 as s0_2).u
                            s0_2.f(logger)
                            logger.i.a("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    // third is set only after the whole array is read; a top-level JSONException
                    // leaves it null.
                    third = bundle
                } catch (e: JSONException) {
                    val logger = (store.b_3 as s0_2).u
                    s0_2.f(logger)
                    logger.i.a("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            // With no stored string or a failed parse, the default Bundle in second becomes the
            // cached value.
            if ((third as Bundle?) == null) {
                third = second as Bundle?
            }
        }
        // For kind 21 third is non-null here, because second was set to an empty Bundle; returning
        // a new Bundle means keys callers add or remove don't reach the cache.
        return Bundle(Preconditions.checkNotNull(third as Bundle?))
    }

    /**
     * Appends the value wrapped in hf.s_2 to the same list that Q and c0 fill.
     */
    override fun u(value: hf.f_2) {
        (first as ArrayList<Any?>).add(hf.s_2(value))
    }

    /**
     * Checks that the data point's start and end lie inside the session in first, whose a and b
     * are converted from milliseconds to nanoseconds; a point with a zero start or end is left
     * unchecked.
     */
    fun checkIntervalInSession(point: DataPoint) {
        val session = first as z5.k_2
        val nanos = TimeUnit.NANOSECONDS
        val millis = TimeUnit.MILLISECONDS
        val sessionStart = nanos.convert(session.a, millis)
        val sessionEnd = nanos.convert((first as z5.k_2).b, millis)
        // Converting nanoseconds to nanoseconds leaves point.c unchanged.
        val start = nanos.convert(point.c, nanos)
        var end = point.D(nanos)
        if (start != 0L && end != 0L) {
            // An end past the session is rounded down to the A5.n_2.e unit first; if that unit is
            // milliseconds, 1,000,000,500 ns becomes 1,000,000,000 ns, which may bring it back
            // inside.
            if (end > sessionEnd) {
                val precision = A5.n_2.e
                end = nanos.convert(precision.convert(end, nanos), precision)
            }
            // checkState throws IllegalStateException with the formatted message if the point is
            // still outside after rounding.
            Preconditions.checkState(
                start >= sessionStart && end <= sessionEnd,
                "Data point %s has start and end times outside session interval [%d, %d]", point,
                sessionStart, sessionEnd
            )
            // The point is rewritten only when rounding changed its end; start is written back
            // with its unchanged value.
            if (end != point.D(nanos)) {
                Log.w(
                    "Fitness",
                    String.format(
                        "Data point end time [%d] is truncated to [%d] to match the precision [%s] of the session start and end time",
                        point.D(nanos), end, A5.n_2.e
                    )
                )
                point.c = nanos.toNanos(start)
                point.b = nanos.toNanos(end)
            }
        }
    }

    /**
     * Persists the Bundle as a JSON array under the key in first and caches a copy in third; a
     * null or empty Bundle removes the key instead.
     */
    fun setBundle(bundle: Bundle?) {
        val copy = if (bundle == null) Bundle() else Bundle(bundle)
        val store = fourth as h0_2
        val editor = store.X0().edit()
        val key = first as String
        if (copy.size() == 0) {
            editor.remove(key)
        } else {
            val array = JSONArray()
            for (name in copy.keySet()) {
                val value = copy.get(name)
                // Null values are skipped, so they are absent after the next load.
                if (value != null) {
                    try {
                        val item = JSONObject()
                        item.put("n", name)
                        zzqr.zzb()
                        val service = store.b_3 as s0_2
                        val typedArrays = service.i.f1(null, G_2.X0)
                        val logger = service.u
                        // When the f1 check is on, int and long arrays are also written, with
                        // codes ia and la and text from Arrays.toString such as [1, 2], which
                        // getBundle parses back as a JSON array.
                        if (typedArrays) {
                            if (value is String) {
                                item.put("v", value.toString())
                                item.put("t", "s")
                            } else if (value is Long) {
                                item.put("v", value.toString())
                                item.put("t", "l")
                            } else if (value is IntArray) {
                                item.put("v", Arrays.toString(value))
                                item.put("t", "ia")
                            } else if (value is LongArray) {
                                item.put("v", Arrays.toString(value))
                                item.put("t", "la")
                            } else {
                                // Any other type, such as Integer or Boolean, is logged and left
                                // out, since continue skips array.put.
                                if (value !is Double) {
                                    s0_2.f(logger)
                                    logger.i.b(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    continue
                                }
                                item.put("v", value.toString())
                                item.put("t", "d")
                            }
                        } else {
                            // Without the check only String, Long and Double are kept; the text is
                            // put before the type test, but continue drops the item for other
                            // types.
                            item.put("v", value.toString())
                            if (value is String) {
                                item.put("t", "s")
                            } else if (value is Long) {
                                item.put("t", "l")
                            } else {
                                if (value !is Double) {
                                    s0_2.f(logger)
                                    logger.i.b(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    continue
                                }
                                item.put("t", "d")
                            }
                        }
                        array.put(item)
                    } catch (e: JSONException) {
                        val logger = (store.b_3 as s0_2).u
                        s0_2.f(logger)
                        logger.i.b(e, "Cannot serialize bundle value to SharedPreferences")
                    }
                }
            }
            editor.putString(key, array.toString())
        }
        // apply writes in the background, and third is updated right away so getBundle sees the
        // new values without reloading.
        editor.apply()
        third = copy
    }

    /**
     * Same check as checkIntervalInSession for a point with a single timestamp in point.b; a zero
     * timestamp is left unchecked, and here a timestamp before the session start is rounded too.
     */
    fun checkTimestampInSession(point: DataPoint) {
        val session = first as z5.k_2
        val nanos = TimeUnit.NANOSECONDS
        val millis = TimeUnit.MILLISECONDS
        val sessionStart = nanos.convert(session.a, millis)
        val sessionEnd = nanos.convert((first as z5.k_2).b, millis)
        var timestamp = nanos.convert(point.b, nanos)
        if (timestamp != 0L) {
            if (timestamp < sessionStart || timestamp > sessionEnd) {
                val precision = A5.n_2.e
                timestamp = nanos.convert(precision.convert(timestamp, nanos), precision)
            }
            Preconditions.checkState(
                timestamp >= sessionStart && timestamp <= sessionEnd,
                "Data point %s has time stamp outside session interval [%d, %d]", point, sessionStart,
                sessionEnd
            )
            // point.b is overwritten only when rounding changed the timestamp.
            if (nanos.convert(point.b, nanos) != timestamp) {
                Log.w(
                    "Fitness",
                    String.format(
                        "Data point timestamp [%d] is truncated to [%d] to match the precision [%s] of the session start and end time",
                        nanos.convert(point.b, nanos), timestamp, A5.n_2.e
                    )
                )
                point.b = nanos.toNanos(timestamp)
            }
        }
    }

    /**
     * Prefills the slots for kinds that need containers; kind 28 leaves all four null, and any
     * unlisted kind gets empty lists in second, third and fourth with first null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                first = y.e_2<Any?, Any?>(0)
                second = SparseArray<Any?>()
                third = y.s_2<Any?>(null)
                fourth = y.e_2<Any?, Any?>(0)
                return
            }
            26 -> {
                // Kind 26 keeps the time source b2_2.b in first and a separate V1_2.o() result in
                // each of the other slots.
                val timeProvider = b2_2.b
                second = V1_2.o()
                third = V1_2.o()
                fourth = V1_2.o()
                first = timeProvider
                return
            }
            27 -> {
                // Kind 27 holds a b1.d_2 in first, the W_2 edge map that sortDependencies reads in
                // second, and a list and set of the same types as that method's sorted and
                // visiting arguments.
                first = b1.d_2<Any?>(10)
                second = W_2<Any?, Any?>(0)
                third = ArrayList<Any?>()
                fourth = HashSet<Any?>()
                return
            }
            28 -> return
            else -> {
                second = ArrayList<Any?>()
                third = ArrayList<Any?>()
                fourth = ArrayList<Any?>()
                return
            }
        }
    }

    /**
     * Kind 21 needs a non-empty preference key, since checkNotEmpty throws for a null or empty
     * one, and keeps an empty Bundle in second as the default when nothing is stored.
     */
    constructor(store: h0_2, key: String?) {
        kind = 21
        fourth = store
        Preconditions.checkNotEmpty(key)
        first = key
        second = Bundle()
    }

    /**
     * Kind 7 keeps two functions made by storageManager.c from D_2 with selectors 0 and 1; the one
     * in fourth serves findClass.
     */
    constructor(storageManager: sf.o_2, module: B_2) {
        kind = 7
        first = storageManager
        second = module
        val compute = D_2(this, 0)
        val lockedStorage = storageManager as sf.l_2
        third = lockedStorage.c(compute)
        fourth = lockedStorage.c(D_2(this, 1))
    }

    /**
     * Kind 22 starts with an empty queue, a counter at zero and no executor in third, so tasks
     * queue until startPendingTasks runs.
     */
    constructor(logger: com.onesignal.m) {
        kind = 22
        first = LinkedBlockingQueue<Any?>()
        second = AtomicLong()
        fourth = logger
    }

    /**
     * Kind 29 indexes each class proto by the ID androidx.work.G_2.n derives from its e field
     * through the name resolver.
     */
    constructor(proto: Xe.E, nameResolver: e_2, metadataVersion: Ye.a_2, classSource: pf.a_2) {
        kind = 29
        first = nameResolver
        second = metadataVersion
        third = classSource
        val classes = proto.i
        val capacity = ee.Q_2.a(ee.y_2.n(classes))
        // Capacity is at least 16; LinkedHashMap keeps proto order, and a repeated ID keeps the
        // later proto.
        val classesById = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
        for (classProto in classes) {
            classesById.put(androidx.work.G_2.n(first as e_2, classProto.e), classProto)
        }
        fourth = classesById
    }

    /**
     * Kind 0 backs getSystemIdInfo and insertSystemIdInfo, with the insert adapter in second.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        first = database
        second = b_2(database, 2)
        third = h_2(database, 0)
        fourth = h_2(database, 1)
    }

    /**
     * Kind 13 builds four trackers on the application context, three of them T2.a_2 differing by
     * their last argument; from API 24 the network tracker is T2.h_2, below that T2.j_2.
     */
    constructor(context: Context, taskExecutor: Y2.a_2) {
        kind = 13
        val batteryChargingTracker = T2.a_2(context.applicationContext, taskExecutor, 0)
        val batteryNotLowTracker = T2.a_2(context.applicationContext, taskExecutor, 1)
        val networkContext = context.applicationContext
        val networkStateTracker: T2.f_2 = if (Build.VERSION.SDK_INT >= 24) {
            T2.h_2(networkContext, taskExecutor)
        } else {
            T2.j_2(networkContext, taskExecutor)
        }
        val storageNotLowTracker = T2.a_2(context.applicationContext, taskExecutor, 2)
        first = batteryChargingTracker
        second = batteryNotLowTracker
        third = networkStateTracker
        fourth = storageNotLowTracker
    }

    /**
     * Kind 18 keeps a main-looper Handler in third, an f0_2 around the W2.n_2 wrapper in second,
     * and a U4.r_2 referring back to this holder in fourth.
     */
    constructor(backgroundExecutor: ExecutorService) {
        kind = 18
        third = Handler(Looper.getMainLooper())
        fourth = U4.r_2(this, 1)
        val serialExecutor = W2.n_2(backgroundExecutor)
        first = serialExecutor
        second = f0_2(serialExecutor)
    }

    /**
     * Kind 16 points third and fourth at the same loader; second collects the arguments that h()
     * stores under the signature.
     */
    constructor(loader: s_2, signature: Ve.p_2) {
        kind = 16
        fourth = loader
        third = loader
        first = signature
        second = ArrayList<Any?>()
    }

    /**
     * Kind 2 leaves third null until getVelocityFromNanos fills it.
     */
    constructor(decaySpec: j3.b_2) {
        kind = 2
        first = decaySpec
    }

    /**
     * Kind 17 gathers values in first for h() to resolve against the name in third and the visitor
     * in fourth.
     */
    constructor(loader: Aa.j_2, name: cf.f_2?, visitor: h1_2) {
        kind = 17
        second = loader
        third = name
        fourth = visitor
        first = ArrayList<Any?>()
    }

    /**
     * Kind 11 keeps the lock that runIfNeeded takes in first, the completion object it checks in
     * second, and the init task list from F_2.h0 in third.
     */
    constructor(dataStore: P, initTasksList: List<*>) {
        kind = 11
        fourth = dataStore
        first = Of.d_2.a()
        second = I_2.b()
        third = F_2.h0(initTasksList)
    }

    companion object {
        /**
         * Finds six child views by ID and wraps the root with the image view and both text views
         * as kind 20; the Guideline and the two ImageViews are required but not kept.
         */
        @JvmStatic
        fun bind(view: View): ActivitiesFragment {
            // missingId moves ahead before each lookup, so on failure it holds the ID of the first
            // view not found.
            var missingId = 2131362790
            if ((com.bumptech.glide.e_2.o(view, 2131362790) as Guideline?) != null) {
                missingId = 2131362974
                val imageView = com.bumptech.glide.e_2.o(view, 2131362974) as AppCompatImageView?
                if (imageView != null) {
                    missingId = 2131363038
                    if ((com.bumptech.glide.e_2.o(view, 2131363038) as ImageView?) != null) {
                        missingId = 2131363039
                        if ((com.bumptech.glide.e_2.o(view, 2131363039) as ImageView?) != null) {
                            missingId = 2131364572
                            val primaryText = com.bumptech.glide.e_2.o(view, 2131364572) as TextView?
                            if (primaryText != null) {
                                missingId = 2131364576
                                val secondaryText = com.bumptech.glide.e_2.o(view, 2131364576) as TextView?
                                if (secondaryText != null) {
                                    return ActivitiesFragment(20, view as ConstraintLayout, imageView, primaryText, secondaryText)
                                }
                            }
                        }
                    }
                }
            }
            // The resource name of that ID goes into the NullPointerException message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
