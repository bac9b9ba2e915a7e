/*
 * Holds one untyped value plus an int kind that records which role the instance plays, and each
 * constructor fixes that pair: 2 for annotations, 4 for a client, 7 for a non-null delegate, 9 for
 * an identity set, 10 for a type, 11 for a bounded deque and any other kind for an ArrayList.
 * Every method casts value to the type its role expects, so a method called on an instance of
 * another kind fails with ClassCastException. Subclasses supply the callbacks the containers feed:
 * applyStrings receives the collected strings, onFirstItem and onLastItem mark the set's
 * empty/non-empty edges, and the two fallbacks handle implicit encodings in readTagged.
 */
package app.net

import Wf.G_2
import Wf.J_2
import Wf.X_2
import Wf.a0_2
import Wf.t_2
import Wf.w_2
import android.content.Context
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.Clock
import com.google.android.gms.measurement.internal.B0_2
import com.google.android.gms.measurement.internal.Z_2
import com.google.android.gms.measurement.internal.r0_2
import com.google.android.gms.measurement.internal.s0_2
import com.onesignal.o1_2
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.reflect.jvm.internal.impl.types.y_2
import org.json.JSONObject

abstract class BaseHolder(
    @JvmField val value: Any?,
    @JvmField val kind: Int
) : z3.r_2, g3.e_2, Ve.m, Fe.a_2, nf.d_2, B0_2 {

    /**
     * A null argument never reaches the primary constructor: throwAnnotationsNull(0) always throws
     * IllegalArgumentException, so the NullPointerException after it is unreachable.
     */
    constructor(records: Fe.h_2?) : this(
        records ?: kotlin.run {
            throwAnnotationsNull(0)
            throw NullPointerException()
        }, 2
    )

    constructor(client: com.onesignal.m) : this(client as Any, 4)

    constructor(type: y_2?) : this(
        type ?: kotlin.run {
            throwTypeNull(0)
            throw NullPointerException()
        }, 10
    )

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null delegate and otherwise
     * returns it unchanged.
     */
    constructor(delegate: s0_2?) : this(Preconditions.checkNotNull(delegate), 7)

    /**
     * Kind 9 gets an identity-based set, so updateSet treats two equal but distinct objects as
     * separate members. Kind 11 gets a deque sized 20, the same cap offerBounded enforces.
     */
    constructor(kind: Int) : this(
        when (kind) {
            9 -> Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
            11 -> {
                O3.p_2.a
                ArrayDeque<w3.g_2>(20)
            }
            else -> ArrayList<Any?>()
        }, kind
    )

    /**
     * Requires value to be a Class, which only the primary constructor can supply; a mismatch
     * throws IllegalStateException naming the object's runtime class.
     */
    fun checkInstance(obj: t_2) {
        if (!(value as Class<*>).isInstance(obj)) {
            throw IllegalStateException("unexpected object: " + obj.javaClass.name)
        }
    }

    /**
     * Parses the bytes with t_2.r, then rejects any result that is not an instance of the held
     * class.
     */
    @Throws(IOException::class)
    fun parseChecked(input: ByteArray): t_2 {
        val ret = t_2.r(input)
        checkInstance(ret)
        return ret
    }

    open fun constructedFallback(implicit: w_2): t_2 {
        throw IllegalStateException("unexpected implicit constructed encoding")
    }

    open fun primitiveFallback(implicit: X_2): t_2 {
        throw IllegalStateException("unexpected implicit primitive encoding")
    }

    /**
     * Accepts only inputs whose b is 128. In explicit mode in.C() must be true. In implicit mode
     * an explicitness of 1 is rejected, 3 rewraps the inner object as a w_2 chosen by in.e, and 4
     * dispatches on the object's own shape. For example, explicitness 3 with e = 1 builds
     * a0_2(ret, 0) with d = -1 and passes it to constructedFallback, which throws unless a
     * subclass overrides it.
     */
    fun readTagged(`in`: J_2, isExplicit: Boolean): t_2 {
        if (128 != `in`.b) {
            throw IllegalStateException("this method only valid for CONTEXT_SPECIFIC tags")
        }
        var ret: t_2
        val inner: Wf.g_2 = `in`.d
        if (isExplicit) {
            if (!`in`.C()) {
                throw IllegalStateException("object explicit - implicit expected.")
            }
            ret = inner.c()
            checkInstance(ret)
        } else {
            val explicitness = `in`.a
            if (1 == explicitness) {
                throw IllegalStateException("object explicit - implicit expected.")
            }
            ret = inner.c()
            when (explicitness) {
                3 -> {
                    val p: w_2 = when (`in`.e) {
                        0 -> G_2(ret)
                        1 -> a0_2(ret, 0).apply {
                            this.d = -1
                        }
                        else -> a0_2(ret, 1).apply {
                            this.d = -1
                        }
                    }
                    ret = constructedFallback(p)
                }
                4 -> {
                    ret = if (ret is w_2) {
                        constructedFallback(ret)
                    } else {
                        primitiveFallback(ret as X_2)
                    }
                }
                else -> {
                    checkInstance(ret)
                }
            }
        }
        // Runs on every path, so results returned by the fallbacks are also checked against the
        // held class.
        checkInstance(ret)
        return ret
    }

    abstract fun applyStrings(input: Array<String>)

    /**
     * Once 20 items are queued, further items are dropped silently rather than evicting older
     * ones.
     */
    @Suppress("UNCHECKED_CAST")
    fun offerBounded(item: w3.g_2) {
        val queue = value as ArrayDeque<w3.g_2>
        if (queue.size < 20) {
            queue.offer(item)
        }
    }

    /**
     * Non-String values are ignored; the strings gathered here are later handed to applyStrings by
     * h().
     */
    @Suppress("UNCHECKED_CAST")
    override fun Q(value: Any?) {
        if (value is String) {
            (this.value as ArrayList<String>).add(value)
        }
    }

    /**
     * Callbacks fire only on edges. Adding to an empty set calls onFirstItem, and removing the
     * sole member calls onLastItem. For example, with {a}, updateSet(b, true) makes no call,
     * updateSet(a, false) calls onLastItem, and removing an absent element makes no call.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateSet(element: Any?, include: Boolean) {
        val set = value as MutableSet<Any?>
        val oldSize = set.size
        if (include) {
            set.add(element)
            if (oldSize == 0) {
                onFirstItem()
            }
        } else if (set.remove(element) && oldSize == 1) {
            onLastItem()
        }
    }

    abstract fun onFirstItem()

    abstract fun onLastItem()

    fun flushChild() {
        val child = (value as s0_2).v
        s0_2.f(child)
        child.S0()
    }

    override fun c0(classId: cf.b_2, name: cf.f_2) {}

    /**
     * A null value throws IllegalStateException through throwAnnotationsNull(1) rather than
     * returning null.
     */
    override val annotations: Fe.h_2
        get() {
            val annotations = value as Fe.h_2?
            if (annotations == null) {
                throwAnnotationsNull(1)
                throw NullPointerException()
            }
            return annotations
        }

    /**
     * Same guard as annotations, using throwTypeNull(1).
     */
    override val type: y_2
        get() {
            val type = value as y_2?
            if (type == null) {
                throwTypeNull(1)
                throw NullPointerException()
            }
            return type
        }

    override fun s(classId: cf.b_2): Ve.l_2? = null

    @Suppress("UNCHECKED_CAST")
    override fun h() {
        val arr = (value as ArrayList<String>).toTypedArray()
        applyStrings(arr)
    }

    override fun u(literal: hf.f_2) {

    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            6 -> this === other
            else -> super.equals(other)
        }
    }

    abstract fun applyJson(json: JSONObject, target: o1_2)

    /**
     * The factory argument is not used; value is wrapped in a z3.c_2 built with 2.
     */
    override fun q0(factory: z3.w_2): z3.q_2 {
        return z3.c_2(value as z3.x_2, 2)
    }

    override fun B0(): MutableList<*> {
        return value as MutableList<*>
    }

    /**
     * True for an empty list, or for a list of exactly one element whose c() is true. A list with
     * two or more elements is always false.
     */
    override fun D0(): Boolean {
        val list = value as List<*>
        return list.isEmpty() || list.size == 1 && (list[0] as m3.a_2).c()

    }

    /**
     * Kind 0 returns value itself. Kind 8 gives "values=[x, y]" for a non-empty list and an empty
     * string for an empty one.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> value as String
            8 -> {
                val sb = StringBuilder()
                val values = value as List<*>
                if (!values.isEmpty()) {
                    sb.append("values=")
                    sb.append(Arrays.toString(values.toTypedArray()))
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        @Suppress("UNUSED_EXPRESSION")
        fun throwAnnotationsNull(methodIndex: Int) {
            val message = when (methodIndex) {
                1 -> "@NotNull method %s.%s must not return null"
                else -> "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            }

            var arguments = when (methodIndex) {
                1 -> 2
                else -> 3
            }
            val arr = arrayOfNulls<Any?>(arguments)

            arr[when (methodIndex) {
                1 -> {
                    0
                }
                else -> {
                    0
                }
            }] = when (methodIndex) {
                1 -> "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
                else -> "annotations"
            }

            arr[when (methodIndex) {
                1 -> 1
                else -> 1
            }] = when (methodIndex) {
                1 -> "getAnnotations"
                else -> "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }

            if (methodIndex != 1) {
                arr[2] = "<init>"
            }

            var format = String.format(message, *arr)

            throw when (methodIndex) {
                1 -> IllegalStateException(format)
                else -> IllegalArgumentException(format)
            }
        }

        @JvmStatic
        @Suppress("UNUSED_EXPRESSION")
        fun throwTypeNull(methodIndex: Int) {
            val message = when (methodIndex) {
                1, 2 -> "@NotNull method %s.%s must not return null"
                else -> "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            }

            var arguments = when (methodIndex) {
                1, 2 -> 2
                else -> 3
            }
            val arr = arrayOfNulls<Any?>(arguments)

            arr[when (methodIndex) {
                1 -> {
                    0
                }
                2 -> {
                    0
                }
                else -> {
                    0
                }
            }] = when (methodIndex) {
                1, 2 -> "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                else -> "receiverType"
            }

            arr[when (methodIndex) {
                1 -> 1
                2 -> 1
                else -> 1
            }] = when (methodIndex) {
                1 -> "getType"
                2 -> "getOriginal"
                else -> "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            }

            if (methodIndex != 1 && methodIndex != 2) {
                arr[2] = "<init>"
            }

            var format = String.format(message, *arr)

            throw when (methodIndex) {
                1 -> IllegalStateException(format)
                2 -> IllegalStateException(format)
                else -> IllegalArgumentException(format)
            }
        }
    }

    /**
     * Each of these five overrides throws NullPointerException on every call.
     */
    override fun u0(): r0_2 {
        throw NullPointerException()
    }

    override fun A(): Z_2 {
        throw NullPointerException()
    }

    override fun T(): Clock {
        throw NullPointerException()
    }

    override fun p(): R0.a_2 {
        throw NullPointerException()
    }

    override fun G(): Context {
        throw NullPointerException()
    }
}
