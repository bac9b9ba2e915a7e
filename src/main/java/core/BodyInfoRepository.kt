/*
 * Defines one class whose instances take on one of several unrelated roles, chosen by the integer
 * kind that each constructor passes to the primary constructor. Every role keeps its state in the
 * same four untyped slots (source, auxiliary, target, extra), and each method casts those slots
 * back to the types its own constructor stored there. So a method only works on an instance built
 * by the matching constructor; on any other it fails with a ClassCastException or
 * NullPointerException. The roles are a body-record repository over the database helper and event
 * trackers, a finite-field squaring-matrix inverse, a view-binding root, an annotation-argument
 * visitor that forwards to an ItemBinding, ViewPager2 page accessibility actions, a map of active
 * references with a cleanup executor, and foreground-time tracking.
 */
package core

import common.BaseOfferFragment
import common.CompletionCallback

import coroutines.GeneratedComponentHost
import coroutines.TaskScope

import callbacks.CreateNoteCallback
import callbacks.ExerciseClickAction

import app.kotlin.CommonUtilsKt

import android.app.Application
import android.content.ContextWrapper
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.Typeface
import android.os.SystemClock
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.l_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat as AccessibilityAction
import metaevents.MetaEventLogger as RegisterMetaEvents
import analytics.AnalyticsTracker as RegisterFirebaseEvents
import app.analytics2.EventTracker as RegisterFirebaseEventsImpl
import buffers.MessageBuffer
import androidx.core.util.Preconditions as Checks
import mybodyorigin.ClassOpenRegisterMyBodyAddEdit
import crypto.FieldPolynomial
import crypto.FiniteField
import app.callbacks2.ServiceLocator
import app.db.DatabaseHelper as DataBaseOpenHelper
import descriptors.AnnotationInfo
import emoji.EmojiMetadata
import emoji.MetadataNode
import image.storage.ImageUploadManager as LocalImageUtils
import androidx.viewbinding.ViewBinding as RootViewProvider
import math.GfMath
import app.bmi.ImageModel
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassIdentifier
import kotlin.reflect.jvm.internal.impl.name.Name as SymbolName
import pager.NextPageCommand
import pager.PreviousPageCommand
import androidx.room.SharedSQLiteStatement
import app.sync.CloudSyncHelper as FirebaseBodyInfoSync
import tasks.CleanupTask
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue as ClassLiteral
import values.NestedAnnotationValue
import app.visitors.AnnotationArgumentVisitor as ArgumentVisitor
import app.visitors.ArrayArgumentVisitor

import com.bumptech.glide.load.engine.a_2
import com.bumptech.glide.load.engine.b_2
import com.bumptech.glide.load.engine.m
import com.bumptech.glide.load.engine.r_2
import com.bumptech.glide.load.engine.s_2
import com.google.android.material.card.MaterialCardView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.RegisterBodyInfoImage

import collectionutils.CollectionSizes

import io.grpc.internal.F0_2
import io.grpc.internal.d2_2

import java.io.File
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors

import app.holder3.ItemBinding

import balancing.ExerciseCoroutineLoad
import balancing.FocusHelper

import view.ViewCompatHelper

/**
 * kind is fixed once by the primary constructor; every secondary constructor calls this(kind)
 * before filling the slots, and getRoot switches on it to decide what view type target holds.
 */
class BodyInfoRepository(@JvmField val kind: Int) : RootViewProvider, ArgumentVisitor {

    /**
     * First slot. It holds the database helper (kind 2), the field polynomial (8), the Application
     * (20), the click action (12), the entity adapter (0), the active-reference map (23), the
     * reduced code-point chars (17), the created balancer (29), the delegate binding (18) or the
     * previous-page command (9). markForegrounded and getForegroundSeconds lock on it.
     */
    @JvmField
    var source: Any? = null

    /**
     * Second slot: event tracker (2), reduced squares (8), remote config (20), channel (12),
     * delete statement (0), reference queue (23), metadata tree (17), provider (29), array
     * collector (18).
     */
    @JvmField
    var auxiliary: Any? = null

    /**
     * Third slot. It holds the Application (2), the field (8), the database helper (20), the scope
     * (12), the work database (0), the executor (23), the delegate (18) or the next-page command
     * (9). getRoot reads it as the root view, and the foreground methods store the start time here
     * as a Long.
     */
    @JvmField
    var target: Any? = null

    /**
     * Fourth slot: meta tracker (2), inverse matrix rows (8), day ids (20), message buffer (12),
     * second delete statement (0), typeface (17), factory (29), argument list (18) or the
     * ViewPager2 itself (9).
     */
    @JvmField
    var extra: Any? = null

    /** The event store's metrics read (SwitchDispatcher's last apply kind) keeps its storage figures and session here. */
    @JvmField
    var storageStats: Any? = null

