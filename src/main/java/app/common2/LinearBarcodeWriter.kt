/*
 * An abstract one-dimensional code writer turns a string into a row of modules through the
 * subclass's encodeToBits, then scales, centers and paints them into a BitMatrix in q. Its
 * companion object groups independent static helpers: list index checks, saving and loading one
 * serialized object in a private app file, building PublicKeyInfo for several key types, package
 * fragment lookup, ASCII name rewriting, XMP array editing, logging, coroutine glue for activities
 * and scroll views, a fixed six-phase workout plan and weight rounding. The companion holds only
 * constants, so no helper keeps mutable state. The shared file name ties loadPersistedEvents to
 * savePersistedEvents, and stripPrefixFromName builds on isUpperCaseLetterAt and toLowerCaseAscii.
 */
package app.common2

import workouttags.CardioTypeTag
import workouttags.DaysPerWeekTag
import workouttags.ExperienceLevel
import workouttags.GeneralBodyFocusTag
import workouttags.PeriodLength
import workouttags.WeekDayTag
import workouttags.WorkoutLevelTag
import app.reflect.KnownTypes
import app.workout.generator.GeneratorWorkoutDay
import app.workout.generator.GeneratorWorkoutDivision
import app.workout.generator.GeneratorWorkoutPhase
import Cb.CloseCallback
import D0.DelegatableNodeRef
import D0.NodeTraversal
import E7.XmpNode
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDeclaration
import Ee.ClassifierWrapper
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider as ReminderFragmentEntryPoint
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized as RemoveExerciseEntryPoint
import app.tasks.CoroutineBuilders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Deferred
import workouttags.UserGoalTag
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import Kf.IoDispatcherHolder
import exercises.ExerciseGenerator
import app.request.AppContextProvider
import Qe.LazyAnnotations
import S1.AppUtils
import Te.AnnotationsOwner
import Ve.JvmTypeRef
import Ve.PrimitiveJvmType
import Ve.TypeFactory
import Wf.ExerciseCoroutineSync
import Yf.OidConstants
import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.EditText
import androidx.compose.runtime.l_2
import androidx.core.widget.NestedScrollView
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.lifecycle.lifecycleScope
import bg.HashSigOids
import kotlin.reflect.jvm.internal.impl.name.FqName as FqNameHolder
import kotlin.reflect.jvm.internal.impl.name.Name as NameHolder
import cg.AlgorithmId
import cg.PublicKeyInfo
import com.bumptech.glide.e_2
import com.google.common.util.concurrent.o_2
import com.google.zxing.EncodeHintType
import com.google.zxing.c_2
import com.itextpdf.kernel.xmp.XMPException
import com.itextpdf.kernel.xmp.impl.XMPMetaImpl
import com.itextpdf.kernel.xmp.impl.XMPNodeUtils
import com.itextpdf.kernel.xmp.impl.xpath.XMPPath
import com.itextpdf.kernel.xmp.impl.xpath.XMPPathParser
import com.itextpdf.kernel.xmp.options.PropertyOptions
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import com.google.zxing.common.BitMatrix
import util.chain.FocusNode
import ml.tensor.XmpAsserts
import ff.InlineClassChecks
import app.util5.AppUtils as ByteArrayUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Date
import java.util.EnumMap
import jf.DescriptorFqNames
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.reflect.jvm.internal.impl.types.y_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import l0.CompletionCallback
import app.receiver.AuthenticationTokenHelper
import lg.McElieceCca2KeyData
import lg.PqcOids
import lg.SphincsTreeParams
import lg.XmssKeyParams
import lg.XmssMtKeyParams
import lg.XmssMtPublicKeyData
import lg.XmssPublicKeyData
import mg.HssPublicKey
import mg.LmsPublicKey
import app.util6.WorkoutUtils
import ng.McElieceCca2Key
import og.NewHopeKeyParams
import pg.QteslaKeyParams
import app.holder3.ViewModelLazy
import workout.DifficultyLevel
import app.build.BuildInfo
import sg.SphincsKeyParams
import app.data.repository.ExerciseType as ExerciseRoundingRule
import tg.AlgorithmIdLookup
import ug.XmssMtPublicKey
import ug.XmssPublicKey
import app.loop.CurrentScrollYBlock
import app.loop.PollingLoop
import app.loop.ScrollAnimationBlock
import workouttags.GroupTag

/**
 * Subclasses supply the bit pattern through encodeToBits and may override getDefaultMargin. The
 * layout work is done once here in q.
 */
abstract class LinearBarcodeWriter() : c_2 {

    /**
     * Each element is one module; q paints a full-height column for every true element and leaves
     * false ones blank.
     */
    abstract fun encodeToBits(contents: String?): BooleanArray

    abstract fun calculateWidth(contents: String?, hint: ByteArray?, minWidth: Int, height: Int): Int

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeBytes(bytes: Int, destination: ByteArray?, offset: Int): String?


    override fun q(
        contents: String,
        width: Int,
        hints: EnumMap<EncodeHintType, *>
    ): BitMatrix {
        // An empty string is rejected before any encoding, so encodeToBits is never called with
        // empty input from q.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }

        // The default is read before the hints are checked, so an overridden getDefaultMargin runs
        // even when a MARGIN hint replaces it.
        val defaultMargin = getDefaultMargin()
        val margin = if (hints.containsKey(EncodeHintType.MARGIN)) {
            // The hint value is parsed from its string form, so an Integer or a numeric String
            // both work; anything non-numeric throws NumberFormatException.
            Integer.parseInt(hints[EncodeHintType.MARGIN]!!.toString())
        } else {
            defaultMargin
        }

        val code = encodeToBits(contents)
        val contentLength = code.size
        // The margin is counted in modules, the same unit as the encoded bits; for example, 95
        // bits with margin 10 need 105 modules.
        val requiredWidth = margin + contentLength

        // The output is at least 200 pixels wide and grows only when the code plus margin needs
        // more than that.
        val outputWidth = 200.coerceAtLeast(requiredWidth)
        // The height always comes out as 200.
        val outputHeight = 1.coerceAtLeast(200)

        // Integer division gives the whole-pixel width of each module. For 30 bits with margin 10,
        // requiredWidth is 40 and each module is 200 / 40 = 5 pixels wide.
        val multiple = outputWidth / requiredWidth
        // This centers the bars without the margin. Continuing the example, (200 - 30 * 5) / 2 =
        // 25, so bars span pixels 25 to 174.
        var left = (outputWidth - contentLength * multiple) / 2
        val matrix = BitMatrix(outputWidth, outputHeight)

        for (i in code.indices) {
            if (code[i]) {
                // Each true module fills a block that is multiple pixels wide and covers the whole
                // height.
                matrix.setRegion(left, 0, multiple, outputHeight)
            }
            // The cursor advances for false modules as well, so gaps keep their width.
            left += multiple
        }

        return matrix
    }

