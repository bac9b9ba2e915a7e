/*
 * Packs many unrelated roles into one class. Each constructor picks a kind number and fills three
 * untyped slots, and each method casts those slots to the types that kind's constructor stored.
 * The roles are view bindings with a typed root, emoji sequence scanning over a metadata trie, a
 * transformed 3D bounding box, a cache of shader sources and programs, image type detection and
 * bitmap decoding, per-thread values, workout series rows, saving and sharing screenshots, upload
 * result callbacks and floating button sizing. A method used on a holder of another kind generally
 * fails on one of its casts. Several methods share slot state and depend on call order, such as
 * saveScreenshot storing the bitmap that shareBitmap reads.
 */
package app.holder

import androidx.appcompat.app.AlertDialog
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.opengl.Matrix
import android.os.Environment
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.Editable
import android.text.Selection
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.b_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.A_2
import androidx.lifecycle.o_2
import androidx.lifecycle.z_2
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation
import androidx.viewbinding.ViewBinding
import bytes.ByteBufferStream
import bytes.ByteBuffers
import java.io.InputStream
import callbacks.SequenceCallback
import clicks.HolderClickListener
import clicks.SimpleClickListener
import com.bumptech.glide.e_2
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.h_2
import com.bumptech.glide.load.resource.bitmap.u_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.measurement.internal.G1_2
import com.google.android.gms.measurement.internal.G_2
import com.google.android.gms.measurement.internal.O1
import com.google.android.gms.measurement.internal.Q1_2
import com.google.android.gms.measurement.internal.W0_2
import com.google.android.gms.measurement.internal.Y0_2
import com.google.android.gms.measurement.internal.b0_2
import com.google.android.gms.measurement.internal.c1_2
import com.google.android.gms.measurement.internal.s0_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.onesignal.t1_2
import compat.ConfigCompat
import dialog.DialogBuilder
import app.util.dispatch.DispatchRunnable
import emoji.EmojiGlyph
import emoji.EmojiReplacementSpan
import emoji.EmojiStateMachine
import emoji.GlyphChecker
import emoji.MetadataNode
import emoji.ProcessCallback
import fab.FabSize
import imageutils.HeaderParsers
import com.onesignal.influence.domain.OSInfluenceChannel
import com.onesignal.influence.domain.OSInfluenceType
import inputs.CardFocusListener
import inputs.DecimalTextWatcher
import listener.EventListener
import masks.Mask
import math.Matrices
import model.AnimatedObject3D
import model.Object3D
import app.billing2.AppHelpers as NumberUtils
import outcomemodel.InfluenceEntry
import androidx.core.graphics.PaintCompat
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import render.ShaderProgram
import repository.OutcomeRepository
import repository.OutcomeRepositoryImpl
import repository.OutcomeService
import saveable.RegistryEntry
import saveable.ValueRegistry
import screens.EditorActivity
import shaders.ShaderResources
import shared.InfluenceIds
import shared.MetadataRepository
import shared.SharedPair
import sizing.ButtonSize
import spans.SpanFactory
import text.StringHelper
import threadmap.ThreadMaps
import threadmap.ThreadValueMap
import units.WeightUnit
import utils.PendingEvent
import watchers.SerieTextWatcher
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda
import org.json.JSONArray
import org.json.JSONException

/**
 * Holder whose behaviour depends on [kind]; the three slots keep the state of that kind.
 */
@Suppress("UNCHECKED_CAST")
class MultiHolder : EventListener, RegistryEntry, FabSize, ViewBinding, Y0_2, b0_2 {
    /**
     * Selects the role; most methods cast the slots to the types their own role's constructor
     * stored, so a method used on a holder of another kind throws ClassCastException or
     * NullPointerException.
     */
    @JvmField var kind: Int = 0
    /**
     * Holds, for example, the root view for kinds 15 to 18, the Context for kind 4, the shader
     * sources for kind 5 and the thread map reference for the per-thread role.
     */
    @JvmField var primary: Any? = null
    /**
     * Holds, for example, the progress dialog for kind 4, the row container for kind 29 and the
     * lock object for the per-thread role.
     */
    @JvmField var secondary: Any? = null
    /**
     * Holds, for example, the last screenshot bitmap for kind 4, the host activity for kind 29 and
     * the button for the sizing getters.
     */
    @JvmField var tertiary: Any? = null

    // Kind 29: the context the series rows are built in, and the fragment that owns them.
    @JvmField var context: Any? = null
    /**
     * Reads primary and keeps no value of its own, so it changes whenever primary is reassigned.
     */
    val owner: Any? get() = primary

    /**
     * Only kind is set; the Boolean is not read and every slot stays null, so the slots must be
     * filled before any method that casts them is called.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Slots take the arguments in order; the binding helpers pass the root view first, and getRoot
     * reads it from primary.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
    }

    /**
     * Rotated order: first goes to both tertiary and context, second to secondary and third to
     * primary; the Byte is not read and only separates this overload from the others.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, marker: Byte) {
        this.kind = kind
        tertiary = first
        context = first
        secondary = second
        primary = third
    }

    /**
     * Another rotation: first goes to tertiary, second to primary and third to secondary. Called
     * as (button, pair, size), it gives the layout that getWidth, getHeight and the padding
     * getters read.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        tertiary = first
        primary = second
        secondary = third
    }

    /**
     * Kind 24 keeps the name in primary, where getName returns it, with the value in tertiary and
     * the raw bytes in secondary.
     */
    constructor(name: String?, value: String?, bytes: ByteArray?) {
        kind = 24
        secondary = bytes
        primary = name
        tertiary = value
    }

    /**
     * Kind 3 nests a kind 2 holder, built from the logger, dbHelper and preferences, in tertiary;
     * createOutcomeRepository later casts it back as its cache. The !! makes a null dbHelper or
     * preferences throw here rather than later.
     */
    constructor(
        logger: com.onesignal.m,
        apiClient: com.onesignal.m,
        dbHelper: com.onesignal.r1_2?,
        preferences: com.onesignal.m?
    ) {
        kind = 3
        primary = logger
        secondary = apiClient
        tertiary = MultiHolder(logger, dbHelper!!, preferences!!)
    }