    @JvmField
    var sessionId: Any? = null

    /** The profile-name screen (kind 27) reads its CTA and title under these names. */
    val store: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
        get() = source as com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
    /**
     * Returns auxiliary uncast; for a kind 2 instance that is the analytics tracker.
     */
    val helper: Any? get() = auxiliary
    /** The exercise-history tab (kind 21) reads its list under this name. */
    val list: Any? get() = auxiliary

    /** The body-info repository (kind 2): its application and database under the names the body screens use. */
    val context: Application get() = target as Application
    /**
     * Casts source, so only instances built with a helper in source (the kind 2 or the
     * five-argument constructor) can use the repository methods; kind 20 keeps its helper in
     * target instead.
     */
    val dataSource: DataBaseOpenHelper get() = source as DataBaseOpenHelper
    /**
     * Returns this, so callers that go through dao reach the same instance and the same slots.
     */
    val dao: BodyInfoRepository get() = this
    val databaseHelper: DataBaseOpenHelper get() = dataSource

    /** The stored body records; a non-empty [filter] keeps only the record of that id. */
    fun getBodyInfoList(filter: String): ArrayList<MyBodyInfo> =
        ArrayList(dataSource.getMyBodyInfos().filter { filter.isEmpty() || it.id == filter })

    /** Deletes the record (DeleteBodyInfoContinuation: logs it, removes the row and its cloud copy); true when done. */
    @Suppress("UNCHECKED_CAST")
    suspend fun deleteBodyInfo(info: MyBodyInfo): Boolean =
        kotlinx.coroutines.coroutineScope(bodyinfo.DeleteBodyInfoContinuation(this, info, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) == true

    /** Image rows tied to no record (left by an add that was not saved). */
    fun getAllEmptyRegisterBodyInfoImage(): List<RegisterBodyInfoImage> =
        dataSource.getRegisterBodyInfoImages().filter { it.registerBodyInfoId.isNullOrEmpty() }

    /**
     * Stores the four slots exactly as given, for roles such as kinds 21 and 27 whose contents the
     * caller prepares and which store and list later read back.
     */
    constructor(kind: Int, target: Any?, source: Any?, auxiliary: Any?, extra: Any?) : this(kind) {
        this.target = target
        this.source = source
        this.auxiliary = auxiliary
        this.extra = extra
    }

    // Builds the squaring matrix over the field and inverts it by Gaussian elimination
    constructor(field: FiniteField, polynomial: FieldPolynomial) : this(8) {
        target = field
        source = polynomial
        // The degree comes from the coefficient count: nine coefficients with a nonzero top give
        // degree 8, eight squares, and half = 4; a zero top coefficient makes the degree -1.
        val polyCoefficients = polynomial.coefficients
        var degree = polyCoefficients.size - 1
        if (polyCoefficients[degree] == 0) {
            degree = -1
        }
        // Entry i will hold the square of x^i, meaning x^(2i) reduced modulo the field polynomial;
        // these rows make up the squaring matrix.
        auxiliary = arrayOfNulls<FieldPolynomial>(degree)
        var row = 0
        val half = degree shr 1
        val baseField = target as FiniteField
        // Below half, 2·row is still under the degree and needs no reduction: with degree 8, row 3
        // becomes a seven-coefficient array with a 1 at index 6, which is x^6.
        while (row < half) {
            val exponent = row shl 1
            val monomial = IntArray(exponent + 1)
            monomial[exponent] = 1
            (auxiliary as Array<FieldPolynomial?>)[row] = FieldPolynomial(baseField, monomial)
            row++
        }
        // Higher squares are reduced modulo the field polynomial
        var power = half
        // From half up, 2·power reaches the degree, so x^(2·power) is reduced by long division;
        // with degree 8, power 4 starts from x^8.
        while (power < degree) {
            val exponent = power shl 1
            val monomial = IntArray(exponent + 1)
            monomial[exponent] = 1
            val monomialPolynomial = FieldPolynomial(baseField, monomial)
            val squares = auxiliary as Array<FieldPolynomial?>
            val dividend = monomialPolynomial.coefficients
            val divisor = polynomial.coefficients
            val divisorDegree = FieldPolynomial.degreeOf(divisor)
            // A divisor with no nonzero coefficient would make the division loop run forever, so
            // it is rejected first.
            if (divisorDegree == -1) {
                throw ArithmeticException("Division by zero")
            }
            val length = dividend.size
            var remainder = IntArray(length)
            val leadingIndex = FieldPolynomial.degreeOf(divisor)
            // The inverse of the divisor's leading coefficient is computed once. Each pass
            // multiplies the remainder's leading coefficient by it, through GfMath with the base
            // field's polynomial, so that the scaled divisor's leading term matches the
            // remainder's.
            val leadingInverse = baseField.inverse(if (leadingIndex == -1) 0 else divisor[leadingIndex])
            System.arraycopy(dividend, 0, remainder, 0, length)
            // Each pass shifts the divisor up by the degree gap, scales it by factor, and adds it
            // into the remainder. The loop ends once the remainder's degree drops below the
            // divisor's.
            while (divisorDegree <= FieldPolynomial.degreeOf(remainder)) {
                val remainderIndex = FieldPolynomial.degreeOf(remainder)
                val factor = GfMath.multiply(
                    if (remainderIndex == -1) 0 else remainder[remainderIndex],
                    leadingInverse,
                    baseField.polynomial
                )
                // Example: a remainder of degree 10 against a divisor of degree 8 gives shift 2,
                // so the divisor is copied into an 11-slot array starting at index 2, which
                // multiplies it by x^2.
                val shift = FieldPolynomial.degreeOf(remainder) - divisorDegree
                var divisorLength = FieldPolynomial.degreeOf(divisor)
                val shifted: IntArray
                if (divisorLength == -1) {
                    shifted = IntArray(1)
                } else {
                    shifted = IntArray(divisorLength + shift + 1)
                    divisorLength++
                    System.arraycopy(divisor, 0, shifted, shift, divisorLength)
                }
                remainder = monomialPolynomial.add(monomialPolynomial.multiplyWithElement(factor, shifted), remainder)
            }
            // The reduced remainder becomes square number power in the auxiliary array.
            squares[power] = FieldPolynomial(baseField, remainder)
            power++
        }
        val modulusCoefficients = (source as FieldPolynomial).coefficients
        var size = modulusCoefficients.size - 1
        if (modulusCoefficients[size] == 0) {
            size = -1
        }
        // The matrix rows are deep copies with their own coefficient arrays. Elimination below
        // reassigns row coefficients and degrees, and the copies keep the squares in auxiliary
        // unchanged.
        val matrix = arrayOfNulls<FieldPolynomial>(size)
        var last = size - 1
        for (index in last downTo 0) {
            val square = (auxiliary as Array<FieldPolynomial?>)[index]!!
            val copy = FieldPolynomial()
            copy.field = square.field
            copy.degree = square.degree
            val squareCoefficients = square.coefficients
            val copied = IntArray(squareCoefficients.size)
            System.arraycopy(squareCoefficients, 0, copied, 0, squareCoefficients.size)
            copy.coefficients = copied
            matrix[index] = copy
        }
        // The inverse starts as the identity matrix
        extra = arrayOfNulls<FieldPolynomial>(size)
        val elementField = target as FiniteField
        // Row i of the inverse starts as x^i, with a single 1 at index i, which together form the
        // identity; a column is the coefficient of one power of x.
        while (last >= 0) {
            val identityRow = FieldPolynomial()
            identityRow.field = elementField
            identityRow.degree = last
            identityRow.coefficients = IntArray(last + 1)
            identityRow.coefficients[last] = 1
            (extra as Array<FieldPolynomial?>)[last] = identityRow
            last--
        }
        val inverse = extra as Array<FieldPolynomial?>
        // This is Gauss–Jordan elimination. For each column it finds a nonzero pivot, swapping
        // with a later row if needed, scales the pivot row to make the pivot 1, then removes that
        // column from every other row. Every operation is applied to the matching inverse row too,
        // so extra ends up holding the inverse of the squaring matrix.
        for (column in 0 until size) {
            if (matrix[column]!!.coefficient(column) == 0) {
                var found = false
                var candidate = column + 1
                while (candidate < size) {
                    if (matrix[candidate]!!.coefficient(column) != 0) {
                        val swap = matrix[column]
                        matrix[column] = matrix[candidate]
                        matrix[candidate] = swap
                        val swapInverse = inverse[column]
                        inverse[column] = inverse[candidate]
                        inverse[candidate] = swapInverse
                        // Setting candidate to size stops the search right after the first swap.
                        candidate = size
                        found = true
                    }
                    candidate++
                }
                // When no row at or below the column has a nonzero entry there, the matrix is
                // singular, and construction fails with ArithmeticException.
                if (!found) {
                    throw ArithmeticException("Squaring matrix is not invertible.")
                }
            }
            val pivotInverse = elementField.inverse(matrix[column]!!.coefficient(column))
            val pivotRow = matrix[column]!!
            if (!pivotRow.field.contains(pivotInverse)) {
                throw ArithmeticException("Not an element of the finite field this polynomial is defined over.")
            }
            // Scaling by the pivot's inverse turns the pivot into 1, and updateDegree keeps the
            // stored degree in step with the new coefficients.
            pivotRow.coefficients = pivotRow.multiplyWithElement(pivotInverse, pivotRow.coefficients)
            pivotRow.updateDegree()
            val inverseRow = inverse[column]!!
            if (!inverseRow.field.contains(pivotInverse)) {
                throw ArithmeticException("Not an element of the finite field this polynomial is defined over.")
            }
            inverseRow.coefficients = inverseRow.multiplyWithElement(pivotInverse, inverseRow.coefficients)
            inverseRow.updateDegree()
            // Each other row with a nonzero entry in this column gets factor times the pivot row
            // added to it. Its inverse row gets factor times the pivot's inverse row, so both
            // arrays go through identical row operations.
            for (other in 0 until size) {
                if (other != column) {
                    val factor = matrix[other]!!.coefficient(column)
                    if (factor != 0) {
                        val scaledSource = matrix[column]!!
                        val scaledField = scaledSource.field
                        if (!scaledField.contains(factor)) {
                            throw ArithmeticException("Not an element of the finite field this polynomial is defined over.")
                        }
                        val scaledCoefficients = scaledSource.multiplyWithElement(factor, scaledSource.coefficients)
                        val scaled = FieldPolynomial(scaledField, scaledCoefficients)
                        val inverseSource = inverse[column]!!
                        val inverseField = inverseSource.field
                        if (!inverseField.contains(factor)) {
                            throw ArithmeticException("Not an element of the finite field this polynomial is defined over.")
                        }
                        val scaledInverseCoefficients = inverseSource.multiplyWithElement(factor, inverseSource.coefficients)
                        val scaledInverse = FieldPolynomial(inverseField, scaledInverseCoefficients)
                        val matrixRow = matrix[other]!!
                        matrixRow.coefficients = matrixRow.add(matrixRow.coefficients, scaled.coefficients)
                        matrixRow.updateDegree()
                        val inverseTarget = inverse[other]!!
                        inverseTarget.coefficients = inverseTarget.add(inverseTarget.coefficients, scaledInverse.coefficients)
                        inverseTarget.updateDegree()
                    }
                }
            }
        }
    }

    /**
     * Reads the day rows once, at construction; extra keeps their ids in query order, with the
     * list presized from CollectionSizes.sizeOrDefault.
     */
    constructor(dbHelper: DataBaseOpenHelper, application: Application, firebaseRemoteConfig: FirebaseRemoteConfig) : this(20) {
        target = dbHelper
        source = application
        auxiliary = firebaseRemoteConfig
        val list = dbHelper.getEvroTixDays()
        val ids = ArrayList<Any?>(CollectionSizes.sizeOrDefault(list))
        for (day in list) {
            ids.add(day.id)
        }
        extra = ids
    }

    /**
     * The channel is created with capacity Int.MAX_VALUE. A completion callback holding
     * onComplete, this and onUndeliveredElement is registered only when the scope's context has a
     * job; without one, nothing is registered.
     */
    constructor(
        scope: TaskScope,
        onComplete: BaseOfferFragment,
        onUndeliveredElement: CreateNoteCallback,
        consumeMessage: ExerciseClickAction
    ) : this(12) {
        target = scope
        source = consumeMessage
        auxiliary = CommonUtilsKt.createChannel(Int.MAX_VALUE, 6, null)
        extra = MessageBuffer(8)
        val job = scope.context().get(GeneratedComponentHost.JOB_KEY)
        job?.invokeOnCompletion(CompletionCallback(onComplete, this, onUndeliveredElement, 6))
    }

    /**
     * The two delete statements go to auxiliary and extra; deleteById uses the one in auxiliary.
     */
    constructor(database: WorkDatabase_Impl) : this(0) {
        target = database
        source = EntityAdapter(database, 4)
        auxiliary = DeleteStatement(database, 2)
        extra = DeleteStatement(database, 3)
    }

    /**
     * The map in source and the queue in auxiliary are shared with activate and
     * cleanupActiveReference. The CleanupTask is handed to the single-thread executor at once, so
     * it runs alongside every later call on this instance.
     */
    constructor() : this(23) {
        val executor: Executor = Executors.newSingleThreadExecutor(a_2(0))
        source = HashMap<Any?, Any?>()
        auxiliary = ReferenceQueue<Any?>()
        target = executor
        executor.execute(CleanupTask(this, 18))
    }

    constructor(
        application: Application,
        database: DataBaseOpenHelper,
        firebaseAuth: FirebaseAuth,
        registerFirebaseEvents: RegisterFirebaseEvents,
        registerMetaEvents: RegisterMetaEvents
    ) : this(2) {
        // Slot layout for the kind 2 repository: Application, database helper, analytics tracker,
        // meta-event tracker. saveMyBodyInfo casts the trackers from auxiliary and extra.
        target = application
        source = database
        auxiliary = registerFirebaseEvents
        extra = registerMetaEvents
    }

    constructor(typeface: Typeface, metadataList: androidx.emoji2.text.flatbuffer.b_2) : this(17) {
        extra = typeface
        target = metadataList
        auxiliary = MetadataNode(1024)
        // When metadataList.a(6) is nonzero, the count is the int found at the position stored
        // there plus metadataList.a; otherwise the count is 0. The same read sets itemCount below,
        // so both counts agree.
        val listOffset = metadataList.a(6)
        val charCount: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.a
            val vectorStart = metadataList.d.getInt(position) + position
            charCount = metadataList.d.getInt(vectorStart)
        } else {
            charCount = 0
        }
        // Each item gets two chars, because Character.toChars writes one char for a BMP code point
        // and two for a supplementary one; three items need six slots.
        source = CharArray(charCount * 2)
        val itemOffset = metadataList.a(6)
        val itemCount: Int
        if (itemOffset != 0) {
            val position = itemOffset + metadataList.a
            val vectorStart = metadataList.d.getInt(position) + position
            itemCount = metadataList.d.getInt(vectorStart)
        } else {
            itemCount = 0
        }
        for (index in 0 until itemCount) {
            val metadata = EmojiMetadata(this, index)
            val item = metadata.getMetadataItem()
            val idOffset = item.a(4)
            val codepoint = if (idOffset != 0) item.d.getInt(idOffset + item.a) else 0
            Character.toChars(codepoint, source as CharArray, index * 2)
            // Preconditions.checkArgument throws IllegalArgumentException when an item has no code
            // points; otherwise the item goes into the tree covering code points 0 through length
            // - 1.
            Checks.checkArgument(metadata.getCodepointsLength() > 0, "invalid metadata codepoint length")
            val end = metadata.getCodepointsLength() - 1
            (auxiliary as MetadataNode).put(metadata, 0, end)
        }
    }