    /**
     * @return margin around the code, in modules
     */
    open fun getDefaultMargin(): Int {
        // q uses this value only when the hints carry no MARGIN entry.
        return 10
    }


    companion object {
        /**
         * A public constant zero that the shown code never reads.
         */
        const val ZERO = 0

        /**
         * Log tag used by both persistence helpers.
         */
        private const val TAG = "R3.i"

        /**
         * Name of the single private file shared by loadPersistedEvents and savePersistedEvents;
         * both resolve it against the application context.
         */
        private const val P_FILENAME = "AppEventsLogger.persistedevents"

        @JvmStatic
        fun checkElementIndex(index: Int, list: List<*>) {
            val size = list.size
            // The valid range is 0 until size, so an empty list rejects every index, including 0.
            if (index !in 0 until size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        /**
         * Synchronized on the companion, so two loads cannot both read the file before one of them
         * deletes it.
         */
        @JvmStatic
        @Synchronized
        fun loadPersistedEvents(): BaseOfferFragment {
            // The application context is used so the file location does not depend on any
            // activity.
            val context = AppContextProvider.getApplicationContext()

            var events: BaseOfferFragment? = null
            var ois: ObjectInputStream? = null
            var inputStream: FileInputStream? = null
            try {
                inputStream = context.openFileInput(P_FILENAME)
                ois = ObserverLambda(BufferedInputStream(inputStream))
                // The cast fails with ClassCastException if the file holds another type; the
                // generic catch below logs that and the default object is returned.
                events = ois.readObject() as BaseOfferFragment
            } catch (e: FileNotFoundException) {
                // Swallow, we'll create default if this is the case.
            } catch (e: Exception) {
                Log.w(TAG, "Got unexpected exception while reading events: ", e)
            } finally {
                // Streams are closed quietly in the reverse order of opening, even when reading
                // failed.
                AuthenticationTokenHelper.closeQuietly(ois)
                AuthenticationTokenHelper.closeQuietly(inputStream)
                try {
                    // The file is deleted after every load attempt, successful or not, so each
                    // saved object can be read only once.
                    context.getFileStreamPath(P_FILENAME).delete()
                } catch (e: Exception) {
                    Log.w(TAG, "Got unexpected exception when removing events file: ", e)
                }
            }

            if (events != null) {
                return events
            } else {
                // A missing, unreadable or empty file always yields a fresh BaseOfferFragment, so
                // callers never see null.
                return BaseOfferFragment()
            }
        }


        // Write to the disk all persisted events.
        @JvmStatic
        fun savePersistedEvents(eventsToPersist: BaseOfferFragment?) {
            // Overwrites the shared file in private mode. A null argument is written as a
            // serialized null, and a later load returns a new BaseOfferFragment in its place.
            val context = AppContextProvider.getApplicationContext()

            var ois: ObjectOutputStream? = null
            try {
                val outputStream = context.openFileOutput(P_FILENAME, Context.MODE_PRIVATE)
                ois = ObjectOutputStream(BufferedOutputStream(outputStream))
                ois.writeObject(eventsToPersist)
            } catch (e: Throwable) {
                // Throwable is caught, so even errors while writing are logged rather than
                // propagated.
                Log.w(TAG, "Got unexpected exception while persisting events: ", e)
                // Delete the file in case of error in creating the stream or writing to it
                try {
                    // Removing the partly written file keeps a later load from reading a truncated
                    // stream.
                    context.getFileStreamPath(P_FILENAME).delete()
                } catch (innerException: Exception) {
                    // Swallow
                }
            } finally {
                // Closing the object stream also flushes the buffer and closes the file stream
                // underneath it.
                AuthenticationTokenHelper.closeQuietly(ois)
            }
        }

        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, list: List<*>) {
            val size = list.size
            // The order check runs first, so (-1, -2) throws IllegalArgumentException rather than
            // IndexOutOfBoundsException.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            // toIndex may equal size because it is exclusive; for a 3-element list, (0, 3) passes
            // and (0, 4) throws.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }


        /**
         * Picks the algorithm identifier and the encoded key data from the runtime type of
         * keySpec; the first matching type check wins, and null or an unlisted type ends in
         * IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createKeyInfo(keySpec: AppUtils?): PublicKeyInfo {
            if (keySpec is QteslaKeyParams) {
                val keyParams = keySpec
                val algId = AlgorithmIdLookup.forSecurityCategory(keyParams.securityCategory)
                // The public bytes are copied through cloneByteArrayOrNull, so later changes to
                // keyParams do not alter the result.
                val keyData = ByteArrayUtils.cloneByteArrayOrNull(keyParams.publicData)
                return PublicKeyInfo(algId, keyData)
            } else if (keySpec is SphincsKeyParams) {
                val gostParams = keySpec

                // The tree digest is mapped to its own algorithm identifier and nested as the
                // parameter of the sphincs256 identifier.
                val algId = AlgorithmId(
                    PqcOids.sphincs256,
                    SphincsTreeParams(
                        AlgorithmIdLookup.forSphincsTreeDigest(
                            gostParams.treeDigest
                        )
                    )
                )
                val keyData = ByteArrayUtils.cloneByteArrayOrNull(gostParams.keyData)
                return PublicKeyInfo(algId, keyData)
            } else if (keySpec is NewHopeKeyParams) {
                val keyParams: NewHopeKeyParams = keySpec

                val algId = AlgorithmId(
                    PqcOids.newHope,
                )
                val keyData = ByteArrayUtils.cloneByteArrayOrNull(keyParams.publicData)
                return PublicKeyInfo(algId, keyData)
            } else if (keySpec is LmsPublicKey) {
                val keyParams = keySpec

                // The key bytes are assembled by hand: a 4-byte level count followed by the
                // encoded LMS key.
                val enc = ByteArrayOutputStream()

                // Number of levels (1) as a big-endian 32-bit value
                enc.write(0x00)
                enc.write(0x00)
                enc.write(0x00)
                enc.write(0x01)

                try {
                    // Any failure in reading the encoding is rethrown unchecked, so it bypasses
                    // the IOException declared on this method.
                    enc.write(keyParams.encoded)
                } catch (e: Exception) {
                    throw RuntimeException(e.message, e)
                }

                val algId = AlgorithmId(
                    HashSigOids.hssLmsHashSig,
                )
                // LMS and HSS keys share the same identifier; a single LMS key is written as a
                // one-level HSS key.
                return PublicKeyInfo(algId, ExerciseCoroutineSync(enc.toByteArray()))
            } else if (keySpec is HssPublicKey) {
                val keyParams = keySpec

                val enc = ByteArrayOutputStream()

                val index: Int = keyParams.levels
                // ByteArrayOutputStream.write keeps only the low 8 bits, so these four writes put
                // the level count out big-endian; for example, 2 levels give 00 00 00 02.
                enc.write(index ushr 24)
                enc.write(index ushr 16)
                enc.write(index ushr 8)
                enc.write(index)
                // Only the top-level LMS key is appended after the level count.
                val treeV = keyParams.lmsPublicKey

                try {
                    enc.write(treeV.encoded)
                } catch (e: Exception) {
                    throw RuntimeException(e.message, e)
                }

                val algId = AlgorithmId(
                    HashSigOids.hssLmsHashSig,
                )

                return PublicKeyInfo(algId, ExerciseCoroutineSync(enc.toByteArray()))
            } else if (keySpec is XmssPublicKey) {
                val keyParams: XmssPublicKey = keySpec
                val dilithiumPublicKey: ByteArray? =
                    e_2.d(keyParams.root)
                val dilithiumPrivateKey: ByteArray? =
                    e_2.d(keyParams.publicSeed)

                val enc: ByteArray = keyParams.getEncoded()
                // The !! operators throw NullPointerException if either value is null. When the
                // full encoding is longer than those two arrays together, it is kept whole under
                // firstOid; otherwise the structured XMSS form below is used.
                if (enc.size > dilithiumPublicKey!!.size + dilithiumPrivateKey!!.size) {
                    val algId = AlgorithmId(
                        OidConstants.firstOid,
                    )
                    return PublicKeyInfo(algId, ExerciseCoroutineSync(enc))
                } else {
                    // The structured form records the tree height and the digest identifier and
                    // stores root and public seed as separate fields.
                    val algId = AlgorithmId(
                        PqcOids.xmss,
                        XmssKeyParams(
                            keyParams.params.height,
                            AlgorithmIdLookup.forXmssTreeDigest(
                                keyParams.treeDigest
                            )
                        )
                    )
                    return PublicKeyInfo(algId, XmssPublicKeyData(dilithiumPublicKey, dilithiumPrivateKey))
                }
            } else if (keySpec is XmssMtPublicKey) {
                val keyParams = keySpec
                val dilithiumPublicKey =
                    e_2.d(keyParams.root)
                val dilithiumPrivateKey =
                    e_2.d(keyParams.publicSeed)
                // For XMSS^MT the full encoding comes from toByteArray, and the length test
                // matches the XMSS branch.
                val falconPrivateKey = keyParams.toByteArray()

                val enc = falconPrivateKey

                if (enc.size > dilithiumPublicKey!!.size + dilithiumPrivateKey!!.size) {
                    val algId = AlgorithmId(
                        OidConstants.secondOid,
                    )
                    return PublicKeyInfo(algId, ExerciseCoroutineSync(enc))
                } else {
                    // Unlike plain XMSS, the parameters also record the number of layers.
                    val algId = AlgorithmId(
                        PqcOids.xmssMt,
                        XmssMtKeyParams(
                            keyParams.params.height,
                            keyParams.params.layers,
                            AlgorithmIdLookup.forXmssTreeDigest(keyParams.treeDigest)
                        )
                    )
                    // e_2.d is applied again to root and publicSeed here, rather than reusing the
                    // two values computed above.
                    val keyData = XmssMtPublicKeyData(
                        e_2.d(keyParams.root),
                        e_2.d(
                            keyParams.publicSeed
                        )
                    )
                    return PublicKeyInfo(algId, keyData)
                }
            } else if (keySpec is McElieceCca2Key) {
                val keyInfo: McElieceCca2Key = keySpec
                // Code length, error count, generator matrix and digest identifier travel together
                // as the key data under the McEliece CCA2 identifier.
                val params = McElieceCca2KeyData(
                        keyInfo.codeLength,
                        keyInfo.errorCount, keyInfo.generatorMatrix,
                        AlgorithmIdLookup.forMcElieceDigest(keyInfo.digest))
                val algId = AlgorithmId(
                    PqcOids.mcElieceCca2
                )
                return PublicKeyInfo(algId, params)
            } else {
                throw IOException("key parameters not recognized")
            }
        }

        /**
         * Always returns a new list. The optimized provider fills it through its own collector,
         * other providers through getPackageFragments.
         */
        @JvmStatic
        fun getPackageFragments(provider: ReminderFragmentEntryPoint, fqName: FqNameHolder): ArrayList<Any> {
            val result = ArrayList<Any>()
            collectPackageFragments(provider, fqName, result)
            return result
        }


        @JvmStatic
        fun collectPackageFragments(
            provider: ReminderFragmentEntryPoint,
            fqName: FqNameHolder,
            packageFragments: ArrayList<Any>
        ) {
            if (provider is RemoveExerciseEntryPoint) {
                // The list is cast to a descriptor collection so the provider can add to it
                // directly; items are appended after any already in the list.
                provider.collectPackageFragments(fqName, packageFragments as MutableCollection<kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor>)
            } else {
                packageFragments.addAll(provider.getPackageFragments(fqName))
            }
        }

        @JvmStatic
        fun requestLayoutIfVisible(target: DelegatableNodeRef) {
            val node = target as FocusNode
            // Nothing happens for a detached node; a target that is not a FocusNode throws
            // ClassCastException before this check.
            if (node.nodeRef.isAttached) {
                NodeTraversal.requireCoordinator(target, 1).invalidate()
            }
        }

        @JvmStatic
        fun isPackageEmpty(provider: ReminderFragmentEntryPoint, fqName: FqNameHolder): Boolean {
            // The optimized provider answers directly, so no fragment list is built for it.
            if (provider is RemoveExerciseEntryPoint) {
                return provider.isEmpty(fqName)
            } else {
                // Other providers have their fragments collected into a temporary list just to
                // test emptiness.
                return getPackageFragments(provider, fqName).isEmpty()
            }
        }

        @JvmStatic
        fun hasInputType(text: EditText): Boolean {
            // Any nonzero input type counts, including plain text or number types.
            return text.inputType != 0
        }

        // Lowercases only the ASCII letters 'A'..'Z'; every other character is kept as it is.
        @JvmStatic
        fun toLowerCaseAscii(str: String): String {
            // Builds the result in one pass with the capacity preset to the input length, since
            // the length never changes.
            val len = str.length
            val builder = StringBuilder(len)
            for (i in 0 until len) {
                var c = str.get(i)
                if (isUpperCaseLetterAt(i, str)) {
                    c = c.lowercaseChar()
                }
                builder.append(c)
            }
            return builder.toString()
        }


        @JvmStatic
        fun isUpperCaseLetterAt(index: Int, str: String): Boolean {
            val c = str.get(index)
            // Only 'A'..'Z' pass the test, so accented capitals and other letters count as not
            // upper case.
            return 'A' <= c && (c < ('Z'.code + 1).toChar())
        }


        /**
         * Appends itemValue to a named array only when it is not already there; the array may be
         * created first if arrayOptions allow it. A duplicate value returns before any option
         * checks, so invalid options go unreported in that case.
         */
        @JvmStatic
        @Throws(XMPException::class)
        fun appendArrayItem(
            dcXMP: XMPMetaImpl,
            arrayName: String?,
            itemValue: String?,
            arrayOptions: Int
        ) {
            // See if the array exists and if the item is already present.

            val count: Int = dcXMP.a(arrayName)
            // Array items are numbered from 1, so the loop runs from 1 to count and does not run
            // at all when count is 0 or less.
            for (i in 1..count) {
                if (itemValue == dcXMP.b(i, arrayName).value) {
                    return  // The array exists and the item is in it.
                }
            }

            // Verify the options.

            val options = PropertyOptions(arrayOptions)
            XmpAsserts.assertSchemaNamespace("http://purl.org/dc/elements/1.1/")
            XmpAsserts.assertArrayName(arrayName)
            // Only the array form flags may be set.
            if ((options.a and 0x1e00.inv()) != 0) {
                // Any bit outside the 0x1e00 mask is rejected with error code 103.
                throw XMPException("Only array form flags allowed for arrayOptions", 103)
            }
            val baseOptions = XMPNodeUtils.j(options, null)

            // Locate or create the array.

            val propPath: XMPPath = XMPPathParser.a(
                "http://purl.org/dc/elements/1.1/", arrayName
            )
            val tree = dcXMP.a
            // The lookup passes false and null, so it does not create the node; a null result
            // means the array is absent.
            var arrayNode = XMPNodeUtils.e(
                tree,
                propPath,
                false,
                null
            )
            if (arrayNode != null) {
                if (!arrayNode.options.c(512)) {
                    // An existing property that fails the options check is reported as error 102
                    // instead of being changed.
                    throw XMPException("The named property is not an array", 102)
                }
            } else {
                // The array does not exist, try to create it.

                if (!baseOptions.c(512)) {
                    // A missing array is created only when the supplied options pass the same
                    // check; otherwise the call fails with 103.
                    throw XMPException(
                        "Explicit arrayOptions required to create new array",
                        103
                    )
                }

                // The second lookup passes true and the base options so the array node can be
                // created.
                arrayNode = XMPNodeUtils.e(
                    tree,
                    propPath,
                    true,
                    baseOptions
                )
                if (arrayNode == null) {
                    throw XMPException("Failure creating array node", 102)
                }
            }

            // Create the new item node and append it at the end of the array.

            val itemNode = XmpNode(
                "[]", null, null
            )

            val valueOptions = XMPNodeUtils.j(null, itemValue)

            // The index is one past the current child count, so the item is added after all
            // existing children.
            val index = arrayNode.childrenLength + 1
            if (1 > index) {
                throw XMPException("Array index out of bounds", 104)
            }
            arrayNode.addChild(index, itemNode)
            // The item's value is set only after it is attached to the array node.
            XMPMetaImpl.g(itemNode, itemValue, valueOptions, false)
        }

        /**
         * Joins the item values with "; " in array order, for example "x" and "y" become "x; y".
         * Returns null when the array has no items.
         */
        @JvmStatic
        @Throws(XMPException::class)
        fun joinArrayItems(dcXMP: XMPMetaImpl, arrayName: String?): String? {
            var result: StringBuilder? = null
            val count: Int = dcXMP.a(arrayName)
            for (i in 1..count) {
                val item = dcXMP.b(i, arrayName)

                // The builder is created on the first item, which is why an empty array ends as
                // null and not as an empty string.
                if (result == null) {
                    result = StringBuilder()
                } else if (result.length > 0) {
                    // The separator depends on the text built so far, not on the position. Items
                    // "" and "b" give "b", while "a", "" and "b" give "a; ; b".
                    result.append("; ")
                }
                result.append(item.value)
            }
            if (result != null) {
                return result.toString()
            } else {
                return null
            }
        }


        @JvmStatic
        fun ceilToInt(x: Float): Int {
            // Rounds up first and then rounds to the nearest integer, so 2.1 becomes 3 and -2.5
            // becomes -2.
            return Math.round(ceil(x.toDouble()).toFloat())
        }


        /**
         * Writes runs of alternating values into result starting at startIndex and returns the
         * number of elements written. Counts {2, 1, 3} with true give T T F T T T and return 6.
         * The array is not checked first, so an overrun throws ArrayIndexOutOfBoundsException part
         * way through.
         */
        @JvmStatic
        fun fillAlternatingRuns(result: BooleanArray, startIndex: Int, counts: IntArray, initialValue: Boolean): Int {
            var index = startIndex
            var color = initialValue
            var total = 0

            for (count in counts) {
                for (j in 0 until count) {
                    // A count of 0 writes nothing but still flips the value, which lets a pattern
                    // start with the opposite value.
                    result[index++] = color
                }
                total += count
                color = !color // Flip color for next run
            }

            return total
        }

        // Bit 4 of defaultsMask turns on the decapitalization of the stripped name,
        // bit 8 drops nestedClassNamePrefix.
        @JvmStatic
        fun stripPrefixFromName(
            name: NameHolder,
            prefix: String,
            nestedClassNamePrefix: String?,
            defaultsMask: Int
        ): NameHolder? {
            // Reads the two option bits described above into flags.
            val decapitalize = (defaultsMask and 4) != 0
            val addedPrefix = if ((defaultsMask and 8) != 0) null else nestedClassNamePrefix

            // Special names have no plain identifier, so they never match a prefix.
            if (name.isSpecial) return null

            val identifier = name.identifier

            // The name must be longer than the prefix; "get" alone with prefix "get" returns null.
            if (!identifier.startsWith(prefix) || identifier.length == prefix.length) return null

            val lastChar = identifier[prefix.length]
            // A lowercase letter right after the prefix means the prefix is only part of a longer
            // word, as in "getaway" for prefix "get", so null is returned.
            if (lastChar in 'a'..'z') {
                return null
            }

            // When a nested prefix applies, it is joined with the stripped rest and no
            // decapitalization happens, even with bit 4 set.
            if (addedPrefix != null) {
                val unprefixedName = identifier.removePrefix(prefix)
                // The result is what l_2.q returns for addedPrefix with unprefixedName appended.
                val nestedClassName = l_2.q(addedPrefix).append(unprefixedName).toString()
                return NameHolder.identifier(nestedClassName)
            }

            // Without decapitalization the original name is returned unchanged, prefix included.
            if (!decapitalize) return name

            var unprefixedName = identifier.removePrefix(prefix)

            if (unprefixedName.isEmpty() || !isUpperCaseLetterAt(0, unprefixedName)) {
                // Does not start with an upper case letter, keep the rest of the name as-is
            } else if (unprefixedName.length != 1 && isUpperCaseLetterAt(1, unprefixedName)) {
                // Finds the first character that is not an ASCII capital. For "URLValue" that is
                // index 4 ('a'), so "URL" is lowercased and "Value" is kept, giving "urlValue".
                val ucIndex = unprefixedName.indices.firstOrNull { !isUpperCaseLetterAt(it, unprefixedName) }
                if (ucIndex != null) {
                    // XYZFoo -> xyzFoo
                    unprefixedName = toLowerCaseAscii(unprefixedName.substring(0, ucIndex - 1)) + unprefixedName.substring(
                        ucIndex - 1
                    )
                } else {
                    // Everything is upper case, lower all
                    unprefixedName = toLowerCaseAscii(unprefixedName)
                }
            } else if (unprefixedName.isNotEmpty() && isUpperCaseLetterAt(0, unprefixedName)) {
                // Foo -> foo
                unprefixedName = unprefixedName[0].lowercase() + unprefixedName.substring(1)
            }

            // The rewritten text can still fail the identifier check, for example when the
            // stripped rest starts with a digit; null is returned in that case.
            if (!NameHolder.isValidIdentifier(unprefixedName)) return null

            return NameHolder.identifier(unprefixedName)
        }

        @JvmStatic
        fun capitalize(s: String): String {
            // An empty string is returned as it is, which avoids reading index 0.
            if (s.length == 0) {
                return s
            }
            val c = s.get(0)
            // Only ASCII 'a'..'z' are uppercased, so "élan" and "1abc" come back unchanged.
            if (c in 'a'..'z') {
                val b = StringBuilder(s.length)
                b.append(c.uppercaseChar())
                b.append(s, 1, s.length)
                return b.toString()
            }
            return s
        }

        @JvmStatic
        fun createAnnotationsHolder(lazyHolder: ViewModelLazy, annotationsOwner: AnnotationsOwner): LazyAnnotations {
            // The false flag is passed through unchanged to LazyAnnotations.
            return LazyAnnotations(lazyHolder, annotationsOwner, false)
        }

        /**
         * Returns true when the type's declaration is an inline value class other than the one
         * named by KnownTypes.RESULT_FQ_NAME, or when needsFlattening accepts it. Otherwise it
         * repeats the test on the type derived from a ClassifierWrapper.
         */
        @JvmStatic
        fun isDefinitelyNullable(type: y_2): Boolean {
            val declaration = type.B().a()

            if (declaration != null) {
                if (InlineClassChecks.isValueClass(declaration)) {
                    val contributed = InlineClassChecks.isInlineClass(declaration)

                    // Types named by KnownTypes.RESULT_FQ_NAME are excluded, so they fall through
                    // to the later checks.
                    if (contributed && DescriptorFqNames.fqNameOf(declaration as ClassDeclaration) != KnownTypes.RESULT_FQ_NAME) {
                        return true
                    }
                }

                if (InlineClassChecks.needsFlattening(type)) {
                    return true
                }
            }

            // The recursion stops once the classifier is not a ClassifierWrapper, and the result
            // is then false.
            val classifier = type.B().a() as? ClassifierWrapper
            return classifier != null && isDefinitelyNullable(o_2.t(classifier))
        }

        /**
         * Only return types are changed: a primitive type with a known primitiveType becomes the
         * object type of its wrapper class. All other inputs are returned unchanged.
         */
        @JvmStatic
        fun mapToPrimitiveIfNeeded(possiblyPrimitiveType: Any, isReturnType: Boolean): Any {
            var type: Any = possiblyPrimitiveType
            if (isReturnType) {
                // A return type that is not a JvmTypeRef throws ClassCastException here.
                type = type as JvmTypeRef
                if (type is PrimitiveJvmType) {
                    val componentType = type.primitiveType
                    if (componentType != null) {
                        val descriptor = componentType.wrapperFqName
                        // The wrapper's dotted name is turned into an internal name, so a name
                        // a.b.C becomes a/b/C before the object type is created.
                        type = TypeFactory.createObjectType(JvmClassName.byFqNameWithoutInnerClasses(descriptor).internalName)
                    }
                }
            }
            return type
        }

        /**
         * Prefixes the tag with "TRuntime." and shortens it to at most 23 characters only on
         * releases before Android O. Those older releases limit log tags to 23 characters.
         */
        @JvmStatic
        fun buildLogTag(str: String): String {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return "TRuntime.$str"
            }
            val log = "TRuntime.$str"
            // For example, "SchedulerConfig" gives the 24-character "TRuntime.SchedulerConfig",
            // which is cut to "TRuntime.SchedulerConfi".
            return if (log.length > 23) log.substring(0, 23) else log
        }

        @JvmStatic
        fun logDebug(arg: Any?, tag: String, format: String) {
            val logTag = buildLogTag(tag)
            // The message is formatted only when the level is enabled, so disabled debug logging
            // costs no formatting. arg fills the single format placeholder.
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, String.format(format, arg))
            }
        }

