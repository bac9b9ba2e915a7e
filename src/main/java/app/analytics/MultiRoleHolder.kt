/*
 * One class plays many unrelated roles, chosen by the integer kind that each constructor fixes.
 * Each constructor fills primary and secondary with the objects its role needs, and each method
 * casts those two fields back to the types it expects, so a method called on a holder built for
 * another kind fails with a cast exception. The roles shown here are: view binding, reminder
 * settings kept in the user profile, extension-field serialization, a work-dependency query, a
 * name-to-id cache, bucketed resource registration, ViewPager inset merging and reactive listener
 * adapters. A large group of type-system operations mostly delegates to TypeHelpers, with
 * constructor equality reading the matching map and axioms that the kind 25 constructor stores.
 */
package app.analytics

import engagement.ReminderScheduler
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.lazy.layout.w_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.H_2
import androidx.viewpager.widget.ViewPager
import androidx.work.A_2
import androidx.work.B_2
import androidx.work.y_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import binding.RootViewProvider
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.google.android.gms.measurement.internal.EventInterceptor as zzde
import com.google.android.gms.measurement.internal.DynamiteServiceHolder as AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.H0_2
import com.google.android.gms.measurement.internal.s0_2
import com.google.android.material.card.MaterialCardView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.squareup.picasso.x_2
import components.SharedComponent
import app.db.DatabaseHelper
import declarations.TypeParameterRef
import enhancement.EnhancedSignature
import enhancement.FunctionSpec
import enhancement.RawTypeNode
import enhancement.SignatureTable
import enhancement.TypeInfo
import errors.Failures
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import futures.SettableResult
import imagedecode.DecodeOptions
import imagedecode.DrawableResource
import imagedecode.HeaderDecodedListener
import com.bumptech.glide.util.ExceptionCatchingInputStream
import inference.CapturedProjection
import inference.CapturedTypeNode
import insets.InsetsDispatch
import insets.InsetsListener
import insets.InsetsSnapshot
import jvmsignature.TypeNameFormatter
import keys.KeyIdFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType as C_2
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes as K_2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as P
import kotlin.reflect.jvm.internal.impl.types.TypeProjection as U_2
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as d0_2
import kotlin.reflect.jvm.internal.impl.types.FlexibleType as t_2
import androidx.work.Operation
import org.json.JSONArray
import registry.ResourceEntry
import reminders.LembretesObj
import rx.DisposableSlots
import rx.FatalErrors
import rx.MaybeListener
import rx.MaybeSlot
import rx.PeekSingle
import rx.SingleListener
import rx.SingleSlot
import rx.SubscriptionHandle
import rx.ValueConsumer
import sqlite.BoundQuery
import sqlite.QueryRunner
import typemodel.ArgumentList
import typemodel.ArgumentListRef
import typemodel.CaptureMode
import typemodel.CapturedTypeRef
import typemodel.ConstructorRef
import typemodel.SimpleTypeRef
import typemodel.TypeRef
import typesystem.ConstructorEquality
import typesystem.IntersectionBuilder
import typesystem.TypeOperations
import typesystem.TypePreparator
import typesystem.TypeRefiner
import typeutil.TypeHelpers
import uinode.DepthMapInitializer
import uinode.NodeOrdering
import uinode.NodeTreeSet
import uinode.UiNode
import wire.ExtendableMessage
import wire.FieldInfo
import wire.FieldKind
import wire.FieldStore
import wire.MessagePart
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared holder whose behaviour depends on [kind]; every kind keeps its own state in
 * [primary] and [secondary].
 */