    /**
     * Looks up the provider in the registry under the policy name the factory carries. An unknown
     * name throws IllegalStateException before anything is created; otherwise source holds the
     * instance the provider creates for helper.
     */
    constructor(factory: d2_2, helper: F0_2) : this(29) {
        extra = factory
        target = helper
        val registry = factory.b as FocusHelper
        val policyName = factory.c as String
        val provider: ExerciseCoroutineLoad? = registry.getProvider(policyName)
        auxiliary = provider
        if (provider == null) {
            throw IllegalStateException(
                l_2.k(
                    "Could not find policy '", policyName,
                    "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."
                )
            )
        }
        source = provider.create(helper)
    }

    /**
     * The delegate sits in both source and target: the visit methods forward through target, and
     * visitEnd reaches it through source.
     */
    constructor(delegate: ItemBinding, collector: ArrayArgumentCollector, arguments: ArrayList<*>) : this(18) {
        source = delegate
        auxiliary = collector
        extra = arguments
        target = delegate
    }

    /**
     * Both page commands get this instance, and updatePageActions binds them to the accessibility
     * actions of the pager in extra.
     */
    constructor(viewPager: ViewPager2) : this(9) {
        extra = viewPager
        target = NextPageCommand(this, 18)
        source = PreviousPageCommand(this, 22)
    }