        @JvmStatic
        fun logError(e: Exception?, tag: String, message: String?) {
            // The same shortened tag is used as in logDebug, so one tag name controls both levels.
            val logTag = buildLogTag(tag)
            if (Log.isLoggable(logTag, Log.ERROR)) {
                Log.e(logTag, message, e)
            }
        }

        /**
         * Links a completer and a future that refer to each other, then registers a completion
         * callback on the deferred to settle the future.
         */
        @JvmStatic
        fun deferredToListenableFuture(m: Deferred<*>): androidx.concurrent.futures.l_2 {
            val completer = androidx.concurrent.futures.j_2()
            completer.c = androidx.concurrent.futures.n_2()
            val future = androidx.concurrent.futures.l_2(completer)
            completer.b = future
            completer.a = WorkoutUtils::class.java
            try {
                // The callback is registered after the completer and future are linked, so a
                // deferred that has already finished can settle the future right away.
                m.invokeOnCompletion(CompletionCallback(2, completer, m))
                // The tag tells which deferred this future was attached to.
                completer.a = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                // If registration itself throws, the future fails with that exception and is still
                // returned.
                future.b.setException(e)
            }
            return future
        }

        @JvmStatic
        suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
            // The Job in the current context must be the producer scope itself; a call from a
            // child coroutine or another scope fails at once.
            if (coroutineContext[Job] !== scope) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                // Suspends the producer with a close callback registered on its channel until that
                // callback resumes the coroutine.
                suspendCancellableCoroutine<Unit> { continuation ->
                    (scope as SendChannel<*>).invokeOnClose(CloseCallback(continuation, 6))
                }
            } finally {
                // block runs in finally, so it also runs when the coroutine is cancelled while
                // waiting.
                block()
            }
        }

        @JvmStatic
        fun runWhenCondition(
            activity: BaseActivity,
            condition: () -> Boolean,
            action: () -> Unit
        ): Job {
            // The PollingLoop is launched on the activity's lifecycleScope with
            // Dispatchers.Default, so it is cancelled when that scope ends; the Job is returned
            // for earlier cancellation.
            return CoroutineBuilders.launch(
                activity.lifecycleScope,
                Dispatchers.Default,
                null,
                PollingLoop(condition, action, null), 2
            )
        }

        @JvmStatic
        fun getCurrentScrollY(nestedScrollView: NestedScrollView): Int {
            // runBlocking blocks the calling thread until CurrentScrollYBlock finishes; its result
            // is cast to Number and converted to an Int.
            return (CoroutineBuilders.runBlocking(
                IoDispatcherHolder.dispatcher.immediate,
                CurrentScrollYBlock(nestedScrollView, null)
            ) as Number).toInt()
        }

        @JvmStatic
        fun launchScrollAnimation(
            activity: BaseActivity,
            nestedScrollView: NestedScrollView,
            start: Int,
        ) {
            val scope = activity.lifecycleScope

            // Fire and forget: the Job is not returned, and the animation stops only when the
            // activity's lifecycleScope is cancelled.
            CoroutineBuilders.launch(
                scope, IoDispatcherHolder.dispatcher.immediate, null,
                ScrollAnimationBlock(
                    nestedScrollView,
                    start,
                    null
                ), 2
            )
        }

        // Maps a value to a level between 2 and 6, one level per 20 units.
        @JvmStatic
        fun coerceLevel(value: Int): Int {
            // Integer division truncates: 45 gives 2, -90 gives 4, and 130 gives 6 after clamping.
            // abs(Int.MIN_VALUE) stays negative, and that input is clamped to 2.
            val c: Int = abs(value) / 20

            val range = IntRange(2, 6)
            return c.coerceIn(range)
        }


        @JvmStatic
        fun addMillis(millis: Long, date: Date): Date {
            // A negative millis moves the date backwards; the original Date is left unchanged.
            return Date(date.time + millis)
        }

        /**
         * Builds a fixed plan: six phases of three days each (chest and triceps on Monday, back,
         * shoulders and biceps on Wednesday, legs, calves and abs on Friday). Exercise counts,
         * methods and levels rise from phase to phase.
         */
        @JvmStatic
        fun createChestFocusThreeDayDivision(): GeneratorWorkoutDivision {
            val daysPerWeek = DaysPerWeekTag.THREE_DAYS
            val bodyFocus = GeneralBodyFocusTag.SUPERIORES
            val focusTag = MuscleFocusTag.CHEST
            val cardioType = CardioTypeTag.AR_LIVRE
            val goal = UserGoalTag.BUILD_MUSCLE
            val shortPeriod = PeriodLength.PERIOD_2_4_WEEKS
            val low = WorkoutLevelTag.LOW
            // One shared instance supplies a fresh value for each day, turned into a string as
            // that day's first argument.
            val random = BuildInfo.defaultInstance

            // Phase 1
            val phase1DayA = ArrayList<Any?>()
            val chest = GroupTag.GROUP_CHEST
            val beginner = ExperienceLevel.BEGINNER
            // Each buildExerciseList call takes a muscle group, an exercise count, a method and a
            // level; the lists are concatenated in call order to form a day.
            phase1DayA.addAll(ExerciseGenerator.buildExerciseList(chest, 3, beginner, low))
            val triceps = GroupTag.GROUP_TRICEPS
            phase1DayA.addAll(ExerciseGenerator.buildExerciseList(triceps, 2, beginner, low))
            val monday = WeekDayTag.MONDAY
            val day1A = GeneratorWorkoutDay(random.nextValue().toString(), 2132023862, arrayListOf(monday), phase1DayA)
            val phase1DayB = ArrayList<Any?>()
            val back = GroupTag.GROUP_BACK
            phase1DayB.addAll(ExerciseGenerator.buildExerciseList(back, 3, beginner, low))
            val shoulders = GroupTag.GROUP_SHOULDERS
            phase1DayB.addAll(ExerciseGenerator.buildExerciseList(shoulders, 2, beginner, low))
            val biceps = GroupTag.GROUP_BICEPS
            phase1DayB.addAll(ExerciseGenerator.buildExerciseList(biceps, 2, beginner, low))
            val wednesday = WeekDayTag.WEDNESDAY
            val day1B = GeneratorWorkoutDay(random.nextValue().toString(), 2132023863, arrayListOf(wednesday), phase1DayB)
            val phase1DayC = ArrayList<Any?>()
            val legs = GroupTag.GROUP_LEG
            phase1DayC.addAll(ExerciseGenerator.buildExerciseList(legs, 3, beginner, low))
            val calves = GroupTag.GROUP_CALVES
            phase1DayC.addAll(ExerciseGenerator.buildExerciseList(calves, 2, beginner, low))
            val abdominals = GroupTag.GROUP_ABS
            phase1DayC.addAll(ExerciseGenerator.buildExerciseList(abdominals, 3, beginner, low))
            val friday = WeekDayTag.FRIDAY
            val phase1Days = arrayListOf(
                day1A, day1B,
                GeneratorWorkoutDay(random.nextValue().toString(), 2132023864, arrayListOf(friday), phase1DayC)
            )
            // Phases 1 to 4 use the shorter period length and phases 5 and 6 the longer one.
            val phase1 = GeneratorWorkoutPhase(2132023886, 2132023880, shortPeriod, low, phase1Days)

            // Phase 2
            val phase2DayA = ArrayList<Any?>()
            // From phase 2 the level rises for chest and back first, while the other groups stay
            // low.
            val medium = WorkoutLevelTag.MEDIUM
            phase2DayA.addAll(ExerciseGenerator.buildExerciseList(chest, 3, beginner, medium))
            phase2DayA.addAll(ExerciseGenerator.buildExerciseList(triceps, 3, beginner, low))
            val day2A = GeneratorWorkoutDay(random.nextValue().toString(), 2132023865, arrayListOf(monday), phase2DayA)
            val phase2DayB = ArrayList<Any?>()
            phase2DayB.addAll(ExerciseGenerator.buildExerciseList(back, 3, beginner, medium))
            phase2DayB.addAll(ExerciseGenerator.buildExerciseList(shoulders, 2, beginner, low))
            phase2DayB.addAll(ExerciseGenerator.buildExerciseList(biceps, 2, beginner, low))
            val day2B = GeneratorWorkoutDay(random.nextValue().toString(), 2132023866, arrayListOf(wednesday), phase2DayB)
            val phase2DayC = ArrayList<Any?>()
            phase2DayC.addAll(ExerciseGenerator.buildExerciseList(legs, 3, beginner, low))
            phase2DayC.addAll(ExerciseGenerator.buildExerciseList(calves, 2, beginner, low))
            phase2DayC.addAll(ExerciseGenerator.buildExerciseList(abdominals, 3, beginner, low))
            val phase2Days = arrayListOf(
                day2A, day2B,
                GeneratorWorkoutDay(random.nextValue().toString(), 2132023867, arrayListOf(friday), phase2DayC)
            )
            val phase2 = GeneratorWorkoutPhase(2132023887, 2132023881, shortPeriod, low, phase2Days)

            // Phase 3
            val phase3DayA = ArrayList<Any?>()
            // Phase 3 gives chest, back and legs the HIGH_LOAD method.
            val highLoad = ExperienceLevel.HIGH_LOAD
            phase3DayA.addAll(ExerciseGenerator.buildExerciseList(chest, 4, highLoad, medium))
            phase3DayA.addAll(ExerciseGenerator.buildExerciseList(triceps, 3, beginner, medium))
            val day3A = GeneratorWorkoutDay(random.nextValue().toString(), 2132023868, arrayListOf(monday), phase3DayA)
            val phase3DayB = ArrayList<Any?>()
            phase3DayB.addAll(ExerciseGenerator.buildExerciseList(back, 3, highLoad, medium))
            phase3DayB.addAll(ExerciseGenerator.buildExerciseList(shoulders, 2, beginner, medium))
            phase3DayB.addAll(ExerciseGenerator.buildExerciseList(biceps, 2, beginner, medium))
            val day3B = GeneratorWorkoutDay(random.nextValue().toString(), 2132023869, arrayListOf(wednesday), phase3DayB)
            val phase3DayC = ArrayList<Any?>()
            phase3DayC.addAll(ExerciseGenerator.buildExerciseList(legs, 3, highLoad, medium))
            phase3DayC.addAll(ExerciseGenerator.buildExerciseList(calves, 2, beginner, medium))
            phase3DayC.addAll(ExerciseGenerator.buildExerciseList(abdominals, 3, beginner, medium))
            val phase3Days = arrayListOf(
                day3A, day3B,
                GeneratorWorkoutDay(random.nextValue().toString(), 2132023870, arrayListOf(friday), phase3DayC)
            )
            val phase3 = GeneratorWorkoutPhase(2132023888, 2132023882, shortPeriod, medium, phase3Days)

            // Phase 4
            val phase4DayA = ArrayList<Any?>()
            // Phase 4 moves the main groups to PIRAMIDE and the accessory groups to HIGH_LOAD.
            val pyramid = ExperienceLevel.PIRAMIDE
            phase4DayA.addAll(ExerciseGenerator.buildExerciseList(chest, 4, pyramid, medium))
            phase4DayA.addAll(ExerciseGenerator.buildExerciseList(triceps, 3, highLoad, medium))
            val day4A = GeneratorWorkoutDay(random.nextValue().toString(), 2132023871, arrayListOf(monday), phase4DayA)
            val phase4DayB = ArrayList<Any?>()
            phase4DayB.addAll(ExerciseGenerator.buildExerciseList(back, 3, pyramid, medium))
            phase4DayB.addAll(ExerciseGenerator.buildExerciseList(shoulders, 2, highLoad, medium))
            phase4DayB.addAll(ExerciseGenerator.buildExerciseList(biceps, 2, highLoad, medium))
            val day4B = GeneratorWorkoutDay(random.nextValue().toString(), 2132023872, arrayListOf(wednesday), phase4DayB)
            val phase4DayC = ArrayList<Any?>()
            phase4DayC.addAll(ExerciseGenerator.buildExerciseList(legs, 3, pyramid, medium))
            phase4DayC.addAll(ExerciseGenerator.buildExerciseList(calves, 2, highLoad, medium))
            phase4DayC.addAll(ExerciseGenerator.buildExerciseList(abdominals, 3, highLoad, medium))
            val phase4Days = arrayListOf(
                day4A, day4B,
                GeneratorWorkoutDay(random.nextValue().toString(), 2132023873, arrayListOf(friday), phase4DayC)
            )
            val phase4 = GeneratorWorkoutPhase(2132023889, 2132023883, shortPeriod, medium, phase4Days)

            // Phase 5
            val longPeriod = PeriodLength.PERIOD_4_8_WEEKS
            // Phases 5 and 6 use the HIGH level for every group and the longer period.
            val high = WorkoutLevelTag.HIGH
            val phase5DayA = ArrayList<Any?>()
            val superSet = ExperienceLevel.SUPER_SERIE
            phase5DayA.addAll(ExerciseGenerator.buildExerciseList(chest, 4, superSet, high))
            phase5DayA.addAll(ExerciseGenerator.buildExerciseList(triceps, 3, highLoad, high))
            val day5A = GeneratorWorkoutDay(random.nextValue().toString(), 2132023874, arrayListOf(monday), phase5DayA)
            val phase5DayB = ArrayList<Any?>()
            phase5DayB.addAll(ExerciseGenerator.buildExerciseList(back, 3, pyramid, high))
            phase5DayB.addAll(ExerciseGenerator.buildExerciseList(shoulders, 2, highLoad, high))
            phase5DayB.addAll(ExerciseGenerator.buildExerciseList(biceps, 2, pyramid, high))
            val day5B = GeneratorWorkoutDay(random.nextValue().toString(), 2132023875, arrayListOf(wednesday), phase5DayB)
            val phase5DayC = ArrayList<Any?>()
            phase5DayC.addAll(ExerciseGenerator.buildExerciseList(legs, 3, superSet, high))
            phase5DayC.addAll(ExerciseGenerator.buildExerciseList(calves, 2, highLoad, high))
            phase5DayC.addAll(ExerciseGenerator.buildExerciseList(abdominals, 3, superSet, high))
            val phase5Days = arrayListOf(
                day5A, day5B,
                GeneratorWorkoutDay(random.nextValue().toString(), 2132023876, arrayListOf(friday), phase5DayC)
            )
            val phase5 = GeneratorWorkoutPhase(2132023890, 2132023884, longPeriod, high, phase5Days)

            // Phase 6
            val phase6DayA = ArrayList<Any?>()
            // Phase 6 differs from phase 5 only in more chest and back exercises (5 and 4) and
            // SUPER_SERIE for back.
            phase6DayA.addAll(ExerciseGenerator.buildExerciseList(chest, 5, superSet, high))
            phase6DayA.addAll(ExerciseGenerator.buildExerciseList(triceps, 3, highLoad, high))
            val day6A = GeneratorWorkoutDay(random.nextValue().toString(), 2132023877, arrayListOf(monday), phase6DayA)
            val phase6DayB = ArrayList<Any?>()
            phase6DayB.addAll(ExerciseGenerator.buildExerciseList(back, 4, superSet, high))
            phase6DayB.addAll(ExerciseGenerator.buildExerciseList(shoulders, 2, highLoad, high))
            phase6DayB.addAll(ExerciseGenerator.buildExerciseList(biceps, 2, pyramid, high))
            val day6B = GeneratorWorkoutDay(random.nextValue().toString(), 2132023878, arrayListOf(wednesday), phase6DayB)
            val phase6DayC = ArrayList<Any?>()
            phase6DayC.addAll(ExerciseGenerator.buildExerciseList(legs, 3, superSet, high))
            phase6DayC.addAll(ExerciseGenerator.buildExerciseList(calves, 2, highLoad, high))
            phase6DayC.addAll(ExerciseGenerator.buildExerciseList(abdominals, 3, superSet, high))
            val phase6Days = arrayListOf(
                day6A, day6B,
                GeneratorWorkoutDay(random.nextValue().toString(), 2132023879, arrayListOf(friday), phase6DayC)
            )
            // The phase order in this list is the order in which the division receives them.
            val phases = arrayListOf(
                phase1, phase2, phase3, phase4, phase5,
                GeneratorWorkoutPhase(2132023891, 2132023885, longPeriod, high, phase6Days)
            )
            return GeneratorWorkoutDivision(2132024391, 2132024344, daysPerWeek, focusTag, phases)
        }

        /**
         * Rounds value to a step that depends on the unit and the equipment ordinal. EASY rounds
         * up and every other difficulty rounds down, so the result is never the nearest step
         * unless value is already on one.
         */
        @JvmStatic
        fun roundWeight(
            value: Float,
            equipment: ExerciseRoundingRule,
            unitType: String,
            difficultyLevel: DifficultyLevel
        ): Float {
            val roundedValue: Float

            Log.d("TAG_round_values", "calculateWeight: equipment: $equipment")
            Log.d("TAG_round_values", "calculateWeight: value: $value")

            // Only the exact string "UNITY_METRICO" selects metric steps; any other unitType,
            // including an empty one, gets the pound steps.
            when (unitType) {
                "UNITY_METRICO" -> {
                    when (equipment.ordinal) {
                        0, 4 -> { //rounding to the nearest increment of 5kg
                            val minLoad = 5f
                            // With a 5 kg step, 23 kg becomes ceil(4.6) * 5 = 25 for EASY and
                            // floor(4.6) * 5 = 20 otherwise.
                            roundedValue = if (difficultyLevel == DifficultyLevel.EASY) {
                                ceil((value / minLoad).toDouble()).toFloat() * minLoad
                            } else {
                                floor((value / minLoad).toDouble()).toFloat() * minLoad
                            }
                        }

                        1, 5 -> { //rounding to the nearest increment of 2kg
                            val minLoad = 2f
                            roundedValue = if (difficultyLevel == DifficultyLevel.EASY) {
                                ceil((value / minLoad).toDouble()).toFloat() * minLoad
                            } else {
                                floor((value / minLoad).toDouble()).toFloat() * minLoad
                            }
                        }

                        2 -> { //rounding to the nearest increment of 0.5kg
                            // Here 2 is a multiplier, not a step: the value is doubled, rounded
                            // and halved. For example, 23.3 becomes 46.6, then 47 or 46, then 23.5
                            // or 23.0.
                            val minLoad = 2f
                            roundedValue = if (difficultyLevel == DifficultyLevel.EASY) {
                                ceil((value * minLoad).toDouble()).toFloat() / minLoad
                            } else {
                                floor((value * minLoad).toDouble()).toFloat() / minLoad
                            }
                        }

                        3 -> { //rounding to the nearest increment of 1kg
                            roundedValue = if (difficultyLevel == DifficultyLevel.EASY) {
                                ceil(value.toDouble()).toFloat()
                            } else {
                                floor(value.toDouble()).toFloat()
                            }
                        }

                        // Ordinal 6 rounds to whole kilograms, exactly like ordinal 3.
                        6 -> {
                            roundedValue = if (difficultyLevel == DifficultyLevel.EASY) {
                                ceil(value.toDouble()).toFloat()
                            } else {
                                floor(value.toDouble()).toFloat()
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                else -> {
                    // Ordinals above 6 reach the else branch in either unit and throw
                    // NoWhenBranchMatchedException.
                    when (equipment.ordinal) {
                        0, 4 -> { //rounding to the nearest increment of 10lbs
                            val minLoad = 10f
                            roundedValue = if (difficultyLevel == DifficultyLevel.EASY) {
                                ceil((value / minLoad).toDouble()).toFloat() * minLoad
                            } else {
                                floor((value / minLoad).toDouble()).toFloat() * minLoad
                            }
                        }

                        1, 5 -> { //rounding to the nearest increment of 5lb
                            val minLoad = 5f
                            roundedValue = if (difficultyLevel == DifficultyLevel.EASY) {
                                ceil((value / minLoad).toDouble()).toFloat() * minLoad
                            } else {
                                floor((value / minLoad).toDouble()).toFloat() * minLoad
                            }
                        }

                        2 -> { //rounding to the nearest increment of 1lb
                            roundedValue = if (difficultyLevel == DifficultyLevel.EASY) {
                                ceil(value.toDouble()).toFloat()
                            } else {
                                floor(value.toDouble()).toFloat()
                            }
                        }

                        // With a 2.5 lb step, 23 becomes floor(9.2) * 2.5 = 22.5, or ceil(9.2) *
                        // 2.5 = 25 for EASY.
                        3 -> { //rounding to the nearest increment of 2.5 lb
                            val minLoad = 2.5f
                            roundedValue = if (difficultyLevel == DifficultyLevel.EASY) {
                                ceil((value / minLoad).toDouble()).toFloat() * minLoad
                            } else {
                                floor((value / minLoad).toDouble()).toFloat() * minLoad
                            }
                        }

                        // Ordinal 6 rounds to whole pounds, the same as ordinal 2.
                        6 -> {
                            roundedValue = if (difficultyLevel == DifficultyLevel.EASY) {
                                ceil(value.toDouble()).toFloat()
                            } else {
                                floor(value.toDouble()).toFloat()
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Three debug lines record each call: the equipment, the input value and the rounded
            // result.
            Log.d("TAG_round_values", "calculateWeight: rounded: $roundedValue")

            return roundedValue
        }

    }
}