    /**
     * Kind 28 builds two lists parallel to the masks: index i of primary holds the path animation
     * of mask i and index i of secondary holds its opacity animation. Both lists are pre-sized to
     * masks.size, and the masks themselves stay in tertiary.
     */
    constructor(masks: List<*>) {
        kind = 28
        tertiary = masks
        primary = ArrayList<Any?>(masks.size)
        secondary = ArrayList<Any?>(masks.size)
        for (i in masks.indices) {
            val animations = primary as ArrayList<Any?>
            val path = (masks[i] as Mask).path
            animations.add(ShapeKeyframeAnimation(path.keyframes as List<Nothing>))
            val opacity = (masks[i] as Mask).opacity
            (secondary as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    constructor(logger: com.onesignal.m, dbHelper: com.onesignal.r1_2, preferences: com.onesignal.m) {
        kind = 2
        primary = logger
        secondary = dbHelper
        tertiary = preferences
    }

    /**
     * Packs the six bounds into two corner points and applies the identity matrix, so the box is
     * stored untransformed. For example, bounds 0..2 on every axis give min (0,0,0) and max
     * (2,2,2).
     */
    constructor(id: String?, xMin: Float, xMax: Float, yMin: Float, yMax: Float, zMin: Float, zMax: Float) :
        this(id, floatArrayOf(xMin, yMin, zMin, 1.0f), floatArrayOf(xMax, yMax, zMax, 1.0f), Matrices.IDENTITY)

    /**
     * Kind 9 wraps the provider in z_2 for postAtFront. Handler() with no arguments binds to the
     * Looper of the calling thread, so the holder must be built on a thread that has one, and
     * posted runnables run there.
     */
    constructor(provider: A_2) {
        kind = 9
        primary = z_2(provider)
        secondary = Handler()
    }

    /**
     * Each corner gets w = 1 so the translation part of the matrix applies to it. With a matrix
     * that moves by 3 on x, min (0,0,0,1) becomes (3,0,0,1). Only these two corners are
     * transformed; isOutsideBox and toString read them from secondary and tertiary.
     */
    constructor(id: String?, min: FloatArray, max: FloatArray, matrix: FloatArray) {
        kind = 6
        primary = id
        val minPoint = floatArrayOf(min[0], min[1], min[2], 1.0f)
        val maxPoint = floatArrayOf(max[0], max[1], max[2], 1.0f)
        val transformedMin = FloatArray(4)
        secondary = transformedMin
        val transformedMax = FloatArray(4)
        tertiary = transformedMax
        Matrix.multiplyMV(transformedMin, 0, matrix, 0, minPoint, 0)
        Matrix.multiplyMV(transformedMax, 0, matrix, 0, maxPoint, 0)
    }

    /**
     * Kind 29 keeps the host in tertiary, where populateSerieViews reads it as EditorActivity. The
     * row container goes in secondary, which both builds and reads the rows.
     */
    constructor(host: EditorActivity?, container: LinearLayout?) {
        kind = 29
        context = host
        secondary = container
        tertiary = host
    }

    /**
     * Kind 5 sets up three slots: raw shader text keyed by resource field name, a cache of built
     * programs, and a three-entry scratch array of names used by getShader.
     */
    @Throws(IOException::class, IllegalAccessException::class)
    constructor(mActivity: Activity) {
        kind = 5
        primary = HashMap<String, String>()
        secondary = HashMap<String, ShaderProgram>()
        tertiary = arrayOfNulls<String>(3)
        Log.i("RendererFactory", "Discovering shaders...")
        // Each public field of ShaderResources is read as an int resource id. getInt ignores its
        // argument for static fields, and an inaccessible field throws IllegalAccessException out
        // of the constructor.
        val fields = ShaderResources::class.java.fields
        for (field in fields) {
            val key = field.name
            Log.v("RendererFactory", "Loading shader... $key")
            // use closes the raw stream even when reading fails. String(b) decodes the bytes as
            // UTF-8, and the field name becomes the key that getShader later builds, such as a
            // prefix plus "vert".
            val b: ByteArray = mActivity.resources.openRawResource(field.getInt(field)).use { it.readBytes() }
            val value = String(b)
            (primary as HashMap<String, String>).put(key, value)
        }
        Log.i("RendererFactory", "Shaders loaded: " + (primary as HashMap<*, *>).size)
    }

    /**
     * Kind 4 keeps the Context in primary. secondary is the progress dialog slot and tertiary the
     * last screenshot bitmap; both stay empty until showProgress and saveScreenshot fill them.
     */
    constructor(context: Context?) {
        kind = 4
        secondary = null
        tertiary = null
        primary = context
    }

    /**
     * Kind 10 gets two empty lists. Any other kind gets an AtomicReference to the empty thread
     * map, plus a new Object in secondary that setThreadValue locks on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                primary = Collections.emptyList<Any?>()
                secondary = Collections.emptyList<Any?>()
            }
            else -> {
                primary = AtomicReference(ThreadMaps.EMPTY)
                secondary = Any()
            }
        }
    }

    /**
     * Kind 11 records which provider to take out of which registry key. The cast throws
     * ClassCastException when the function is not a Kotlin Lambda instance, and removeCallback
     * later looks it up in that key's list.
     */
    constructor(registry: ValueRegistry, key: String?, function: Function0<*>) {
        kind = 11
        secondary = registry
        primary = key
        tertiary = function as Lambda<*>
    }

    /**
     * secondary must hold the repository before the loop below runs, because processEmojiSequence
     * builds its state machine from that slot.
     */
    constructor(repository: MetadataRepository, spanFactory: SpanFactory, glyphChecker: GlyphChecker, sequences: Set<IntArray>) {
        kind = 1
        primary = spanFactory
        secondary = repository
        tertiary = glyphChecker
        if (!sequences.isEmpty()) {
            // Each sequence is rebuilt from its code points and scanned once with maxEmojis 1 and
            // replaceAll true, so glyph checks are skipped and at most one match reaches its
            // callback.
            for (codePoints in sequences) {
                val s = String(codePoints, 0, codePoints.size)
                val callback = SequenceCallback(s, 4, false)
                processEmojiSequence(s, 0, s.length, 1, true, callback)
            }
        }
    }

    /**
     * Kind 22: checkNotNull throws NullPointerException with the given message on a null pool or
     * parser list before that argument is stored. The stream is wrapped in h_2 together with the
     * pool, and decodeBitmap and getImageType reset it before reading.
     */
    constructor(stream: InputStream, parsers: ArrayList<ImageHeaderParser>, pool: ArrayPool) {
        kind = 22
        com.bumptech.glide.util.Preconditions.checkNotNull(pool, "Argument must not be null")
        secondary = pool
        com.bumptech.glide.util.Preconditions.checkNotNull(parsers, "Argument must not be null")
        tertiary = parsers
        primary = h_2(stream, pool)
    }

    /**
     * Kind 23 uses a different slot order from kind 22: pool in primary, parsers in secondary and
     * the descriptor wrapper in tertiary, which is what the else branches of decodeBitmap and
     * getImageType expect.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<ImageHeaderParser>, pool: ArrayPool) {
        kind = 23
        com.bumptech.glide.util.Preconditions.checkNotNull(pool, "Argument must not be null")
        primary = pool
        com.bumptech.glide.util.Preconditions.checkNotNull(parsers, "Argument must not be null")
        secondary = parsers
        tertiary = h_2(descriptor)
    }

    /**
     * Kind 13 collapses equal keys into one slot each, in first-seen order; keys are compared by
     * equals and hashCode, and null is allowed as a key.
     */
    constructor(keys: Array<Any?>, values: Array<Any?>) {
        kind = 13
        val length = keys.size
        val indices = IntArray(length)
        val map = HashMap<Any?, Int>()
        // equal keys share one slot; indices keep the slot of every key
        for (i in 0 until length) {
            val key = keys[i]
            var index = map[key]
            if (index == null) {
                // map.size is the next free slot. Keys [a, b, a] give indices [0, 1, 0], and
                // values [x, y, z] become [z, y] because reorder lets the later duplicate
                // overwrite the earlier one.
                index = map.size
                map[key] = index
            }
            indices[i] = index
        }
        primary = indices
        secondary = reorder(keys, indices)
        tertiary = reorder(values, indices)
    }

    companion object {
        @JvmStatic
        fun readSerie(view: View): WorkoutExerciseSerie {
            var value1Text: String
            var value2Text: String
            val weight = WorkoutExerciseSerie(0f, 0f)
            if (view.tag as Int == 0) {
                var editText = view.findViewById<EditText>(2131362642)
                // Commas become dots and minus signs are dropped, so "-12,5" parses as 12.5. Empty
                // text and a lone "." are skipped, and text that still fails toFloat, such as
                // "1.2.3", leaves the value at 0.
                value1Text = editText.text.toString().replace(",", ".").replace("-", "")
                if (!value1Text.isEmpty() && value1Text != ".") {
                    try {
                        weight.value1 = value1Text.toFloat()
                    } catch (e: Exception) {
                    }
                }
                // Only tag 0 rows have a second field, which is read into value2; every other tag
                // fills value1 alone.
                editText = view.findViewById(2131362633)
                value2Text = editText.text.toString().replace(",", ".").replace("-", "")
                if (!value2Text.isEmpty() && value2Text != ".") {
                    try {
                        weight.value2 = value2Text.toFloat()
                    } catch (e: Exception) {
                    }
                }
            } else if (view.tag as Int == 3) {
                // Tag 3 rows read their single value from the same field that tag 0 uses for
                // value2.
                val editText = view.findViewById<EditText>(2131362633)
                value1Text = editText.text.toString().replace(",", ".").replace("-", "")
                if (!value1Text.isEmpty() && value1Text != ".") {
                    try {
                        weight.value1 = value1Text.toFloat()
                    } catch (e: Exception) {
                    }
                }
            } else if (view.tag as Int == 4) {
                val editText = view.findViewById<EditText>(2131362642)
                value1Text = editText.text.toString().replace(",", ".").replace("-", "")
                if (!value1Text.isEmpty() && value1Text != ".") {
                    try {
                        weight.value1 = value1Text.toFloat()
                    } catch (e: Exception) {
                    }
                }
            } else if (view.tag as Int == 2) {
                val editText = view.findViewById<EditText>(2131362637)
                value1Text = editText.text.toString().replace(",", ".").replace("-", "")
                if (!value1Text.isEmpty() && value1Text != ".") {
                    try {
                        weight.value1 = value1Text.toFloat()
                    } catch (e: Exception) {
                    }
                }
            } else if (view.tag as Int == 1) {
                val editText = view.findViewById<EditText>(2131362643)
                value1Text = editText.text.toString().replace(",", ".").replace("-", "")
                if (!value1Text.isEmpty() && value1Text != ".") {
                    try {
                        weight.value1 = value1Text.toFloat()
                    } catch (e: Exception) {
                    }
                }
            }
            return weight
        }

        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): MultiHolder {
            // Inflated with attachToRoot false, so the caller decides where the view is attached.
            val view = inflater.inflate(2131558751, group, false)
            // id always holds the view currently being looked up, so when a lookup returns null
            // the exception names that view.
            var id = 2131362788
            if (e_2.o(view, 2131362788) as Guideline? != null) {
                id = 2131363037
                val image = e_2.o(view, 2131363037) as ImageView?
                if (image != null) {
                    id = 2131364569
                    val title = e_2.o(view, 2131364569) as TextView?
                    if (title != null) {
                        // The root must be a ConstraintLayout, because getRoot casts primary back
                        // to that type for kind 15.
                        return MultiHolder(view as ConstraintLayout, image, title, 15)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        @JvmStatic
        fun addInfluences(list: ArrayList<InfluenceEntry>, array: JSONArray?, type: OSInfluenceType) {
            // A null array adds nothing. An element that throws JSONException is printed and
            // skipped, while the remaining elements are still added with the same type.
            if (array != null) {
                val length = array.length()
                for (i in 0 until length) {
                    try {
                        val influenceId = array.getString(i)
                        list.add(InfluenceEntry(influenceId, type))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /** The workout-detail tab's included layout, held by its root view (kind 18). */
        @JvmStatic
        fun bind(view: View): MultiHolder = MultiHolder(view, null, null, 18)

        @JvmStatic
        fun bindCoordinator(view: View): MultiHolder {
            var id = 2131362763
            val layout = e_2.o(view, 2131362763) as FrameLayout?
            if (layout != null) {
                id = 2131362923
                val image = e_2.o(view, 2131362923) as AppCompatImageView?
                if (image != null) {
                    // The coordinator root goes in primary, which getRoot returns for kind 16; the
                    // frame and image go in secondary and tertiary.
                    return MultiHolder(view as CoordinatorLayout, layout, image, 16)
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        @JvmStatic
        fun bindLinear(view: View): MultiHolder {
            // id is updated before each lookup, so after an early exit it names the view that was
            // missing.
            var id = 0
            // return@lookup leaves only the run block and falls through to the exception below,
            // while success returns from bindLinear itself. The ranges are inclusive, 13 ids each;
            // those views are checked but not kept, and only the two row-end views are stored.
            run lookup@{
                // every image view of both rows must be present
                for (required in 2131362904..2131362916) {
                    id = required
                    if (e_2.o(view, required) as AppCompatImageView? == null) return@lookup
                }
                id = 2131362917
                val firstRowEnd = e_2.o(view, 2131362917) as AppCompatImageView? ?: return@lookup
                for (required in 2131362990..2131363002) {
                    id = required
                    if (e_2.o(view, required) as AppCompatImageView? == null) return@lookup
                }
                id = 2131363003
                val secondRowEnd = e_2.o(view, 2131363003) as AppCompatImageView? ?: return@lookup
                return MultiHolder(view as LinearLayout, firstRowEnd, secondRowEnd, 17)
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        @JvmStatic
        fun reorder(items: Array<Any?>, indices: IntArray): Array<Any?> {
            val length = items.size
            val componentType = items.javaClass.componentType
            var max = -1
            for (index in indices) {
                max = Math.max(max, index)
            }
            max++
            val result = java.lang.reflect.Array.newInstance(componentType, max) as Array<Any?>
            // The loop runs over items, so indices must be at least as long as items; when two
            // items share an index, the later one wins.
            for (i in 0 until length) {
                result[indices[i]] = items[i]
            }
            return result
        }

        @JvmStatic
        fun deleteSpanOnKey(editable: Editable, keyEvent: KeyEvent, b: Boolean): Boolean {
            if (!KeyEvent.metaStateHasNoModifiers(keyEvent.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, EmojiReplacementSpan::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    for (obj in spans) {
                        val spanStart = editable.getSpanStart(obj)
                        val spanEnd = editable.getSpanEnd(obj)

                        // With b true, a span starting at the cursor matches, which is the text
                        // right after it; with b false, a span ending at the cursor, which is the
                        // text right before it. A cursor strictly inside matches either way. For a
                        // span over 3..5, cursor 5 with b false deletes 3..5, while b true leaves
                        // it.
                        if ((b && spanStart == selectionStart) ||
                            (!b && spanEnd == selectionStart) ||
                            (selectionStart > spanStart && selectionStart < spanEnd)
                        ) {
                            editable.delete(spanStart, spanEnd)
                            // Only the first matching span is deleted.
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putIds(channel: OSInfluenceChannel, first: InfluenceIds, second: InfluenceIds, json: String, pair: SharedPair?) {
            // Ordinal 0 fills first and ordinal 1 fills second; any other channel changes nothing.
            // The json is parsed before the pair is touched, so malformed json throws with the
            // pair unchanged.
            val ordinal = channel.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    second.secondaryIds = JSONArray(json)
                    if (pair != null) {
                        pair.second = second
                    }
                }
            } else {
                first.secondaryIds = JSONArray(json)
                if (pair != null) {
                    pair.first = first
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun createIdsPair(channel: OSInfluenceChannel, first: InfluenceIds, second: InfluenceIds, json: String): SharedPair? {
            // Uses the same ordinal split as putIds, but sets primaryIds and returns a new pair
            // with only the matching side filled. Any other ordinal returns null.
            val ordinal = channel.ordinal
            var pair: SharedPair? = null
            if (ordinal != 0) {
                if (ordinal == 1) {
                    second.primaryIds = JSONArray(json)
                    pair = SharedPair(16, null, second)
                }
            } else {
                first.primaryIds = JSONArray(json)
                pair = SharedPair(16, first, null)
            }
            return pair
        }
    }

    private fun doNothing() {}

    private fun doNothingElse() {}

    /**
     * The two low bits of flags cache the result: 0 means not yet checked, 1 no glyph and 2 glyph
     * present, while bit 4 is kept. A glyph with flags 4 that the paint can draw ends with 6, and
     * (6 and 3) == 2 returns true. Later calls skip the paint check.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        if ((glyph.flags and 3) == 0) {
            val checker = tertiary as GlyphChecker
            val item = glyph.getMetadataItem()
            val offset = item.a(8)
            if (offset != 0) {
                item.d.getShort(offset + item.a)
            }
            // The shared builder is created on first use and cleared before each check, so the
            // substring from start until end is rebuilt without allocating a new builder for every
            // call.
            val holder = GlyphChecker.stringBuilder
            if (holder.get() == null) {
                holder.set(StringBuilder())
            }
            val builder = holder.get()!!
            builder.setLength(0)
            for (i in start until end) {
                builder.append(sequence[i])
            }
            val paint = checker.paint
            val text = builder.toString()
            val found = PaintCompat.hasGlyph(paint, text)
            val keep = glyph.flags and 4
            glyph.flags = if (found) keep or 2 else keep or 1
        }
        return (glyph.flags and 3) == 2
    }

    /**
     * Bounds are inclusive. With min (0,0,0) and max (1,1,1), the point (1, 0.5, 0.5) is inside
     * and (1.1, 0.5, 0.5) is outside. A NaN coordinate fails every comparison and counts as
     * inside.
     */
    fun isOutsideBox(x: Float, y: Float, z: Float): Boolean {
        val max = tertiary as FloatArray
        if (!(x > max[0])) {
            val min = secondary as FloatArray
            if (!(x < min[0]) && !(y < min[1]) && !(y > max[1]) && !(z < min[2]) && !(z > max[2])) {
                return false
            }
        }
        return true
    }

    /**
     * Runs the previous runnable synchronously on the calling thread, then posts the new one ahead
     * of everything else in the handler's queue. tertiary keeps the newest runnable so the next
     * call can run it.
     */
    fun postAtFront(event: o_2) {
        val last = tertiary as DispatchRunnable?
        last?.run()
        val runnable = DispatchRunnable(primary as z_2, event)
        tertiary = runnable
        val handler = secondary as Handler
        handler.postAtFrontOfQueue(runnable)
    }

    /**
     * Walks the text one code point at a time through the metadata trie and reports each complete
     * emoji to callback, returning callback.getResult(). It stops after maxEmojis reports or when
     * handleEmoji returns false. Unless replaceAll is set, an emoji the paint already draws is
     * skipped and not counted.
     */
    fun processEmojiSequence(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojis: Int,
        replaceAll: Boolean,
        callback: ProcessCallback
    ): Any? {
        val emojiChecker = EmojiStateMachine((secondary as MetadataRepository).rootNode as MetadataNode)
        // start must be a valid index into sequence, because the first code point is read before
        // the loop checks index < end.
        var codePointAt = Character.codePointAt(sequence, start)
        var count = 0
        var index = start
        var sequenceStart = index
        var keepGoing = true
        while (index < end && count < maxEmojis && keepGoing) {
            val children = emojiChecker.currentNode.children
            val node = if (children == null) null else children.get(codePointAt)
            // 1: no emoji here, 2: sequence continues, 3: an emoji ends before this code point
            val action: Int
            // Outside a sequence, a trie child starts one at depth 1; inside a sequence, a child
            // extends it by one level.
            if (emojiChecker.state != 2) {
                if (node == null) {
                    emojiChecker.reset()
                    action = 1
                } else {
                    emojiChecker.state = 2
                    emojiChecker.currentNode = node
                    emojiChecker.depth = 1
                    action = 2
                }
            } else if (node != null) {
                emojiChecker.currentNode = node
                emojiChecker.depth++
                action = 2
            } else if (codePointAt == 65038) {
                emojiChecker.reset()
                action = 1
            } else if (codePointAt != 65039) {
                // A code point that does not continue the trie ends the match. The match counts as
                // an emoji only if the current node has data, and at depth 1 only when isFlushable
                // allows it.
                val current = emojiChecker.currentNode
                if (current.data != null) {
                    if (emojiChecker.depth == 1) {
                        if (!emojiChecker.isFlushable()) {
                            emojiChecker.reset()
                            action = 1
                        } else {
                            emojiChecker.flushNode = emojiChecker.currentNode
                            emojiChecker.reset()
                            action = 3
                        }
                    } else {
                        emojiChecker.flushNode = current
                        emojiChecker.reset()
                        action = 3
                    }
                } else {
                    emojiChecker.reset()
                    action = 1
                }
            } else {
                action = 2
            }
            emojiChecker.lastCodepoint = codePointAt
            when (action) {
                1 -> {
                    // Action 1 resumes one code point after where the failed match began, not at
                    // index, so text inside a failed attempt is scanned again. A match that began
                    // at 3 and failed at 7 restarts at 4, or at 5 if position 3 held a surrogate
                    // pair.
                    index = Character.charCount(Character.codePointAt(sequence, sequenceStart)) + sequenceStart
                    if (index < end) {
                        codePointAt = Character.codePointAt(sequence, index)
                    }
                    sequenceStart = index
                }
                2 -> {
                    index += Character.charCount(codePointAt)
                    if (index < end) {
                        codePointAt = Character.codePointAt(sequence, index)
                    }
                }
                // Action 3 leaves index on the code point that ended the match. The next pass
                // examines that code point again from the reset state as a possible new emoji, and
                // the reported range is sequenceStart until index.
                3 -> {
                    if (replaceAll || !hasGlyph(sequence, sequenceStart, index, emojiChecker.flushNode.data)) {
                        keepGoing = callback.handleEmoji(sequence, sequenceStart, index, emojiChecker.flushNode.data)
                        count++
                    }
                    sequenceStart = index
                }
            }
        }
        // A sequence still open when the loop ends is reported here under the same rules as action
        // 3, so an emoji that reaches the end of the range is not lost.
        if (emojiChecker.state == 2 && emojiChecker.currentNode.data != null &&
            (emojiChecker.depth > 1 || emojiChecker.isFlushable()) && count < maxEmojis && keepGoing &&
            (replaceAll || !hasGlyph(sequence, sequenceStart, index, emojiChecker.currentNode.data))
        ) {
            callback.handleEmoji(sequence, sequenceStart, index, emojiChecker.currentNode.data)
        }
        return callback.getResult()
    }

    /**
     * Wraps the pending event from secondary in a new QueuedEvent and appends it to the queue held
     * in tertiary.
     */
    fun enqueue() {
        val event = QueuedEvent()
        System.currentTimeMillis()
        event.payload = secondary as PendingEvent
        Thread.currentThread().name
        (tertiary as LinkedBlockingQueue<QueuedEvent>).add(event)
    }

    fun setThreadValue(obj: Any?) {
        // Values are stored per thread id. The thread whose id equals b_2.a uses tertiary
        // directly, without taking the lock.
        val id = Thread.currentThread().id
        if (id == b_2.a) {
            tertiary = obj
            return
        }
        // Other threads serialize writes on the lock object in secondary. An existing entry is
        // overwritten in place; for a new thread, the map returned by withValue replaces the one
        // in the reference.
        synchronized(secondary!!) {
            val map: ThreadValueMap = (primary as AtomicReference<ThreadValueMap>).get()
            val i: Int = map.indexOf(id)
            if (i >= 0) {
                map.values[i] = obj
                return
            }
            (primary as AtomicReference<ThreadValueMap>).set(map.withValue(id, obj))
        }
    }

    fun showProgress(show: Boolean) {
        // Without a Context nothing happens. A dialog is built only when none exists, so repeated
        // show calls keep a single dialog; hiding clears the slot, so the next show builds a new
        // one.
        val context = primary as Context? ?: return
        val dialog: Dialog? = secondary as AlertDialog?
        if (dialog == null && show) {
            val builder = DialogBuilder(context)
            val params = builder.params
            params.view = null
            params.viewLayoutResId = 2131558970
            val created: Dialog = builder.create()
            secondary = created
            created.show()
        } else if (dialog != null && !show) {
            dialog.dismiss()
            secondary = null
        }
    }

    fun shareBitmap() {
        // Progress is shown before the bitmap check, and is hidden again only when both a bitmap
        // and a Context are present.
        showProgress(true)
        val bitmap = tertiary as Bitmap?
        if (bitmap != null) {
            val context = primary as Context?
            if (context != null) {
                try {
                    // The bitmap is inserted into the shared image store under a title from
                    // resources. Any exception, including the one from parsing a null path when
                    // the insert fails, is printed and the chooser is skipped.
                    val path = MediaStore.Images.Media.insertImage(
                        context.contentResolver,
                        bitmap,
                        context.getString(2132017668),
                        "Workout Resume"
                    )
                    val uri = Uri.parse(path)
                    val shareIntent = Intent("android.intent.action.SEND")
                    shareIntent.setType("image/jpg")
                    shareIntent.putExtra("android.intent.extra.STREAM", uri)
                    context.startActivity(Intent.createChooser(shareIntent, "Share"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showProgress(false)
            }
        }
    }

    /**
     * Replaces all rows in the container with one row per serie. type picks the layout and is
     * stored as the row tag that readSerie uses to read the row back. A type outside 0..4 builds
     * no rows, and labels use i + 1, so the first row is numbered 1.
     */
    fun populateSerieViews(type: Int, series: ArrayList<WorkoutExerciseSerie>) {
        val container = secondary as LinearLayout
        container.removeAllViews()
        for (i in 0 until series.size) {
            val host = tertiary as EditorActivity
            val serie = series[i]
            val view: View
            when (type) {
                0 -> {
                    view = LayoutInflater.from(host).inflate(2131558809, container, false) as ConstraintLayout
                    view.tag = 0
                    view.findViewById<TextView>(2131364207).text = host.getString(2132023189, i + 1)
                    view.findViewById<TextView>(2131364447).text = WeightUnit(host).label
                    val materialDown = view.findViewById<MaterialCardView>(2131362228)
                    val materialRepsGoal = view.findViewById<MaterialCardView>(2131362225)
                    view.setBackgroundColor(0)
                    // Only positive values prefill a field. value1 is written as an integer, so
                    // 12.7 shows as "12".
                    if (serie.value1 > 0.0f) {
                        view.findViewById<EditText>(2131362642).setText(String.format(Locale.getDefault(), "%d", serie.value1.toInt()))
                    }
                    val editText2 = view.findViewById<EditText>(2131362633)
                    editText2.setRawInputType(2)
                    // Input is limited to digits, comma and dot.
                    editText2.keyListener = DigitsKeyListener.getInstance("1234567890,.")
                    // The language is the first two characters of the first system locale,
                    // replaced by the saved "lang" preference when one exists. The watcher only
                    // receives whether that language is "pt".
                    val firstLocale: Any? = ConfigCompat.getLocales(Resources.getSystem().configuration).localeList.get(0)
                    var localeLanguage = firstLocale.toString().substring(0, 2)
                    val savedLanguage = host.applicationContext.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", localeLanguage)
                    if (savedLanguage != null) {
                        localeLanguage = savedLanguage
                    }
                    val pt = localeLanguage == "pt"
                    val textWatcher = DecimalTextWatcher(pt, editText2, 0)
                    // Here and for type 3, the DecimalTextWatcher is added before setText, so it
                    // also sees the prefilled value.
                    editText2.addTextChangedListener(textWatcher)
                    if (serie.value2 > 0.0f) {
                        // Whole numbers show without decimals, so 20.0 becomes "20". Other values
                        // go through NumberUtils.round, and any comma in the resulting text
                        // becomes a dot.
                        if (serie.value2 == serie.value2.toInt().toFloat()) {
                            editText2.setText(String.format(Locale.getDefault(), "%d", serie.value2.toInt()))
                        } else {
                            var arr = NumberUtils.round(serie.value2).toString()
                            if (arr.contains(",")) {
                                arr = arr.replace(",", ".")
                            }
                            editText2.setText(arr)
                        }
                    }
                    view.findViewById<View>(2131362642).setOnFocusChangeListener(CardFocusListener(this, materialDown, 1))
                    view.findViewById<View>(2131362633).setOnFocusChangeListener(CardFocusListener(this, materialRepsGoal, 2))
                    container.addView(view)
                }
                3 -> {
                    view = LayoutInflater.from(host).inflate(2131558805, container, false) as ConstraintLayout
                    view.tag = 3
                    view.findViewById<TextView>(2131364207).text = host.getString(2132023189, i + 1)
                    view.findViewById<TextView>(2131364447).text = WeightUnit(host).label
                    val materialLs = view.findViewById<MaterialCardView>(2131363343)
                    view.setBackgroundColor(0)

                    val editText_rm = view.findViewById<EditText>(2131362633)
                    editText_rm.setRawInputType(2)
                    editText_rm.keyListener = DigitsKeyListener.getInstance("1234567890,.")
                    val firstLocale: Any? = ConfigCompat.getLocales(Resources.getSystem().configuration).localeList.get(0)
                    var str_language = firstLocale.toString().substring(0, 2)
                    val str_lang = host.applicationContext.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", str_language)
                    if (str_lang != null) {
                        str_language = str_lang
                    }
                    val pt = str_language == "pt"
                    val textWatcher_unit = DecimalTextWatcher(pt, editText_rm, 1)
                    editText_rm.addTextChangedListener(textWatcher_unit)
                    if (serie.value1 > 0.0f) {
                        if (serie.value1 == serie.value1.toInt().toFloat()) {
                            editText_rm.setText(String.format(Locale.getDefault(), "%d", serie.value1.toInt()))
                        } else {
                            var res = NumberUtils.round(serie.value1).toString()
                            if (res.contains(",")) {
                                res = res.replace(",", ".")
                            }
                            editText_rm.setText(res)
                        }
                    }
                    view.findViewById<View>(2131362633).setOnFocusChangeListener(CardFocusListener(this, materialLs, 3))
                    container.addView(view)
                }
                4 -> {
                    view = LayoutInflater.from(host).inflate(2131558808, container, false) as ConstraintLayout
                    val materialTime = view.findViewById<MaterialCardView>(2131363345)
                    view.tag = 4
                    view.findViewById<TextView>(2131364207).text = host.getString(2132023189, i + 1)
                    view.setBackgroundColor(0)
                    if (serie.value1 > 0.0f) {
                        val arr = view.findViewById<EditText>(2131362642)
                        arr.setText(String.format(Locale.getDefault(), "%d", serie.value1.toInt()))
                    }
                    view.findViewById<View>(2131362642).setOnFocusChangeListener(CardFocusListener(this, materialTime, 0))
                    container.addView(view)
                }
                2 -> {
                    view = LayoutInflater.from(host).inflate(2131558807, container, false) as ConstraintLayout
                    val materialReps = view.findViewById<MaterialCardView>(2131363344)
                    view.tag = 2
                    view.findViewById<TextView>(2131364207).text = host.getString(2132023189, i + 1)
                    view.setBackgroundColor(0)
                    if (serie.value1 > 0.0f) {
                        val arr = view.findViewById<EditText>(2131362637)
                        arr.setText(String.format(Locale.getDefault(), "%d", serie.value1.toInt()))
                    }
                    view.findViewById<View>(2131362637).setOnFocusChangeListener(CardFocusListener(this, materialReps, 5))
                    container.addView(view)
                }
                1 -> {
                    view = LayoutInflater.from(host).inflate(2131558810, container, false) as ConstraintLayout
                    val materialTime = view.findViewById<MaterialCardView>(2131363346)
                    view.tag = 1
                    view.findViewById<TextView>(2131364207).text = host.getString(2132023189, i + 1)
                    view.setBackgroundColor(0)
                    if (serie.value1 > 0.0f) {
                        val arr = view.findViewById<EditText>(2131362643)
                        arr.setText(String.format(Locale.getDefault(), "%d", serie.value1.toInt()))
                    }
                    view.findViewById<View>(2131362643).setOnFocusChangeListener(CardFocusListener(this, materialTime, 4))
                    container.addView(view)
                }
            }
        }
        // The SerieTextWatchers are attached only after every row is built and prefilled, so none
        // of them fires for the initial setText calls. Each row gets one watcher per field it
        // contains, and only the first row passes true.
        for (instance in 0 until container.childCount) {
            val child = container.getChildAt(instance)
            val a_rm = (instance == 0)
            if (child.findViewById<View>(2131362642) != null) {
                child.findViewById<EditText>(2131362642).addTextChangedListener(SerieTextWatcher(this, a_rm, child))
            }
            if (child.findViewById<View>(2131362633) != null) {
                child.findViewById<EditText>(2131362633).addTextChangedListener(SerieTextWatcher(this, a_rm, child))
            }
            if (child.findViewById<View>(2131362637) != null) {
                child.findViewById<EditText>(2131362637).addTextChangedListener(SerieTextWatcher(this, a_rm, child))
            }
            if (child.findViewById<View>(2131362643) != null) {
                child.findViewById<EditText>(2131362643).addTextChangedListener(SerieTextWatcher(this, a_rm, child))
            }
        }
    }

    /**
     * Takes the key's list out, removes this holder's provider from it, and puts the list back
     * only if something remains, so an emptied key disappears from the registry.
     */
    fun removeCallback() {
        val registry = secondary as ValueRegistry
        val providers = registry.valueProviders
        val key = primary as String
        val list = providers.remove(key)
        list?.remove(tertiary as Lambda<*>)
        if (list != null && !list.isEmpty()) {
            registry.valueProviders.put(key, list)
        }
    }

    override fun isEnabled() = true

    /**
     * Kinds 15 and 16 return their own root types. Every other kind, including 17 and 18, is cast
     * to LinearLayout, so bind must be given a LinearLayout root.
     */
    override fun getRoot(): View = when (kind) {
        15 -> primary as ConstraintLayout
        16 -> primary as CoordinatorLayout
        else -> primary as LinearLayout
    }

    /**
     * Turns an upload response into a result and hands it to storage for the row. It then
     * publishes the result through the AtomicReference in secondary and wakes every thread waiting
     * on that reference.
     */
    override fun c(i: Int, e: IOException?, bArray: ByteArray?) {
        val worker = primary as W0_2
        worker.S0()
        val upload = tertiary as G1_2
        val result: c1_2
        // 200, 204 and 304 without an exception count as success
        if ((i == 200 || i == 204 || i == 304) && e == null) {
            val log = (worker.b_3 as s0_2).u
            s0_2.f(log)
            log.A.b(upload.a, "[sgtm] Upload succeeded for row_id")
            result = c1_2.SUCCESS
        } else {
            val log = (worker.b_3 as s0_2).u
            s0_2.f(log)
            log.v.d("[sgtm] Upload failed for row_id. response, exception", upload.a, i, e)
            // A failure status listed in the comma-separated string from G_2.u.a(null) gives
            // BACKOFF, and any other failure gives FAILURE. With a list "500,503", a 503 backs off
            // and a 404 fails. A 200 that came with an exception also lands in this branch.
            result = if ((G_2.u.a(null) as String).split(",").contains(i.toString())) {
                c1_2.BACKOFF
            } else {
                c1_2.FAILURE
            }
        }
        val lock = secondary as AtomicReference<Any?>
        val storage = (worker.b_3 as s0_2).m()
        val rowId = upload.a
        // The status row is built and handed to storage before the waiters are woken.
        val status = com.google.android.gms.measurement.internal.d_2(rowId, result.a, upload.f)
        storage.S0()
        storage.T0()
        val info = storage.g1(true)
        Preconditions.checkNotNull(info)
        storage.j1(tasks.TaskRunnable(storage, info, status, 9, false))
        val log = (worker.b_3 as s0_2).u
        s0_2.f(log)
        log.A.c(rowId, "[sgtm] Updated status for row_id", result)
        // set and notifyAll run under the reference's own monitor, which a waiter must also hold
        // in order to wait on it.
        synchronized(lock) {
            lock.set(result)
            (lock as java.lang.Object).notifyAll()
        }
    }

    /**
     * Each lifecycle callback in this class ignores its arguments and only calls enqueue.
     */
    override fun onStarted(s: String?) {
        enqueue()
    }

    override fun getPaddingEnd() = (tertiary as ExtendedFloatingActionButton).paddingEnd

    /**
     * Kind 26 forwards the whole response, together with the app id and batches, to O1.q. Other
     * kinds handle the single queued row themselves.
     */
    override fun f(s: String?, i: Int, e: IOException?, bArray: ByteArray?, map: Map<String, List<String>>?) {
        when (kind) {
            26 -> {
                val batches = secondary as ArrayList<Any?>
                (tertiary as O1).q(true, i, e, bArray, primary as String, batches)
            }
            else -> {
                val service = tertiary as O1
                service.u0().S0()
                service.f()
                var body = bArray
                try {
                    // A null body is treated as empty, so the failure log can still take a slice
                    // of it.
                    if (body == null) {
                        body = ByteArray(0)
                    }
                    val rowId = (secondary as Q1_2).a
                    val appId = primary as String
                    // Success needs status 200 or 204 and no exception; unlike in c, a 304 is
                    // handled as a failure here.
                    if ((i == 200 || i == 204) && e == null) {
                        val store = service.c
                        O1.J(store)
                        store.g1(rowId)
                        service.A().A.c(appId, "Successfully uploaded batch from upload queue. appId, status", i)
                        var uploadedNext = false
                        // service.Y(appId) runs only when the f1 check passes, network.Z0() is
                        // true and store2.r1(appId) is true; in every other case service.C() runs
                        // instead.
                        if (service.g0().f1(null, G_2.N0)) {
                            val network = service.b
                            O1.J(network)
                            if (network.Z0()) {
                                val store2 = service.c
                                O1.J(store2)
                                if (store2.r1(appId)) {
                                    service.Y(appId)
                                    uploadedNext = true
                                }
                            }
                        }
                        if (!uploadedNext) {
                            service.C()
                        }
                    } else {
                        val text = String(body, StandardCharsets.UTF_8)
                        // At most the first 32 characters of the body are logged, and only when
                        // there is no exception. A 100-character body shows only its first 32
                        // characters.
                        val snippet = text.substring(0, Math.min(32, text.length))
                        service.A().x.d(
                            "Network upload failed. Will retry later. appId, status, error",
                            appId,
                            i,
                            if (e == null) snippet else e
                        )
                        val store = service.c
                        O1.J(store)
                        store.j1(rowId)
                        service.C()
                    }
                } finally {
                    // G is reset and y() runs even when handling threw.
                    service.G = false
                    service.y()
                }
            }
        }
    }

    override fun isReady() = true

    /**
     * -1 is MATCH_PARENT and is answered by the pair; a fixed positive height is returned as is.
     * 0, WRAP_CONTENT (-2) or missing layout params fall back to the button's measured height.
     */
    override fun getHeight(): Int {
        val height = (tertiary as ExtendedFloatingActionButton).layoutParams?.height ?: 0
        if (height == -1) {
            return (primary as SharedPair).getHeight()
        }
        if (height != 0 && height != -2) {
            return height
        }
        return ((secondary as ButtonSize).button as ExtendedFloatingActionButton).measuredHeight
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val button = tertiary as ExtendedFloatingActionButton
        // A dimension that is 0, or missing because there are no layout params, becomes
        // WRAP_CONTENT (-2). Other values, MATCH_PARENT included, pass through unchanged.
        val width = if ((button.layoutParams?.width ?: 0) == 0) -2 else (button.layoutParams?.width ?: 0)
        val height = if ((button.layoutParams?.height ?: 0) != 0) (button.layoutParams?.height ?: 0) else -2
        return ViewGroup.LayoutParams(width, height)
    }

    override fun getName() = primary as String

    /**
     * Follows the same rules as getHeight, but the fallback asks the ButtonSize instead of
     * measuring the button.
     */
    override fun getWidth(): Int {
        val width = (tertiary as ExtendedFloatingActionButton).layoutParams?.width ?: 0
        if (width == -1) {
            return (primary as SharedPair).getWidth()
        }
        if (width != 0 && width != -2) {
            return width
        }
        return (secondary as ButtonSize).getWidth()
    }

    override fun onPaused(s: String?) {
        enqueue()
    }

    override fun onResumed(s: String?) {
        enqueue()
    }

    override fun onCompleted(s: String?) {
        enqueue()
    }

    override fun onFailed(s: String?, e: Exception?) {
        enqueue()
    }

    override fun getPaddingStart() = (tertiary as ExtendedFloatingActionButton).paddingStart

    /**
     * The stored preference, false when absent, picks mode 1 or 0 for both the service and the
     * repository. Each call builds a new repository around the same cache, client and logger.
     */
    fun createOutcomeRepository(): OutcomeRepository {
        val cache = tertiary as MultiHolder
        val useV2 = t1_2.b(t1_2.a, "PREFS_OS_OUTCOMES_V2", false)
        val client = secondary as com.onesignal.m
        val logger = primary as com.onesignal.m
        val repository: OutcomeRepositoryImpl
        if (useV2) {
            val service = OutcomeService(client, 1)
            repository = OutcomeRepositoryImpl(logger, cache, service, 1)
        } else {
            val service = OutcomeService(client, 0)
            repository = OutcomeRepositoryImpl(logger, cache, service, 0)
        }
        return repository
    }

    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return when (kind) {
            21 -> {
                // The buffer is rewound so that each decode starts at its beginning.
                val buffer = ByteBuffers.rewind(primary as ByteBuffer)
                BitmapFactory.decodeStream(ByteBufferStream(buffer), null, options)
            }
            22 -> {
                val stream = (primary as h_2).b as u_2
                // reset moves the wrapped stream back, so the same stream can be read again by
                // later calls.
                stream.reset()
                BitmapFactory.decodeStream(stream, null, options)
            }
            else -> BitmapFactory.decodeFileDescriptor((tertiary as h_2).e().fileDescriptor, null, options)
        }
    }

    /**
     * Reads without the lock from whatever map the reference currently holds; a thread with no
     * entry gets null.
     */
    fun getThreadValue(): Any? {
        val id = Thread.currentThread().id
        val value: Any?
        if (id == b_2.a) {
            value = tertiary
        } else {
            val map = (primary as AtomicReference<ThreadValueMap>).get()
            val index = map.indexOf(id)
            value = if (index >= 0) map.values[index] else null
        }
        return value
    }

    override fun toString(): String {
        return when (kind) {
            // Prints the id and the transformed corners in x, y, z order; the closing brace is
            // added through StringHelper.
            6 -> {
                val min = secondary as FloatArray
                val max = tertiary as FloatArray
                val builder = StringBuilder("BoundingBox{id='").append(primary as String?)
                    .append("', xMin=").append(min[0])
                    .append(", xMax=").append(max[0])
                    .append(", yMin=").append(min[1])
                    .append(", yMax=").append(max[1])
                    .append(", zMin=").append(min[2])
                    .append(", zMax=")
                StringHelper.appendAndClose(builder, max[2], '}')
            }
            else -> super.toString()
        }
    }

    /**
     * Builds or reuses a program for the features the object actually has. Animation needs an
     * AnimatedObject3D with an active skeleton, and obj must be non-null whenever lighting or
     * texture is requested because of the !! dereferences.
     */
    fun getShader(
        obj: Object3D?,
        useTexture: Boolean,
        useLighting: Boolean,
        useAnimation: Boolean,
        useColors: Boolean
    ): ShaderProgram? {
        val animated = useAnimation && obj is AnimatedObject3D && obj.skeleton?.active == true
        val lighting = useLighting && obj!!.normals != null
        val textured = useTexture && obj!!.material.textureData != null && obj.textureCoords != null
        val colored = useColors && obj != null && obj.colors != null
        val names = tertiary as Array<String?>
        // program id, vertex source and fragment source share the same prefix
        val prefix = "shader_" +
            (if (animated) "anim_" else "") +
            (if (lighting) "light_" else "") +
            (if (textured) "texture_" else "") +
            (if (colored) "colors_" else "")
        // For an animated, textured object the prefix is "shader_anim_texture_", and the sources
        // are looked up as "shader_anim_texture_vert" and "shader_anim_texture_frag". names is
        // shared scratch space that each call overwrites.
        names[0] = prefix
        names[1] = prefix + "vert"
        names[2] = prefix + "frag"
        val programs = secondary as HashMap<String?, ShaderProgram>
        // Programs are cached by prefix, so each feature combination is built once.
        val cached = programs[names[0]]
        if (cached != null) {
            return cached
        }
        val sources = primary as HashMap<String?, String>
        val vertexSource = sources[names[1]]
        val fragmentSource = sources[names[2]]
        if (vertexSource != null && fragmentSource != null) {
            // Both patches match only this exact spelling. The first adds a 5.0 point size at the
            // start of main, and the second caps MAX_JOINTS at the smaller of 60 and
            // gl_MaxVertexUniformVectors.
            val vertex = vertexSource.replace("void main(){", "void main(){\n\tgl_PointSize = 5.0;")
                .replace(
                    "const int MAX_JOINTS = 60;",
                    "const int MAX_JOINTS = gl_MaxVertexUniformVectors > 60 ? 60 : gl_MaxVertexUniformVectors;"
                )
            Log.v("RendererFactory", "\n---------- Vertex shader ----------\n")
            Log.v("RendererFactory", vertex)
            Log.v("RendererFactory", "---------- Fragment shader ----------\n")
            Log.v("RendererFactory", fragmentSource)
            Log.v("RendererFactory", "-------------------------------------\n")
            val id = names[0]
            // Each name is recorded only when it occurs in the source given to addIfUsed; only
            // u_TextureCube is looked for in the fragment shader.
            val attributes = HashSet<String>()
            ShaderProgram.addIfUsed(attributes, vertex, "u_MMatrix")
            ShaderProgram.addIfUsed(attributes, vertex, "a_Position")
            ShaderProgram.addIfUsed(attributes, vertex, "a_Normal")
            ShaderProgram.addIfUsed(attributes, vertex, "a_Color")
            ShaderProgram.addIfUsed(attributes, vertex, "a_TexCoordinate")
            ShaderProgram.addIfUsed(attributes, vertex, "u_LightPos")
            ShaderProgram.addIfUsed(attributes, vertex, "in_jointIndices")
            ShaderProgram.addIfUsed(attributes, vertex, "in_weights")
            ShaderProgram.addIfUsed(attributes, fragmentSource, "u_TextureCube")
            val program = ShaderProgram(id, vertex, fragmentSource, attributes)
            programs[names[0]] = program
            return program
        }
        // Nothing is cached on a miss, so later calls with the same combination look up the
        // sources again.
        Log.e("RendererFactory", "Shaders not found for " + names[0])
        return null
    }

    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        when (kind) {
            21 -> {
                val buffer = ByteBuffers.rewind(primary as ByteBuffer)
                return HeaderParsers.getTypeFromBuffer(secondary as ArrayList<ImageHeaderParser>, buffer)
            }
            22 -> {
                val stream = (primary as h_2).b as u_2
                stream.reset()
                return HeaderParsers.getTypeFromStream(tertiary as ArrayList<ImageHeaderParser>, stream, secondary as ArrayPool)
            }
            else -> {
                val rewinder = tertiary as h_2
                val pool = primary as ArrayPool
                val parsers = secondary as ArrayList<ImageHeaderParser>
                val size = parsers.size
                for (i in 0 until size) {
                    val parser = parsers[i]
                    var stream: u_2? = null
                    val imageType = try {
                        stream = u_2(FileInputStream(rewinder.e().fileDescriptor), pool)
                        parser.getType(stream)
                    } catch (e6: Throwable) {
                        if (stream != null) {
                            stream.release()
                        }
                        // The stream is released and rewinder.e() is called after every attempt,
                        // including before an error is rethrown. The first parser that returns a
                        // type other than UNKNOWN wins; an empty list, or UNKNOWN from every
                        // parser, gives UNKNOWN.
                        rewinder.e()
                        throw e6
                    }
                    stream!!.release()
                    rewinder.e()
                    if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                        return imageType
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    fun series() = collectSerieValues()

    /**
     * Returns one entry per container row, in display order, each read by readSerie through the
     * row's tag.
     */
    fun collectSerieValues(): ArrayList<WorkoutExerciseSerie> {
        val list = ArrayList<WorkoutExerciseSerie>()
        var i = 0
        while (i < (secondary as LinearLayout).childCount) {
            list.add(readSerie((secondary as LinearLayout).getChildAt(i)))
            i++
        }
        return list
    }

    /**
     * Captures the view as a JPEG under the public pictures directory and keeps the scaled bitmap
     * in tertiary. It then shares the bitmap when b is true, or otherwise confirms the save in a
     * dialog.
     */
    fun saveScreenshot(view: View, b: Boolean) {
        showProgress(true)
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "Gym_WP"
        )
        if (!file.exists()) {
            file.mkdirs()
        }
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // File names have second resolution, so two saves within the same second target the same
        // file.
        val imageFileName = "Gym_WP_$timeStamp.jpg"
        val path = file.path + File.separator + imageFileName
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        val bitmapResize: Bitmap
        // The longer side is scaled to 1920 and the other side keeps the ratio. A 1080 by 2340
        // view becomes 886 by 1920, and a 2000 by 1000 view becomes 1920 by 960.
        if (bitmap.width > bitmap.height) {
            bitmapResize = Bitmap.createScaledBitmap(
                bitmap,
                1920,
                Math.abs(1920f * (bitmap.height.toFloat() / bitmap.width.toFloat())).toInt(),
                true
            )
        } else {
            bitmapResize = Bitmap.createScaledBitmap(
                bitmap,
                Math.abs(1920f * (bitmap.width.toFloat() / bitmap.height.toFloat())).toInt(),
                1920,
                true
            )
        }
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        var saved = false
        try {
            val out = FileOutputStream(File(path))
            bitmapResize.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
            // saved becomes true only if compress, flush and close all finish without an
            // exception.
            saved = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The bitmap is kept even when writing failed, so shareBitmap still has something to
        // share.
        tertiary = bitmapResize
        if (b) {
            // shareBitmap shows progress again, which keeps the dialog already open, and hides it
            // when done.
            shareBitmap()
        } else {
            showProgress(false)
            val context = primary as Context?
            if (context != null && saved) {
                val builder = DialogBuilder(context)
                val content = LayoutInflater.from(context).inflate(2131558593, null, false)
                content.findViewById<TextView>(2131364386).text = context.resources.getString(2132020515)
                content.findViewById<TextView>(2131364122).text = context.resources.getString(2132018575)
                content.findViewById<ImageView>(2131362840).setImageResource(2131231574)
                builder.setView(content)
                builder.setPositiveButton(context.resources.getString(2132018481), HolderClickListener(this, 0))
                builder.setNegativeButton(context.resources.getString(2132018563), SimpleClickListener(0))
                builder.create().show()
            }
        }
    }
}