    /**
     * Holds the same monitor as cleanupActiveReference. An entry already stored under the same key
     * is replaced; the replaced one has its c set to null and clear() called.
     */
    @Synchronized
    fun activate(key: r_2, resource: s_2) {
        val reference = b_2(key, resource, auxiliary as ReferenceQueue<Any?>)
        val previous = (source as HashMap<Any?, Any?>).put(key, reference) as b_2?
        if (previous != null) {
            previous.c = null
            previous.clear()
        }
    }

    /**
     * Kinds 1 and 6 hold a MaterialCardView, kinds 3, 4 and 11 a LinearLayoutCompat, kind 26 a
     * RelativeLayout, and every other kind is cast to ConstraintLayout. So an instance whose
     * target is not a view, such as kind 23's executor, throws here.
     */
    override fun getRoot(): View {
        return when (kind) {
            1 -> target as MaterialCardView
            3 -> target as LinearLayoutCompat
            4 -> target as LinearLayoutCompat
            5 -> target as ConstraintLayout
            6 -> target as MaterialCardView
            10 -> target as ConstraintLayout
            11 -> target as LinearLayoutCompat
            13 -> target as ConstraintLayout
            14 -> target as ConstraintLayout
            15 -> target as ConstraintLayout
            16 -> target as ConstraintLayout
            21 -> target as ConstraintLayout
            22 -> target as ConstraintLayout
            26 -> target as RelativeLayout
            27 -> target as ConstraintLayout
            else -> target as ConstraintLayout
        }
    }