class MultiRoleHolder : RootViewProvider, InsetsListener, B_2, SingleListener<Any?>, SharedComponent,
    MaybeListener<Any?>, com.bumptech.glide.load.resource.bitmap.m, H0_2, TypeOperations {

    /**
     * Role selector, assigned once by every constructor; rootView, toString, onSubscribe, onError
     * and onSuccess branch on it, while the other methods assume the caller built the matching
     * kind.
     */
    @JvmField
    val kind: Int

    /**
     * First slot of role state, typed by kind: for example the Context for kind 10, the scratch
     * Rect for kind 8, the extension-field iterator for kind 24 and the id map for kind 27.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot of role state: for example the DatabaseHelper for kind 10, the ViewPager for
     * kind 8, and the current extension entry for kind 24, which becomes null once the iterator is
     * exhausted.
     */
    @JvmField
    var secondary: Any? = null

    companion object {
        /**
         * Inflates with attachToRoot false, so the caller must add the returned root to group
         * itself; the button lookup is checked before the holder is built, so a layout without
         * btnHelp fails here and not later.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, group: ViewGroup?): MultiRoleHolder {
            val view = inflater.inflate(R.layout.x_view_button_anim, group, false)
            val btnHelp = com.bumptech.glide.e_2.o(view, R.id.btnHelp) as AppCompatImageView?
            if (btnHelp == null) {
                // getResourceName turns the id into its resource name, so the exception names the
                // missing view rather than showing a raw integer.
                val resourceName = view.resources.getResourceName(R.id.btnHelp)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 2 keeps the ConstraintLayout root in primary, which rootView returns for that
            // kind, and the help button in secondary.
            return MultiRoleHolder(2, view as ConstraintLayout, btnHelp)
        }

        @JvmStatic
        fun createAttributes(attributes: List<Any?>): K_2 {
            // An empty list goes through empty() rather than create(), so no attribute set is
            // built for zero attributes.
            return if (attributes.isEmpty()) typesystem.TypeAttributeSets.empty() else typesystem.TypeAttributeSets.create(attributes)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, width: Int, height: Int, options: DecodeOptions): DrawableResource {
            // The HeaderDecodedListener gets the target width, height and options, so sizing is
            // set while the header is decoded, before the pixels are read.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener(width, height, options))
            // A source that decodes to a static drawable is rejected with an IOException, so
            // callers of this animated path only ever receive an AnimatedImageDrawable.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: " + drawable)
            }
            return DrawableResource(drawable, 1)
        }
    }

    /**
     * Sets only kind and leaves primary and secondary null; the Char parameter exists only to tell
     * this overload apart from the others.
     */
    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes secondary before primary; each argument still lands in the field of the same name, and
     * the Boolean only picks this overload.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 10 builds the reminder role: loadReminders and saveReminders read the Context from
     * primary and the DatabaseHelper from secondary. Any other kind gets an empty list plus the
     * application context.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                primary = context
                secondary = DatabaseHelper(context)
            }
            else -> {
                primary = ArrayList<Any?>()
                secondary = context.applicationContext
            }
        }
    }

    /**
     * Kind 19 starts with two empty JSONArrays, which toString prints as notificationIds and
     * inAppMessagesIds.
     */
    constructor(ignored: Int) {
        kind = 19
        val notificationIds = JSONArray()
        val inAppMessagesIds = JSONArray()
        primary = notificationIds
        secondary = inAppMessagesIds
    }

    constructor(firebaseRemoteConfig: FirebaseRemoteConfig, application: Application) {
        kind = 14
        primary = firebaseRemoteConfig
        secondary = application
    }

    /**
     * Kind 25 is the role used by areEqualConstructors: primary holds an optional
     * constructor-to-constructor map, which may be null, and secondary holds the equality axioms.
     */
    constructor(matchingConstructors: HashMap<P, P>?, equalityAxioms: ConstructorEquality) {
        kind = 25
        val typeRefiner = TypeRefiner.DEFAULT
        val typePreparator = TypePreparator.DEFAULT
        primary = matchingConstructors
        secondary = equalityAxioms
    }

    /**
     * Kind 0 keeps the work database for getDependentWorkIds; the LiveDataObserver is built from
     * the same database.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        primary = database
        secondary = LiveDataObserver(database, 0)
    }

    /**
     * The Byte only picks this overload. Kind 9 holds the bucket list and bucket map used by
     * getOrAddEntries and getResourceClasses, kind 11 holds the operation state and its future,
     * kind 27 holds the id cache for getId, and any other kind gets the depth-sorted node set.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            9 -> {
                primary = ArrayList<String?>()
                secondary = HashMap<String?, MutableList<Any?>>()
            }
            11 -> {
                primary = H_2<Operation.State>()
                secondary = SettableResult<A_2>()
                // setState runs only after both fields are assigned, because it casts primary and
                // secondary; it publishes B_2.m as the starting state.
                setState(B_2.m)
            }
            27 -> {
                primary = ConcurrentHashMap<String, Int>()
                secondary = AtomicInteger(0)
            }
            else -> {
                // LazyThreadSafetyMode.NONE runs the initializer on first access without locking,
                // so this role must stay on one thread.
                primary = lazy(LazyThreadSafetyMode.NONE, DepthMapInitializer.INSTANCE)
                secondary = NodeTreeSet(NodeOrdering(1))
            }
        }
    }

    constructor(itemProvider: w_2) {
        kind = 20
        primary = itemProvider
        secondary = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Copies the two lists into parallel primitive arrays sized by colors. positions needs at
     * least as many items as colors, or indexing throws, and extra positions are ignored; for
     * example colors [c0, c1] and positions [0.0, 0.3, 1.0] give IntArray [c0, c1] and FloatArray
     * [0.0, 0.3].
     */
    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) {
        kind = 29
        val n = colors.size
        primary = IntArray(n)
        secondary = FloatArray(n)
        for (i in 0 until n) {
            (primary as IntArray)[i] = colors[i]
            (secondary as FloatArray)[i] = positions[i]
        }
    }

    /**
     * Two stops at offsets 0.0 and 1.0, so the colors run from startColor at one end to endColor
     * at the other.
     */
    constructor(startColor: Int, endColor: Int) {
        kind = 29
        primary = intArrayOf(startColor, endColor)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three stops at 0.0, 0.5 and 1.0, which puts centerColor exactly halfway.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 29
        primary = intArrayOf(startColor, centerColor, endColor)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Kind 17: addFunction prefixes every signature it stores with the class name kept in primary
     * and writes into the table kept in secondary.
     */
    constructor(table: SignatureTable, className: String) {
        kind = 17
        secondary = table
        primary = className
    }

    /**
     * Preloads secondary with the first extension entry, or leaves it null when there are none, so
     * writeUntil can start from a current entry. writeUntil stops at the first entry at or above
     * its limit, so it relies on the entries coming in ascending field-number order.
     */
    constructor(message: ExtendableMessage) {
        kind = 24
        val store = message.extensions
        val iterator = store.fields.entries.iterator()
        primary = iterator
        if (iterator.hasNext()) {
            secondary = iterator.next() as Map.Entry<*, *>
        }
    }

    /**
     * Kind 8: the Rect is a scratch buffer that onApplyInsets reuses on every pass, so no Rect is
     * allocated per inset dispatch.
     */
    constructor(pager: ViewPager) {
        kind = 8
        secondary = pager
        primary = Rect()
    }

    /**
     * Forwards the event to the interceptor in primary. A RemoteException is logged through the
     * service's logger when the service is present and is otherwise dropped; exceptions of any
     * other type propagate to the caller.
     */
    fun interceptEvent(origin: String?, name: String?, params: Bundle?, timestamp: Long) {
        try {
            (primary as zzde).zzf(origin, name, params, timestamp)
        } catch (e: RemoteException) {
            val service = (secondary as AppMeasurementDynamiteService).a
            if (service != null) {
                val logger = service.u
                s0_2.f(logger)
                logger.v.b(e, "Event interceptor threw exception")
            }
        }
    }

    /**
     * Every state is published to the holder in primary. A state of type A_2 completes the future
     * with itself, a y_2 state fails it with its throwable, and any other state leaves the future
     * pending.
     */
    fun setState(state: Operation.State) {
        (primary as H_2<Operation.State>).k(state)
        val isSuccess = state is A_2
        val future = secondary as SettableResult<A_2>
        if (isSuccess) {
            future.complete(state)
        } else if (state is y_2) {
            future.fail(state.throwable)
        }
    }

    override fun D() {
        val stream = primary as com.bumptech.glide.load.resource.bitmap.u_2
        // Locks on the stream object itself, so this adjustment cannot run at the same time as
        // other code that synchronizes on that stream.
        synchronized(stream) {
            stream.fixMarkLimit()
        }
    }

    fun removeNode(node: UiNode): Boolean {
        // The attachment check runs before the set is touched, so an unattached node is reported
        // through Failures.illegalState rather than searched for; the result is whether the set
        // held the node.
        if (!node.isAttached()) {
            Failures.illegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (secondary as NodeTreeSet).remove(node)
    }

    fun addNode(node: UiNode) {
        // Adding carries the same attachment precondition as removeNode, so only attached nodes
        // ever enter the depth-sorted set.
        if (!node.isAttached()) {
            Failures.illegalState("DepthSortedSet.add called on an unattached node")
        }
        (secondary as NodeTreeSet).add(node)
    }

    /**
     * Copies reminder settings into the user profile. Frequencies 1, 2 and 3 become LOW, MEDIUM
     * and HIGH, and any other value, 0 included, becomes NEVER and also turns notifications off.
     * Each disabled day is stored as -1. For example, frequency 2 with only Monday on at time t
     * stores MEDIUM_NOTIFICATION, MONDAY=t and -1 for the other six days.
     */
    fun saveReminders(lembretesObj: LembretesObj) {
        val helper = secondary as DatabaseHelper
        val profile = helper.getUserProfile()
        val frequency = lembretesObj.frequency
        if (frequency == 1) {
            profile.setNotificationFrequency("LOW_NOTIFICATION")
        } else if (frequency == 2) {
            profile.setNotificationFrequency("MEDIUM_NOTIFICATION")
        } else if (frequency == 3) {
            profile.setNotificationFrequency("HIGH_NOTIFICATION")
        } else {
            profile.setNotificationFrequency("NEVER_NOTIFICATION")
            profile.setNotificationActive(false)
        }
        if (lembretesObj.sundayEnabled) {
            profile.getMapWorkoutWeekTime().put("SUNDAY", lembretesObj.sundayTime)
        } else {
            profile.getMapWorkoutWeekTime().put("SUNDAY", -1L)
        }
        if (lembretesObj.mondayEnabled) {
            profile.getMapWorkoutWeekTime().put("MONDAY", lembretesObj.mondayTime)
        } else {
            profile.getMapWorkoutWeekTime().put("MONDAY", -1L)
        }
        if (lembretesObj.tuesdayEnabled) {
            profile.getMapWorkoutWeekTime().put("TUESDAY", lembretesObj.tuesdayTime)
        } else {
            profile.getMapWorkoutWeekTime().put("TUESDAY", -1L)
        }
        if (lembretesObj.wednesdayEnabled) {
            profile.getMapWorkoutWeekTime().put("WEDNESDAY", lembretesObj.wednesdayTime)
        } else {
            profile.getMapWorkoutWeekTime().put("WEDNESDAY", -1L)
        }
        if (lembretesObj.thursdayEnabled) {
            profile.getMapWorkoutWeekTime().put("THURSDAY", lembretesObj.thursdayTime)
        } else {
            profile.getMapWorkoutWeekTime().put("THURSDAY", -1L)
        }
        if (lembretesObj.fridayEnabled) {
            profile.getMapWorkoutWeekTime().put("FRIDAY", lembretesObj.fridayTime)
        } else {
            profile.getMapWorkoutWeekTime().put("FRIDAY", -1L)
        }
        if (lembretesObj.saturdayEnabled) {
            profile.getMapWorkoutWeekTime().put("SATURDAY", lembretesObj.saturdayTime)
        } else {
            profile.getMapWorkoutWeekTime().put("SATURDAY", -1L)
        }
        // The profile is saved before the scheduler runs, so scheduling happens only after the new
        // settings are stored.
        helper.updateUserProfile(profile)
        // primary must be the Context given to the kind 10 constructor; the scheduler is built
        // from it.
        ReminderScheduler(primary as Context).schedule()
    }

    /**
     * Writes the extension fields whose numbers are below upToNumber, starting at the current
     * entry, and leaves secondary on the first entry it did not write so the next call resumes
     * there. With entries 5, 10 and 20, writeUntil(12) writes 5 and 10 and stops on 20; a later
     * writeUntil(Int.MAX_VALUE) writes 20 and leaves secondary null.
     */
    fun writeUntil(upToNumber: Int, output: x_2) {
        while (true) {
            val current = secondary as Map.Entry<*, *>?
            if (current == null || (current.key as FieldInfo).number >= upToNumber) {
                return
            }
            val field = (secondary as Map.Entry<*, *>).key as FieldInfo
            val value = (secondary as Map.Entry<*, *>).value
            val emptyStore = FieldStore.EMPTY
            val fieldKind = field.type
            val repeated = field.repeated
            val number = field.number
            if (repeated) {
                // Each element of a repeated field gets its own tag; a group element is framed
                // like a single group and then skips the plain tag-and-value path.
                for (element in value as List<*>) {
                    if (fieldKind == FieldKind.GROUP) {
                        val message = element as MessagePart
                        // Groups are framed by a start tag (3) and an end tag (4).
                        output.z(number, 3)
                        message.writeTo(output)
                        output.z(number, 4)
                        continue
                    }
                    // A plain element is written as a tag carrying the field kind's wire type,
                    // followed by the encoded value.
                    output.z(number, fieldKind.wireType)
                    FieldStore.writeValue(output, fieldKind, element)
                }
            } else if (fieldKind == FieldKind.GROUP) {
                val message = value as MessagePart
                // A single group gets the same start and end framing as a repeated group element.
                output.z(number, 3)
                message.writeTo(output)
                output.z(number, 4)
            } else {
                output.z(number, fieldKind.wireType)
                FieldStore.writeValue(output, fieldKind, value)
            }
            // Move to the next entry and loop, so the limit check runs on it before anything is
            // written.
            val iterator = primary as Iterator<*>
            if (iterator.hasNext()) {
                secondary = iterator.next() as Map.Entry<*, *>
                continue
            }
            // Exhausted: null makes the next loop pass, and every later call, return at once.
            secondary = null
        }
    }

    /**
     * If the wrapped stream caught an exception while decoding, the bitmap that came out of that
     * read goes back to the pool before the exception is rethrown, so it is not returned to the
     * caller.
     */
    override fun H(bitmap: Bitmap?, pool: BitmapPool) {
        val exception = (secondary as ExceptionCatchingInputStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    /**
     * Lets block fill a FunctionSpec, then keys the result by "className.name(params)ret".
     * Parameter types are joined with no separator after passing through TypeNameFormatter. A
     * return type longer than one character is wrapped as an object type: "java/lang/String"
     * becomes "Ljava/lang/String;", while "V" stays "V". The stored EnhancedSignature pairs the
     * return TypeInfo with the parameter TypeInfos, in declaration order, and the spec's options.
     */
    fun addFunction(name: String, descriptor: String?, block: (FunctionSpec) -> Unit) {
        val entries = (secondary as SignatureTable).entries
        val spec = FunctionSpec(this, name, descriptor)
        block(spec)
        val parameters = spec.parameters as ArrayList<Pair<*, *>>
        val parameterTypes = ArrayList<String>(parameters.size)
        for (pair in parameters) {
            parameterTypes.add(pair.first as String)
        }
        // Each parameter and the return type are pairs whose first item is the descriptor string
        // and whose second is the TypeInfo; the two halves are split into separate lists below.
        val returnType = spec.returnType.first
        val functionName = spec.name
        val jvmDescriptor = StringBuilder().append(functionName).append('(')
            .append(parameterTypes.joinToString("", transform = TypeNameFormatter.INSTANCE))
            .append(')').append(if (returnType.length > 1) "L$returnType;" else returnType).toString()
        val internalName = primary as String
        val signature = "$internalName.$jvmDescriptor"
        val returnInfo = spec.returnType.second as TypeInfo
        val parameterInfos = ArrayList<TypeInfo>(parameters.size)
        for (pair in parameters) {
            parameterInfos.add(pair.second as TypeInfo)
        }
        entries.put(signature, EnhancedSignature(returnInfo, parameterInfos, spec.options))
    }

    /**
     * Returns the ids of work specs that list id as a prerequisite. A null id is bound as SQL
     * NULL, and because "prerequisite_id = NULL" never matches in SQL, that call returns an empty
     * list.
     */
    fun getDependentWorkIds(id: String?): ArrayList<String?> {
        val query = BoundQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        val database: WorkDatabase = primary as WorkDatabase_Impl
        // Checked before the query runs, so a call made inside a suspending transaction is refused
        // rather than run.
        database.assertNotSuspendingTransaction()
        val cursor = QueryRunner.query(database, query)
        try {
            // cursor.count pre-sizes the list; a NULL column value is kept as a null element
            // rather than skipped.
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return list
        } finally {
            // The cursor is closed and the query released even if reading throws, so neither leaks
            // on failure.
            cursor.close()
            query.release()
        }
    }

    /**
     * Double-checked lookup: a hit returns without locking. A miss locks the map, checks again,
     * and only then computes, so two threads missing on the same name compute it once and both
     * return the stored value, as long as every writer goes through this method.
     */
    fun getId(keyQualifiedName: String): Int {
        val ids = primary as ConcurrentHashMap<String, Int>
        val compute = KeyIdFactory(this, 4)
        val existing = ids[keyQualifiedName]
        if (existing != null) {
            return existing
        }
        return synchronized(ids) {
            val current = ids[keyQualifiedName]
            if (current != null) {
                current
            } else {
                val computed = compute.invoke(keyQualifiedName)
                // putIfAbsent keeps any value already present, and the computed number is
                // returned.
                ids.putIfAbsent(keyQualifiedName, (computed as Number).toInt())
                computed.toInt()
            }
        }
    }

    /**
     * Synchronized on the holder, like getResourceClasses, so registration and lookup do not
     * interleave. A bucket is added to the ordered list only the first time it is seen, and the
     * returned list is the live one stored in the map, so callers append to it in place. A null
     * bucket is accepted as an ordinary key.
     */
    @Synchronized
    fun getOrAddEntries(bucket: String?): MutableList<Any?> {
        val buckets = primary as ArrayList<String?>
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }
        val entries = secondary as HashMap<String?, MutableList<Any?>>
        var list = entries[bucket]
        if (list == null) {
            list = ArrayList()
            entries[bucket] = list
        }
        return list
    }

    /**
     * Applies the insets to the pager first and returns at once if it consumed them. Otherwise it
     * dispatches to every child and keeps, per side, the smallest of the pager's value and each
     * child's result, then returns the applied insets with those sides. For example, pager top 48
     * with children reporting top 0 and 48 gives top 0. With no children, the pager's own values
     * come back unchanged.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val applied = InsetsDispatch.applyToView(view, insets)
        if (applied.impl.isConsumed()) {
            return applied
        }
        val left = applied.left()
        val rect = primary as Rect
        rect.left = left
        rect.top = applied.top()
        rect.right = applied.right()
        rect.bottom = applied.bottom()
        val pager: ViewGroup = secondary as ViewPager
        val childCount = pager.childCount
        for (i in 0 until childCount) {
            val childInsets = InsetsDispatch.dispatchToChild(pager.getChildAt(i), applied)
            rect.left = Math.min(childInsets.left(), rect.left)
            rect.top = Math.min(childInsets.top(), rect.top)
            rect.right = Math.min(childInsets.right(), rect.right)
            rect.bottom = Math.min(childInsets.bottom(), rect.bottom)
        }
        return applied.replaceInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    /** The reminders as ReminderActivity and its listeners keep them (reminders.ReminderSettings). */
    fun loadReminderSettings(): reminders.ReminderSettings = reminders.ReminderSettings.from(loadReminders())

    /**
     * Goes through saveReminders, so saving also updates the profile and reschedules reminders.
     */
    fun saveReminderSettings(settings: reminders.ReminderSettings) = saveReminders(settings.toLembretes())

    /** The reminders as the notification scheduler reads them (reminders.NotificationSettings). */
    fun loadNotificationSettings(): LembretesObj = loadReminders()

    /**
     * Before reading, moves any JSON left under the "LembretesObj" preference key into the user
     * profile, using the same mapping as saveReminders, and then deletes the key. It then builds a
     * LembretesObj from the profile. A day holding a stored time other than -1 is enabled with
     * that time. A day that is missing or set to -1 is disabled and gets today's 19:00. Frequency
     * 0 turns every day off but keeps the times.
     */
    fun loadReminders(): LembretesObj {
        val context = primary as Context
        val sharedPreferences = context.getSharedPreferences("REMINDERS", Context.MODE_PRIVATE)
        val gson = com.google.gson.Gson()
        val savedJson = sharedPreferences.getString("LembretesObj", null)
        val helper = secondary as DatabaseHelper
        // Move reminders saved in the old preferences format into the user profile.
        if (savedJson != null && savedJson.length != 0) {
            val saved = gson.fromJson(savedJson, LembretesObj::class.java)
            val profile = DatabaseHelper(context).getUserProfile()
            val frequency = saved.frequency
            if (frequency == 1) {
                profile.setNotificationFrequency("LOW_NOTIFICATION")
            } else if (frequency == 2) {
                profile.setNotificationFrequency("MEDIUM_NOTIFICATION")
            } else if (frequency == 3) {
                profile.setNotificationFrequency("HIGH_NOTIFICATION")
            } else {
                profile.setNotificationFrequency("NEVER_NOTIFICATION")
                profile.setNotificationActive(false)
            }
            if (saved.sundayEnabled) {
                profile.getMapWorkoutWeekTime().put("SUNDAY", saved.sundayTime)
            } else {
                profile.getMapWorkoutWeekTime().put("SUNDAY", -1L)
            }
            if (saved.mondayEnabled) {
                profile.getMapWorkoutWeekTime().put("MONDAY", saved.mondayTime)
            } else {
                profile.getMapWorkoutWeekTime().put("MONDAY", -1L)
            }
            if (saved.tuesdayEnabled) {
                profile.getMapWorkoutWeekTime().put("TUESDAY", saved.tuesdayTime)
            } else {
                profile.getMapWorkoutWeekTime().put("TUESDAY", -1L)
            }
            if (saved.wednesdayEnabled) {
                profile.getMapWorkoutWeekTime().put("WEDNESDAY", saved.wednesdayTime)
            } else {
                profile.getMapWorkoutWeekTime().put("WEDNESDAY", -1L)
            }
            if (saved.thursdayEnabled) {
                profile.getMapWorkoutWeekTime().put("THURSDAY", saved.thursdayTime)
            } else {
                profile.getMapWorkoutWeekTime().put("THURSDAY", -1L)
            }
            if (saved.fridayEnabled) {
                profile.getMapWorkoutWeekTime().put("FRIDAY", saved.fridayTime)
            } else {
                profile.getMapWorkoutWeekTime().put("FRIDAY", -1L)
            }
            if (saved.saturdayEnabled) {
                profile.getMapWorkoutWeekTime().put("SATURDAY", saved.saturdayTime)
            } else {
                profile.getMapWorkoutWeekTime().put("SATURDAY", -1L)
            }
            helper.updateUserProfile(profile)
            // commit writes synchronously, so the key is already gone when this call returns and
            // later calls skip the migration.
            val editor = context.getSharedPreferences("REMINDERS", Context.MODE_PRIVATE).edit()
            editor.remove("LembretesObj")
            editor.commit()
        }
        val profile = helper.getUserProfile()
        val reminders = LembretesObj()
        // Every field is reset to off or -1 first, so any case the checks below do not cover keeps
        // a defined value.
        reminders.frequency = 0
        reminders.mondayTime = -1L
        reminders.mondayEnabled = false
        reminders.tuesdayTime = -1L
        reminders.tuesdayEnabled = false
        reminders.wednesdayTime = -1L
        reminders.wednesdayEnabled = false
        reminders.thursdayTime = -1L
        reminders.thursdayEnabled = false
        reminders.fridayTime = -1L
        reminders.fridayEnabled = false
        reminders.saturdayTime = -1L
        reminders.saturdayEnabled = false
        reminders.sundayTime = -1L
        reminders.sundayEnabled = false
        // Reverse of the save mapping: LOW, MEDIUM and HIGH become 1, 2 and 3, and any other
        // stored name, NEVER included, becomes 0.
        if (profile.getNotificationFrequency() == "LOW_NOTIFICATION") {
            reminders.frequency = 1
        } else if (profile.getNotificationFrequency() == "MEDIUM_NOTIFICATION") {
            reminders.frequency = 2
        } else if (profile.getNotificationFrequency() == "HIGH_NOTIFICATION") {
            reminders.frequency = 3
        } else {
            reminders.frequency = 0
        }
        // Days without a stored time default to 19:00.
        val instance = Calendar.getInstance()
        // Only the hour and minute are set, so the default keeps today's date and the current
        // seconds and milliseconds of the moment the Calendar was made.
        instance.set(Calendar.HOUR_OF_DAY, 19)
        instance.set(Calendar.MINUTE, 0)
        // The same three-way check repeats for each day: a stored time other than -1 turns the day
        // on with that time, while -1 or no entry turns it off with the 19:00 default.
        if (profile.getMapWorkoutWeekTime().get("SUNDAY") != null) {
            val storedTime = profile.getMapWorkoutWeekTime().get("SUNDAY")
            if (storedTime == null || storedTime != -1L) {
                reminders.sundayEnabled = true
                reminders.sundayTime = (profile.getMapWorkoutWeekTime().get("SUNDAY")!! as Number).toLong()
            } else {
                reminders.sundayEnabled = false
                reminders.sundayTime = instance.timeInMillis
            }
        } else {
            reminders.sundayEnabled = false
            reminders.sundayTime = instance.timeInMillis
        }
        if (profile.getMapWorkoutWeekTime().get("MONDAY") != null) {
            val storedTime = profile.getMapWorkoutWeekTime().get("MONDAY")
            if (storedTime == null || storedTime != -1L) {
                reminders.mondayEnabled = true
                reminders.mondayTime = (profile.getMapWorkoutWeekTime().get("MONDAY")!! as Number).toLong()
            } else {
                reminders.mondayEnabled = false
                reminders.mondayTime = instance.timeInMillis
            }
        } else {
            reminders.mondayEnabled = false
            reminders.mondayTime = instance.timeInMillis
        }
        if (profile.getMapWorkoutWeekTime().get("TUESDAY") != null) {
            val storedTime = profile.getMapWorkoutWeekTime().get("TUESDAY")
            if (storedTime == null || storedTime != -1L) {
                reminders.tuesdayEnabled = true
                reminders.tuesdayTime = (profile.getMapWorkoutWeekTime().get("TUESDAY")!! as Number).toLong()
            } else {
                reminders.tuesdayEnabled = false
                reminders.tuesdayTime = instance.timeInMillis
            }
        } else {
            reminders.tuesdayEnabled = false
            reminders.tuesdayTime = instance.timeInMillis
        }
        if (profile.getMapWorkoutWeekTime().get("WEDNESDAY") != null) {
            val storedTime = profile.getMapWorkoutWeekTime().get("WEDNESDAY")
            if (storedTime == null || storedTime != -1L) {
                reminders.wednesdayEnabled = true
                reminders.wednesdayTime = (profile.getMapWorkoutWeekTime().get("WEDNESDAY")!! as Number).toLong()
            } else {
                reminders.wednesdayEnabled = false
                reminders.wednesdayTime = instance.timeInMillis
            }
        } else {
            reminders.wednesdayEnabled = false
            reminders.wednesdayTime = instance.timeInMillis
        }
        if (profile.getMapWorkoutWeekTime().get("THURSDAY") != null) {
            val storedTime = profile.getMapWorkoutWeekTime().get("THURSDAY")
            if (storedTime == null || storedTime != -1L) {
                reminders.thursdayEnabled = true
                reminders.thursdayTime = (profile.getMapWorkoutWeekTime().get("THURSDAY")!! as Number).toLong()
            } else {
                reminders.thursdayEnabled = false
                reminders.thursdayTime = instance.timeInMillis
            }
        } else {
            reminders.thursdayEnabled = false
            reminders.thursdayTime = instance.timeInMillis
        }
        if (profile.getMapWorkoutWeekTime().get("FRIDAY") != null) {
            val storedTime = profile.getMapWorkoutWeekTime().get("FRIDAY")
            if (storedTime == null || storedTime != -1L) {
                reminders.fridayEnabled = true
                reminders.fridayTime = (profile.getMapWorkoutWeekTime().get("FRIDAY")!! as Number).toLong()
            } else {
                reminders.fridayEnabled = false
                reminders.fridayTime = instance.timeInMillis
            }
        } else {
            reminders.fridayEnabled = false
            reminders.fridayTime = instance.timeInMillis
        }
        if (profile.getMapWorkoutWeekTime().get("SATURDAY") != null) {
            val storedTime = profile.getMapWorkoutWeekTime().get("SATURDAY")
            if (storedTime == null || storedTime != -1L) {
                reminders.saturdayEnabled = true
                reminders.saturdayTime = (profile.getMapWorkoutWeekTime().get("SATURDAY")!! as Number).toLong()
            } else {
                reminders.saturdayEnabled = false
                reminders.saturdayTime = instance.timeInMillis
            }
        } else {
            reminders.saturdayEnabled = false
            reminders.saturdayTime = instance.timeInMillis
        }
        // With frequency 0 every day ends up off regardless of the stored times, which stay filled
        // in for when reminders are turned back on.
        if (reminders.frequency == 0) {
            reminders.sundayEnabled = false
            reminders.mondayEnabled = false
            reminders.tuesdayEnabled = false
            reminders.wednesdayEnabled = false
            reminders.thursdayEnabled = false
            reminders.fridayEnabled = false
            reminders.saturdayEnabled = false
        }
        return reminders
    }

    /**
     * Walks the buckets in the order they were first registered, so classes from earlier buckets
     * come first. An entry matches when its data class is dataClass or a supertype of it, and its
     * resource class is resourceClass or a subtype of it. A class already collected is skipped, so
     * each appears once. Buckets with no entry list are passed over.
     */
    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        for (bucket in primary as ArrayList<String?>) {
            val entries = (secondary as HashMap<String?, List<ResourceEntry>>)[bucket] ?: continue
            for (entry in entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                    && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    /**
     * Kind 12 stores the handle with setOnce, kind 15 replaces whatever handle its slot holds, and
     * any other kind hands the handle straight to the downstream listener in primary.
     */
    override fun onSubscribe(handle: SubscriptionHandle) {
        when (kind) {
            12 -> {
                DisposableSlots.setOnce(primary as SingleSlot, handle)
                return
            }
            15 -> {
                DisposableSlots.replace(secondary as MaybeSlot, handle)
                return
            }
            else -> {
                (primary as SingleListener<Any?>).onSubscribe(handle)
                return
            }
        }
    }

    /**
     * There is no branch on kind here: primary must be a MaybeListener, as it is for kind 15.
     */
    override fun onComplete() {
        (primary as MaybeListener<Any?>).onComplete()
    }

    /**
     * Kind 12 sends the error to the listener in secondary, while kind 15 and every other kind
     * send it to the listener in primary.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            12 -> {
                (secondary as SingleListener<Any?>).onError(e)
                return
            }
            15 -> {
                (primary as MaybeListener<Any?>).onError(e)
                return
            }
            else -> {
                (primary as SingleListener<Any?>).onError(e)
                return
            }
        }
    }

    override fun onSuccess(value: Any) {
        when (kind) {
            12 -> {
                (secondary as SingleListener<Any?>).onSuccess(value)
                return
            }
            15 -> {
                (primary as MaybeListener<Any?>).onSuccess(value)
                return
            }
            else -> {
                // The peek consumer sees the value before the downstream does. If it throws, a
                // fatal error is rethrown by FatalErrors, and any other error is sent to onError
                // in place of the success, so downstream gets exactly one of the two.
                val downstream = primary as SingleListener<Any?>
                try {
                    ((secondary as PeekSingle<*>).consumer as ValueConsumer<Any?>).accept(value)
                } catch (e: Throwable) {
                    FatalErrors.throwIfFatal(e)
                    downstream.onError(e)
                    return
                }
                downstream.onSuccess(value)
                return
            }
        }
    }

    /**
     * Kinds 2, 5 and 6 hold a ConstraintLayout root in primary; every other kind is expected to
     * hold a MaterialCardView there.
     */
    override fun rootView(): View {
        return when (kind) {
            2 -> primary as ConstraintLayout
            5 -> primary as ConstraintLayout
            6 -> primary as ConstraintLayout
            else -> primary as MaterialCardView
        }
    }

    /**
     * Kind 3 prints its node set, and kind 19 prints both JSON arrays under their field names;
     * other kinds fall back to Any.toString.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> (secondary as NodeTreeSet).toString()
            19 -> "OSOutcomeSourceBody{notificationIds=" + (primary as JSONArray) + ", inAppMessagesIds=" +
                (secondary as JSONArray) + "}"
            else -> super.toString()
        }
    }

    /**
     * True only when the type is simple and TypeHelpers can view it as a captured type; any other
     * type gives false.
     */
    override fun isCapturedType(type: SimpleTypeRef): Boolean {
        val simple = TypeHelpers.asSimpleType(type)
        return (if (simple != null) TypeHelpers.asCapturedType(this, simple) else null) != null
    }

    /**
     * A flexible type yields its upper bound when one exists; any other type must be simple, and
     * the !! throws a NullPointerException if it is not.
     */
    override fun upperBoundIfFlexible(type: TypeRef): C_2 {
        val flexible = TypeHelpers.asFlexibleType(type)
        if (flexible != null) {
            val upper = TypeHelpers.upperBound(flexible)
            if (upper != null) {
                return upper
            }
        }
        return TypeHelpers.asSimpleType(type)!!
    }

    override fun capturedConstructor(type: CapturedTypeRef) = TypeHelpers.capturedConstructor(type)

    override fun isClassType(type: SimpleTypeRef): Boolean {
        // A class constructor on its own is not enough: stub types are left out.
        return TypeHelpers.isClassConstructor(constructorOfType(type)) && !TypeHelpers.isStubType(type)
    }

    override fun isInferenceCaptured(type: CapturedTypeRef): Boolean {
        return type is CapturedTypeNode
    }

    override fun prepareType(type: SimpleTypeRef) {
        TypeHelpers.prepareType(type)
    }

    override fun asWrappedType(type: SimpleTypeRef) = TypeHelpers.asWrappedType(type)

    override fun transformType(type: TypeRef) = TypeHelpers.transformType(this, type)

    override fun originalOf(type: kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType) = TypeHelpers.originalOf(type)

    override fun isDenotable(constructor: ConstructorRef) = TypeHelpers.isDenotable(constructor)

    override fun isFinalClassConstructor(constructor: ConstructorRef) = TypeHelpers.isFinalClassConstructor(constructor)

    /**
     * Non-flexible types are accepted without any check.
     */
    override fun validateFlexible(type: TypeRef) {
        val flexible = TypeHelpers.asFlexibleType(type)
        if (flexible != null) {
            TypeHelpers.validateFlexible(flexible)
        }
    }

    override fun parameterAt(constructor: ConstructorRef, index: Int) = TypeHelpers.parameterAt(constructor, index)

    /**
     * An empty list throws, and a single type is returned unchanged. Otherwise each type
     * contributes its lower bound, and a type that is neither simple nor flexible throws
     * NoWhenBranchMatchedException. Any error type makes the result an error type named after the
     * whole list. With no flexible member, the result is the intersection of the lower bounds.
     * Otherwise it is a flexible type between the intersection of the lower bounds and the
     * intersection of the upper bounds; for example, [String!, CharSequence] gives the lower list
     * [String, CharSequence] and the upper list [String?, CharSequence].
     */
    override fun intersectTypes(types: ArrayList<d0_2>): d0_2 {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        val result: d0_2
        if (size != 1) {
            val lowerBounds = ArrayList<C_2>(types.size)
            var hasError = false
            var hasFlexible = false
            for (type in types) {
                // The error flag only accumulates, so the loop still checks every type's kind even
                // after an error type is found.
                hasError = hasError || kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt.isError(type)
                val simple: C_2
                if (type is C_2) {
                    simple = type
                } else {
                    if (type !is t_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    simple = type.lowerBound
                    hasFlexible = true
                }
                lowerBounds.add(simple)
            }
            if (hasError) {
                result = ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            } else {
                val intersector = IntersectionBuilder.INSTANCE
                if (!hasFlexible) {
                    result = intersector.intersect(lowerBounds)
                } else {
                    val upperBounds = ArrayList<Any?>(types.size)
                    for (type in types) {
                        upperBounds.add(kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt.upperIfFlexible(type))
                    }
                    result = kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory.flexibleType(
                        intersector.intersect(lowerBounds),
                        intersector.intersect(upperBounds)
                    )
                }
            }
        } else {
            result = types.single()
        }
        return result
    }

    override fun isIntersectionConstructor(constructor: ConstructorRef) = TypeHelpers.isIntersectionConstructor(constructor)

    override fun withNullability(type: SimpleTypeRef, nullable: Boolean) = TypeHelpers.withNullability(type, nullable)

    override fun validateType(type: SimpleTypeRef) {
        TypeHelpers.validateType(type)
    }

    /**
     * A simple type uses its own constructor; a flexible type uses the constructor of its lower
     * bound.
     */
    override fun constructorOfType(type: TypeRef): P {
        val simple = TypeHelpers.asSimpleType(type)
        return TypeHelpers.constructorOf(simple ?: lowerBoundIfFlexible(type))
    }

    /**
     * True when the two bounds disagree on nullability: String! has a non-null lower bound and a
     * nullable upper bound, so it gives true, while a simple type is its own bound on both sides
     * and gives false.
     */
    override fun hasFlexibleNullability(type: d0_2): Boolean {
        return TypeHelpers.isMarkedNullable(lowerBoundIfFlexible(type)) !=
            TypeHelpers.isMarkedNullable(upperBoundIfFlexible(type))
    }

    override fun substitutionPolicy(type: SimpleTypeRef) = TypeHelpers.substitutionPolicy(this, type)

    override fun supertypesOf(constructor: ConstructorRef) = TypeHelpers.supertypesOf(constructor)

    override fun argumentCount(type: TypeRef) = TypeHelpers.argumentCount(type)

    override fun argumentList(type: SimpleTypeRef) = TypeHelpers.argumentList(type)

    override fun argumentAt(type: TypeRef, index: Int) = TypeHelpers.argumentAt(type, index)

    override fun lowerBoundIfFlexible(type: TypeRef): C_2 {
        val flexible = TypeHelpers.asFlexibleType(type)
        if (flexible != null) {
            val lower = TypeHelpers.lowerBound(flexible)
            if (lower != null) {
                return lower
            }
        }
        return TypeHelpers.asSimpleType(type)!!
    }

    override fun projectionType(projection: U_2) = TypeHelpers.projectionType(projection)

    override fun isIntegerLiteralType(type: SimpleTypeRef): Boolean {
        return TypeHelpers.isIntegerLiteralConstructor(TypeHelpers.constructorOf(type))
    }

    override fun areIdentical(first: SimpleTypeRef, second: SimpleTypeRef) = TypeHelpers.areIdentical(first, second)

    /**
     * A simple type counts its type arguments and an ArgumentList counts its items; any other list
     * fails with IllegalStateException from error().
     */
    override fun listSize(list: ArgumentListRef): Int {
        return when (list) {
            is SimpleTypeRef -> TypeHelpers.argumentCount(list)
            is ArgumentList -> list.size
            else -> error("unknown type argument list type: $list, ${list::class}")
        }
    }

    override fun parameterCount(constructor: ConstructorRef) = TypeHelpers.parameterCount(constructor)

    override fun asDynamicType(type: TypeRef) = TypeHelpers.asDynamicType(type)

    /**
     * Same dispatch as listSize, so index must be below the size that listSize reports for the
     * same list.
     */
    override fun argumentInList(list: ArgumentListRef, index: Int): U_2 {
        return when (list) {
            is SimpleTypeRef -> TypeHelpers.argumentAt(list, index)
            is ArgumentList -> list[index] as U_2
            else -> error("unknown type argument list type: $list, ${list::class}")
        }
    }

    override fun isMarkedNullable(type: SimpleTypeRef) = TypeHelpers.isMarkedNullable(type)

    override fun asSimpleType(type: TypeRef) = TypeHelpers.asSimpleType(type)

    override fun ensureConstructor(type: SimpleTypeRef, constructor: ConstructorRef) {
    }

    override fun lowerBound(type: t_2) = TypeHelpers.lowerBound(type)

    override fun isSingleClassifierType(type: SimpleTypeRef) = TypeHelpers.isSingleClassifierType(type)

    override fun constructorOf(type: SimpleTypeRef) = TypeHelpers.constructorOf(type)

    override fun asFlexibleType(type: TypeRef) = TypeHelpers.asFlexibleType(type)

    override fun dependsOnConstructor(parameter: TypeParameterRef, constructor: ConstructorRef) =
        TypeHelpers.dependsOnConstructor(parameter, constructor)

    override fun projectionOf(projection: CapturedProjection) = TypeHelpers.projectionOf(projection)

    override fun isIntegerLiteralConstructor(constructor: ConstructorRef) = TypeHelpers.isIntegerLiteralConstructor(constructor)

    override fun captureArguments(type: SimpleTypeRef): C_2? {
        val mode = CaptureMode.FOR_SUBTYPING
        return TypeHelpers.captureArguments(type)
    }

    override fun hasNotNullProjection(type: CapturedTypeRef) = TypeHelpers.hasNotNullProjection(type)

    override fun asCapturedType(type: SimpleTypeRef) = TypeHelpers.asCapturedType(this, type)

    override fun projectionVariance(projection: U_2) = TypeHelpers.projectionVariance(projection)

    /**
     * Three tests are tried in turn: TypeHelpers' own constructor check, then the axioms in
     * secondary, then the optional map in primary read in both directions. With the map {A→B},
     * both (A, B) and (B, A) count as equal. A non-P argument fails require with
     * IllegalArgumentException.
     */
    override fun areEqualConstructors(c1: ConstructorRef, c2: ConstructorRef): Boolean {
        require(c1 is P)
        require(c2 is P)
        if (!TypeHelpers.sameConstructor(c1, c2)) {
            if (!(secondary as ConstructorEquality).areEqual(c1, c2)) {
                val matching = primary as HashMap<P, P>?
                if (matching != null) {
                    val mapped1 = matching[c1]
                    val mapped2 = matching[c2]
                    if (mapped1 != null && mapped1 == c2 || mapped2 != null && mapped2 == c1) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    override fun isClassConstructor(constructor: ConstructorRef) = TypeHelpers.isClassConstructor(constructor)

    override fun lowerType(type: CapturedTypeRef) = TypeHelpers.lowerType(type)

    override fun isRawType(type: TypeRef): Boolean {
        return type is RawTypeNode
    }

    override fun possibleSupertypes(type: SimpleTypeRef) = TypeHelpers.possibleSupertypes(this, type)

    override fun isWrappedType(type: TypeRef): Boolean {
        val simple = TypeHelpers.asSimpleType(type)
        // True only when the type is simple and TypeHelpers can view it as a wrapped type.
        return (if (simple != null) TypeHelpers.asWrappedType(simple) else null) != null
    }

    /**
     * A wrapped type with a known original is replaced by that original; every other type comes
     * back unchanged.
     */
    override fun originalIfWrapped(type: SimpleTypeRef): SimpleTypeRef {
        var result = type
        val wrapped = TypeHelpers.asWrappedType(type)
        if (wrapped != null) {
            val original = TypeHelpers.originalOf(wrapped)
            if (original != null) {
                result = original
            }
        }
        return result
    }

    override fun isNothingConstructor(constructor: ConstructorRef) = TypeHelpers.isNothingConstructor(constructor)

    override fun isStarProjection(projection: U_2) = TypeHelpers.isStarProjection(projection)

    override fun parameterVariance(parameter: TypeParameterRef) = TypeHelpers.parameterVariance(parameter)

    override fun isIntersectionType(type: SimpleTypeRef): Boolean {
        return TypeHelpers.isIntersectionConstructor(TypeHelpers.constructorOf(type))
    }

    override fun hasDifferentBoundConstructors(type: TypeRef): Boolean {
        // Compares the constructors of the lower and upper bounds; a simple type is its own bound
        // on both sides, so it gives false.
        return TypeHelpers.constructorOf(lowerBoundIfFlexible(type)) != TypeHelpers.constructorOf(upperBoundIfFlexible(type))
    }

    override fun createFlexible(lowerBound: SimpleTypeRef, upperBound: SimpleTypeRef) =
        TypeHelpers.createFlexible(this, lowerBound, upperBound)

    override fun captureMode(type: CapturedTypeRef) = TypeHelpers.captureMode(type)

    override fun upperBound(type: t_2) = TypeHelpers.upperBound(type)

    override fun unwrapType(type: TypeRef) = TypeHelpers.unwrapType(type)

    /**
     * An out-of-range index, negative or at least the argument count, gives null instead of
     * reaching argumentAt.
     */
    override fun argumentOrNull(type: SimpleTypeRef, index: Int): U_2? {
        if (index >= 0 && index < TypeHelpers.argumentCount(type)) {
            return TypeHelpers.argumentAt(type, index)
        }
        return null
    }

    override fun isTypeParameterConstructor(constructor: ConstructorRef) = TypeHelpers.isTypeParameterConstructor(constructor)
}