    /**
     * Locks on source, which has to be non-null, and records SystemClock.elapsedRealtime in
     * target, the start point that getForegroundSeconds measures from.
     */
    fun markForegrounded() {
        synchronized(source!!) {
            target = SystemClock.elapsedRealtime()
            val message = "Application foregrounded focus time: " + (target as Long?)
            com.onesignal.m.e(message)
        }
    }

    /**
     * The map entry is removed under the lock. Nothing more happens unless reference.b is true and
     * reference.c is non-null; the non-local return is allowed because synchronized is inline. The
     * call into extra then runs after the monitor is released.
     */
    fun cleanupActiveReference(reference: b_2) {
        val resource = synchronized(this) {
            (source as HashMap<Any?, Any?>).remove(reference.a)
            if (!reference.b) {
                return
            }
            reference.c ?: return
        }
        val engineResource = s_2(resource, true, false, reference.a, extra as m)
        (extra as m).f(reference.a, engineResource)
    }

    /**
     * Binds id or a null to parameter 1 with K or g, runs the statement between database.c and
     * database.k, and calls o only after it succeeds. release sits in finally, so the shared
     * statement is returned even when execution throws.
     */
    fun deleteById(id: String?) {
        val database: WorkDatabase = target as WorkDatabase_Impl
        database.b()
        val statement: SharedSQLiteStatement = auxiliary as DeleteStatement
        val preparedStatement = statement.acquire()
        if (id == null) {
            preparedStatement.K(1)
        } else {
            preparedStatement.g(1, id)
        }
        database.c()
        try {
            preparedStatement.a()
            database.o()
        } finally {
            database.k()
            statement.release(preparedStatement)
        }
    }

    /**
     * Reads only the first matching row through a parameterized query. With no match the result is
     * a fresh MyBodyInfo with default values. A SQLiteException is caught, and the method returns
     * whatever fields were set before it.
     */
    fun getMyBodyInfoById(id: String): MyBodyInfo {
        val dbReadable = (source as DataBaseOpenHelper).readableDatabase
        val myBodyInfo: MyBodyInfo = MyBodyInfo()

        try {
            val cursor: Cursor = dbReadable.rawQuery("SELECT * FROM TABLE_MY_BODY_INFO WHERE id=?", arrayOf(id))
            if (cursor.count > 0) {
                cursor.moveToFirst()
                myBodyInfo.apply {
                    this.id = cursor.getString(cursor.getColumnIndex("id"))
                    this.date = cursor.getLong(cursor.getColumnIndex("date"))
                    this.notes = cursor.getString(cursor.getColumnIndex("notes"))
                    this.currentWeight = cursor.getFloat(cursor.getColumnIndex("current_weight"))
                    this.shoulder = cursor.getFloat(cursor.getColumnIndex("shoulder"))
                    this.forearmLeft = cursor.getFloat(cursor.getColumnIndex("forearm_left"))
                    this.forearmRight = cursor.getFloat(cursor.getColumnIndex("forearm_right"))
                    this.armLeft = cursor.getFloat(cursor.getColumnIndex("arm_left"))
                    this.armRight = cursor.getFloat(cursor.getColumnIndex("arm_right"))
                    this.chest = cursor.getFloat(cursor.getColumnIndex("chest"))
                    this.waist = cursor.getFloat(cursor.getColumnIndex("waist"))
                    this.hip = cursor.getFloat(cursor.getColumnIndex("hip"))
                    this.legLeft = cursor.getFloat(cursor.getColumnIndex("leg_left"))
                    this.legRight = cursor.getFloat(cursor.getColumnIndex("leg_right"))
                    this.calfLeft = cursor.getFloat(cursor.getColumnIndex("calf_left"))
                    this.calfRight = cursor.getFloat(cursor.getColumnIndex("calf_right"))

                    this.height = cursor.getFloat(cursor.getColumnIndex("height"))
                    this.bmi = cursor.getFloat(cursor.getColumnIndex("bmi"))
                    this.fatRate = cursor.getFloat(cursor.getColumnIndex("fat_rate"))
                    this.fatMass = cursor.getFloat(cursor.getColumnIndex("fat_mass"))
                    this.leanMass = cursor.getFloat(cursor.getColumnIndex("lean_mass"))
                    this.residualMass = cursor.getFloat(cursor.getColumnIndex("residual_mass"))
                    this.bonyMass = cursor.getFloat(cursor.getColumnIndex("bony_mass"))
                    this.muscleMass = cursor.getFloat(cursor.getColumnIndex("muscle_mass"))

                    this.tricipital = cursor.getFloat(cursor.getColumnIndex("tricipital"))
                    this.subscapular = cursor.getFloat(cursor.getColumnIndex("subscapular"))
                    this.bicipital = cursor.getFloat(cursor.getColumnIndex("bicipital"))
                    this.axillary = cursor.getFloat(cursor.getColumnIndex("axillary"))
                    this.supraIliac = cursor.getFloat(cursor.getColumnIndex("supra_iliac"))
                    this.thoracic = cursor.getFloat(cursor.getColumnIndex("thoracic"))
                    this.thigh = cursor.getFloat(cursor.getColumnIndex("thigh"))
                    this.abdominal = cursor.getFloat(cursor.getColumnIndex("abdominal"))
                    this.medialCalf = cursor.getFloat(cursor.getColumnIndex("medial_calf"))
                    this.wrist = cursor.getFloat(cursor.getColumnIndex("wrist"))
                    this.femur = cursor.getFloat(cursor.getColumnIndex("femur"))
                }
            }
            cursor.close()
            dbReadable.close()
        } catch (e: SQLiteException) {

        }
        return myBodyInfo
    }

    /**
     * Steps run in order: load the image row, delete the local file, delete the row, then delete
     * the cloud document unless syncSuppressed. Any exception, including a missing image at the
     * !!, ends the sequence silently, so later steps are skipped.
     */
    fun deleteBodyImage(imageId: String) {
        val mDbHelper = source as DataBaseOpenHelper
        try {
            val image = mDbHelper.getRegisterBodyInfoImage(imageId)
            LocalImageUtils().deleteRegisterBodyImage(target as Application, image!!)
            val dbReadable = mDbHelper.readableDatabase
            dbReadable.delete("TABLE_REGISTER_BODY_INFO_IMAGE", "id=?", arrayOf(image.id))
            dbReadable.close()
            if (!mDbHelper.syncSuppressed) {
                FirebaseBodyInfoSync.deleteDocument(null, image.id, "TABLE_REGISTER_BODY_INFO_IMAGE")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Ends the delegate first, then wraps the argument list's one element in a
     * NestedAnnotationValue for the collector; single() throws unless the list holds exactly one
     * element.
     */
    override fun visitEnd() {
        (source as ItemBinding).visitEnd()
        (auxiliary as ArrayArgumentCollector).elements
            .add(NestedAnnotationValue((extra as ArrayList<Any?>).single() as AnnotationInfo))
    }

    /**
     * Like the other visit overrides, this passes the call unchanged to the ItemBinding in target.
     */
    override fun visitEnum(name: SymbolName?, enumClassId: ClassIdentifier, enumEntryName: SymbolName) {
        (target as ItemBinding).visitEnum(name, enumClassId, enumEntryName)
    }

    override fun visit(name: SymbolName?, value: Any?) {
        (target as ItemBinding).visit(name, value)
    }

    /**
     * Opened from MY_BODY_FRAGMENT, an empty id counts as an add and any other id as an edit, and
     * both trackers get the same name. From any other origin the historic event is logged, through
     * logCustomEvent on the meta tracker. Example: a new record from MY_BODY_FRAGMENT logs
     * "add_register_my_body" twice. The tracker cast throws unless auxiliary holds
     * RegisterFirebaseEventsImpl.
     */
    fun saveMyBodyInfo(myBodyInfo: MyBodyInfo, classOpenRegisterMyBodyAddEdit: ClassOpenRegisterMyBodyAddEdit): String {
        val registerMetaEvents = extra as RegisterMetaEvents
        val registerFirebaseEvents = auxiliary as RegisterFirebaseEvents
        when (classOpenRegisterMyBodyAddEdit) {
            ClassOpenRegisterMyBodyAddEdit.MY_BODY_FRAGMENT -> {
                if (myBodyInfo.id.length == 0) {
                    (registerFirebaseEvents as RegisterFirebaseEventsImpl).logEvent("add_register_my_body")
                    registerMetaEvents.logEvent("add_register_my_body")
                } else {
                    (registerFirebaseEvents as RegisterFirebaseEventsImpl).logEvent("edit_register_my_body")
                    registerMetaEvents.logEvent("edit_register_my_body")
                }
            }
            else -> {
                (registerFirebaseEvents as RegisterFirebaseEventsImpl).logEvent("add_my_body_in_historic_screen")
                registerMetaEvents.logCustomEvent("add_my_body_in_historic_screen")
            }
        }

        //escrever dados na base de dados:
        return (source as DataBaseOpenHelper).saveMyBodyInfo(myBodyInfo)
    }

    /**
     * Only the exact string "UNITY_IMPERIAL" selects pounds; any other value, empty included,
     * returns the kilogram goal.
     */
    fun getWeightGoal(unityType: String): Float {
        val mDbHelper = source as DataBaseOpenHelper
        mDbHelper.getUserProfile()
        return if (unityType == "UNITY_IMPERIAL") {
            mDbHelper.getUserProfile().weightGoalLbs
        } else {
            mDbHelper.getUserProfile().weightGoalKg
        }
    }

    override fun visitArray(name: SymbolName?): ArrayArgumentVisitor? {
        return (target as ItemBinding).visitArray(name)
    }

    /**
     * Reads the matching image rows from the cursor's current position until it passes the last
     * row, and closes the cursor and database before touching any files. Each image then maps to a
     * file URI named img-<id>.jpg in imageDir; id "abc" gives a URI ending in img-abc.jpg, and the
     * same id is passed as both ImageModel arguments.
     */
    fun getRegisterImages(idRegister: String): ArrayList<ImageModel> {
        val imagesModel = ArrayList<ImageModel>()
        val dbReadable = (source as DataBaseOpenHelper).readableDatabase
        val cursor: Cursor = dbReadable.rawQuery("SELECT * FROM TABLE_REGISTER_BODY_INFO_IMAGE WHERE register_body_info_id=?", arrayOf(idRegister))
        val cursorList: ArrayList<Any?> = ServiceLocator.startList(cursor)
        while (!cursor.isAfterLast) {
            val image = RegisterBodyInfoImage()
            image.id = cursor.getString(cursor.getColumnIndex("id"))
            image.date = cursor.getLong(cursor.getColumnIndex("date"))
            image.registerBodyInfoId = cursor.getString(cursor.getColumnIndex("register_body_info_id"))
            cursorList.add(image)
            cursor.moveToNext()
        }
        cursor.close()
        dbReadable.close()
        for (image in cursorList) {
            val registerId = (image as RegisterBodyInfoImage).id
            val id = image.id
            // Images are stored in the app's private "imageDir" folder
            val dir = ContextWrapper(target as Application).getDir("imageDir", 0)
            val imageLocation = File(dir, l_2.k("img-", id, ".jpg")).toURI().toString()
            imagesModel.add(ImageModel(registerId, imageLocation))
        }
        return imagesModel
    }

    override fun visitAnnotation(classId: ClassIdentifier, name: SymbolName?): ArgumentVisitor? {
        return (target as ItemBinding).visitAnnotation(classId, name)
    }

    // Seconds since the app came to the foreground, only when between one second and one day
    fun getForegroundSeconds(): Long? {
        synchronized(source!!) {
            if ((target as Long?) != null) {
                val seconds = ((SystemClock.elapsedRealtime() - target as Long) / 1000.0 + 0.5).toLong()
                if (seconds >= 1L && seconds <= 86400L) {
                    return seconds
                }
                return null
            }
        }
        return null
    }

    /**
     * All four page actions are removed first, so a pager with no adapter, no items or disabled
     * input is left with none. Horizontal paging binds right as next and left as previous, swapped
     * in RTL; vertical binds down and up. Example: three items with item 0 current in LTR get only
     * PageRight.
     */
    fun updatePageActions() {
        var previousAction = android.R.id.accessibilityActionPageLeft
        val viewPager = extra as ViewPager2
        ViewCompatHelper.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageLeft)
        ViewCompatHelper.notifyStateChanged(viewPager, 0)
        ViewCompatHelper.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageRight)
        ViewCompatHelper.notifyStateChanged(viewPager, 0)
        ViewCompatHelper.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageUp)
        ViewCompatHelper.notifyStateChanged(viewPager, 0)
        ViewCompatHelper.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageDown)
        ViewCompatHelper.notifyStateChanged(viewPager, 0)
        if (viewPager.adapter == null) {
            return
        }
        val itemCount = viewPager.adapter!!.itemCount
        if (itemCount == 0) {
            return
        }
        if (!viewPager.isUserInputEnabled) {
            return
        }
        val orientation = viewPager.orientation
        val previousCommand = source as PreviousPageCommand
        val nextCommand = target as NextPageCommand
        if (orientation == 0) {
            // Horizontal paging swaps left and right in right-to-left layouts
            val isRtl = viewPager.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val nextAction = if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            if (isRtl) {
                previousAction = android.R.id.accessibilityActionPageRight
            }
            if (viewPager.currentItem < itemCount - 1) {
                ViewCompatHelper.replaceAccessibilityAction(viewPager, AccessibilityAction(nextAction, null as String?), nextCommand)
            }
            if (viewPager.currentItem > 0) {
                ViewCompatHelper.replaceAccessibilityAction(viewPager, AccessibilityAction(previousAction, null as String?), previousCommand)
            }
        } else {
            if (viewPager.currentItem < itemCount - 1) {
                ViewCompatHelper.replaceAccessibilityAction(
                    viewPager,
                    AccessibilityAction(android.R.id.accessibilityActionPageDown, null as String?),
                    nextCommand
                )
            }
            if (viewPager.currentItem > 0) {
                ViewCompatHelper.replaceAccessibilityAction(
                    viewPager,
                    AccessibilityAction(android.R.id.accessibilityActionPageUp, null as String?),
                    previousCommand
                )
            }
        }
    }

    /**
     * Forwards the class literal to the delegate in target, as the other visit methods do.
     */
    override fun visitClassLiteral(name: SymbolName?, value: ClassLiteral) {
        (target as ItemBinding).visitClassLiteral(name, value)
    }
}
