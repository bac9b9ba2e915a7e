/*
 * Gathers unrelated platform callbacks behind one class: the instance methods answer several
 * interfaces, and only createCollection and zza change their result with kind. Other instance
 * methods hand asset descriptors to media readers, build SQLite open helpers, and turn
 * Locale.getDefault or a tag string into a Locale, a LocaleKey-wrapped list or a language code.
 * The companion holds helpers for number-picker dialogs, path building, table interpolation,
 * emoji-aware deletion and a main-thread check, plus two static instance fields.
 */
package app.locale

import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.util.Log

import androidx.sqlite.db.framework.f_2

import com.bumptech.glide.load.engine.w_2
import com.bumptech.glide.load.resource.bitmap.z_2
import com.google.android.gms.internal.measurement.zzpq
import com.google.android.gms.measurement.internal.E
import com.google.android.gms.measurement.internal.G_2
import com.itextpdf.svg.renderers.path.impl.IOperatorConverter

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as FinishedWorkoutBinding
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import db.OpenHelperFactory
import androidx.emoji2.text.EmojiSpan
import files.AppLifecycleObserver
import files.GoogleFitLogHolder
import android.view.inputmethod.InputConnection as ControlClickListener
import io.AppComponent
import io.GeneratedComponentHost
import com.google.gson.internal.LinkedTreeMap as ActivityComponent
import json.ObjectConstructor
import lists.HumanBodyCompanionObject
import app.pickers.NumberPickerDialog
import pools.ObjectFactory
import app.url.UnitPreferences
import providers.Provider
import settings.LanguageSource
import spans.ObserverLambda

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

open class PlatformHelper(@JvmField val kind: Int) :
    ConfirmClickListener, ObjectConstructor, IOperatorConverter, LanguageSource, ObjectFactory, OpenHelperFactory, Provider, z_2, E {

    override fun createCollection(): Any {
        // Kinds 2 to 5 give a sorted set, a deque, a concurrent sorted map and a sorted map; any
        // other kind, including 0 or negative values, gets ActivityComponent built with true.
        return when (kind) {
            2 -> TreeSet<Any>()
            3 -> ArrayDeque<Any>()
            4 -> ConcurrentSkipListMap<Any, Any>()
            5 -> TreeMap<Any, Any>()
            else -> ActivityComponent<Any, Any>(true)
        }
    }

    override fun createBundleSaver(): Any {
        return w_2()
    }

    override fun zza(): Any? {
        // Kind 28 takes the flag's zza; every other kind takes zzb.
        return when (kind) {
            28 -> {
                val entries: List<*> = G_2.a
                zzpq().zza()
            }
            else -> {
                val entries: List<*> = G_2.a
                zzpq().zzb()
            }
        }
    }

    @Throws(IOException::class)
    override fun b(extractor: MediaExtractor, source: Any?) {
        // source must be an AssetFileDescriptor; any other type, or null, fails the cast. Passing
        // startOffset and length makes the extractor read only the asset's slice of the file
        // behind the descriptor.
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    /**
     * The fields are read from configuration one by one and handed to f_2 in a different order,
     * with context first.
     */
    override fun createSqliteOpenHelper(configuration: FinishedWorkoutBinding): OpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        val context = configuration.context
        val useNoBackupDirectory = configuration.useNoBackupDirectory
        val allowDataLossOnRecovery = configuration.allowDataLossOnRecovery
        return f_2(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
    }

    override fun d(retriever: MediaMetadataRetriever, source: Any?) {
        // Same cast rule as b: source must be a non-null AssetFileDescriptor, and only its offset
        // and length slice is read.
        val descriptor = source as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun createLocaleList(): DoublePickerCallback {
        val defaultLocale = Locale.getDefault()
        // The default locale is wrapped in LocaleKey, so entries of the list compare and hash by
        // language tag rather than by Locale identity.
        return DoublePickerCallback(HumanBodyCompanionObject.BillingListsKt(LocaleKey(defaultLocale)))
    }

    override fun parseLocale(tag: String): Locale {
        val locale = Locale.forLanguageTag(tag)
        // The locale is returned even when its tag resolves to "und"; the log only warns, e.g. for
        // a tag written with underscores such as en_US.
        if (locale.toLanguageTag() == "und") {
            Log.e("Locale", "The language tag $tag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'.")
        }

        return locale
    }

    fun isHtmlSpanned(text: CharSequence?): Boolean {
        // The is-check already rejects null, so the result is true only for an ObserverLambda
        // instance.
        return text != null && text is ObserverLambda
    }

    override fun currentLanguageCode(): String {
        val language = Locale.getDefault().language
        // Locale.getLanguage can report the legacy codes in, iw and ji, so they are mapped to id,
        // he and yi; Chinese alone gets the default country attached after a hyphen.
        return when (language) {
            "in" -> "id"
            "iw" -> "he"
            "ji" -> "yi"
            "zh" -> androidx.compose.runtime.l_2.z(language, "-").append(Locale.getDefault().country).toString()
            else -> language
        }
    }

    companion object {
        /** The number picker dialog, as the body screens call it through this class. */
        @JvmStatic
        fun newNumberPickerDialog(
            valueChange: Function2<*, *, *>, dialogTag: String, max: Int, min: Int, currentVal: Double,
            extra: String = "", infoId: Int = -1
        ) = app.picker.newNumberPickerDialog(valueChange, dialogTag, max, min, currentVal, extra, infoId)

        /**
         * Differs from newNumberPickerDialog only in the infoId default, 0 here and -1 there; both
         * forward every argument unchanged to app.picker.
         */
        @JvmStatic
        fun newNumberPickerDialogDefault(
            valueChange: Function2<*, *, *>, dialogTag: String, max: Int, min: Int, currentVal: Double,
            extra: String = "", infoId: Int = 0
        ) = app.picker.newNumberPickerDialogDefault(valueChange, dialogTag, max, min, currentVal, extra, infoId)

        @Volatile
        @JvmField
        var sharedInstance: PlatformHelper? = null

        @JvmField
        var lastInstance: PlatformHelper? = null

        /**
         * @return true if the entry's name does not end in ".class"
         */
        @JvmStatic
        fun isNotClassFile(entry: GeneratedComponentHost): Boolean {
            val root = GoogleFitLogHolder.root
            // The check ignores case, so a name ending in .CLASS also counts as a class file and
            // yields false.
            return !entry.name().endsWith(".class", ignoreCase = true)
        }

        /** Piecewise-linear lookup of |x| in source, mapped onto table and signed like x. */
        @JvmStatic
        fun interpolate(x: Float, source: FloatArray, table: FloatArray): Float {
            val xLookUp = Math.abs(x)
            val sign = Math.signum(x)
            // source must be sorted ascending and table at least as long; a non-negative result is
            // an exact hit, a negative one encodes the insertion point as -(point) - 1.
            val i = Arrays.binarySearch(source, xLookUp)
            var frequency = 0f
            if (i >= 0) {
                // Exact hit keeps x's sign, e.g. source [1, 2], table [10, 30], x = -2 gives -30.
                frequency = sign * table[i]
            } else {
                // j is the index of the first source entry greater than |x|.
                val j = -i - 1
                // Here |x| lies past the last entry, so the result extends the line through the
                // origin and the last point using x itself, which carries the sign: source [1, 2],
                // table [10, 30], x = -4 gives 30 / 2 * -4 = -60. source must hold at least one
                // entry, since with none this branch indexes -1 and throws.
                if (j - 1 >= source.size - 1) {
                    val freq0 = source[source.size - 1]
                    val freq1 = table[source.size - 1]
                    frequency = if (freq0 != 0f) freq1 / freq0 * x else 0f
                } else {
                    val freq0: Float
                    val freq1: Float
                    val freq2: Float
                    val freq3: Float
                    // j of 0 means |x| is below the first entry, so the lower point is taken as
                    // (0, 0).
                    if (j - 1 == -1) {
                        freq0 = 0f
                        freq1 = source[0]
                        freq2 = 0f
                        freq3 = table[0]
                    } else {
                        freq0 = source[j - 1]
                        freq1 = source[j]
                        freq2 = table[j - 1]
                        freq3 = table[j]
                    }
                    // Equal neighbours give remainder 0 and so the lower table value; clipping
                    // keeps the blend inside the two table values. Example: source [1, 2], table
                    // [10, 30], x = 1.5 gives remainder 0.5 and 10 + 20 * 0.5 = 20.
                    val remainder = if (freq1 == freq0) 0f else (xLookUp - freq0) / (freq1 - freq0)
                    val remainderClipped = Math.max(0f, Math.min(1f, remainder))
                    val freq = freq2 + (freq3 - freq2) * remainderClipped
                    frequency = sign * freq
                }
            }

            return frequency
        }

        @JvmStatic
        fun createPath(path: String, normalize: Boolean): GeneratedComponentHost {
            val separator = AppLifecycleObserver.separator
            val builder = AppComponent()
            builder.writeString(path)
            // The whole path string is written into the builder first, then parsed, with normalize
            // deciding how parsePath treats it.
            return AppLifecycleObserver.parsePath(builder, normalize)
        }

        @JvmStatic
        fun fileToPath(file: File): GeneratedComponentHost {
            val directorySeparator = GeneratedComponentHost.directorySeparator
            // File paths always go through with normalize false, so the text of File.toString is
            // parsed as it stands.
            return createPath(file.toString(), false)
        }

        @JvmStatic
        fun fromTimeZone(
            callback: Function2<*, *, *>,
            pickerNumberType: String,
            maxInteger: Int,
            minInteger: Int,
            defaultValue: Double,
            title: String = "",
            heightFtIn: Int? = null,
        ): NumberPickerDialog {
            val args = Bundle()
            // Every caller value goes into the arguments bundle; heightFtIn is added only when it
            // is non-null.
            args.putString("numberPickerType", pickerNumberType)
            args.putInt("maxInteger", maxInteger)
            args.putInt("minInteger", minInteger)
            args.putDouble("defaultValue", defaultValue)
            args.putString("title", title)
            heightFtIn?.let {
                args.putInt("heightFtIn", it)
            }
            val instance = NumberPickerDialog()
            // The cast checks only that callback is a two-argument function; its argument types
            // are not checked until it is invoked.
            instance.onValueSelected = callback as (Int, Int) -> Unit
            // The dialog's own fields are set to fixed values, -1, -1.0 and an empty title, so the
            // caller's values reach it only through arguments.
            instance.maxInteger = -1
            instance.minInteger = -1
            instance.defaultValue = -1.0
            instance.title = ""
            instance.heightFtIn = -1
            instance.arguments = args
            return instance
        }

        /**
         * Deletes text around the cursor, widened to cover every EmojiSpan it touches.
         *
         * @param editable Editable from EditText
         * @param start    length to delete before the cursor
         * @param count    length to delete after the cursor
         * @return true if spans deleted, false otherwise
         */
        @JvmStatic
        fun deleteSpansInRange(editor: ControlClickListener, editable: Editable?, start: Int, count: Int, deleteBeforeCursor: Boolean): Boolean {
            var deletionApplied = false
            // A null editable or a negative start or count returns false with the text unchanged.
            if (editable != null && start >= 0 && count >= 0) {
                var selectionStart = Selection.getSelectionStart(editable)
                var selectionEnd = Selection.getSelectionEnd(editable)
                // Only a collapsed cursor proceeds; a missing cursor or a selected range returns
                // false.
                if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                    return deletionApplied
                }
                if (deleteBeforeCursor) { // lengths counted in code points
                    // step back over whole code points; -1 marks a broken surrogate pair
                    var remaining = Math.max(start, 0)
                    val textLength = editable.length
                    if (selectionStart < 0 || textLength < selectionStart || remaining < 0) {
                        selectionStart = -1
                    } else {
                        var waitingHighSurrogate = false
                        while (true) {
                            if (remaining == 0) {
                                break
                            }
                            // Each step moves back one char; a low surrogate sets
                            // waitingHighSurrogate so the pair counts as one code point. Example:
                            // text of length 3, a letter then a surrogate pair, cursor 3, start 1:
                            // index 2 waits, index 1 completes it, selectionStart ends at 1.
                            selectionStart--
                            if (selectionStart < 0) {
                                // Running past the start of the text stops at 0, unless a low
                                // surrogate is still waiting for its high half.
                                selectionStart = if (waitingHighSurrogate) -1 else 0
                                break
                            }
                            val ch = editable[selectionStart]
                            if (waitingHighSurrogate) {
                                if (!Character.isHighSurrogate(ch)) {
                                    selectionStart = -1
                                    break
                                }
                                remaining--
                                waitingHighSurrogate = false
                            } else if (!Character.isSurrogate(ch)) {
                                remaining--
                            } else if (Character.isHighSurrogate(ch)) {
                                // A high surrogate met while not waiting has no low half after it,
                                // so the walk fails.
                                selectionStart = -1
                                break
                            } else {
                                waitingHighSurrogate = true
                            }
                        }
                    }
                    // step forward over whole code points; -1 marks a broken surrogate pair
                    var remainingAfter = Math.max(count, 0)
                    val endLength = editable.length
                    if (selectionEnd < 0 || endLength < selectionEnd || remainingAfter < 0) {
                        selectionEnd = -1
                    } else {
                        var waitingLowSurrogate = false
                        while (true) {
                            if (remainingAfter == 0) {
                                break
                            }
                            if (selectionEnd >= endLength) {
                                // Reaching the end of the text stops there, unless a high
                                // surrogate is still waiting for its low half.
                                selectionEnd = if (waitingLowSurrogate) -1 else endLength
                                break
                            }
                            val ch = editable[selectionEnd]
                            if (waitingLowSurrogate) {
                                if (!Character.isLowSurrogate(ch)) {
                                    selectionEnd = -1
                                    break
                                }
                                remainingAfter--
                                selectionEnd++
                                waitingLowSurrogate = false
                            } else if (!Character.isSurrogate(ch)) {
                                remainingAfter--
                                selectionEnd++
                            } else if (Character.isLowSurrogate(ch)) {
                                selectionEnd = -1
                                break
                            } else {
                                // A high surrogate moves the end forward but is counted only once
                                // its low half follows.
                                selectionEnd++
                                waitingLowSurrogate = true
                            }
                        }
                    }
                    // A broken surrogate pair on either side returns false before any span lookup
                    // or deletion.
                    if (selectionStart == -1 || selectionEnd == -1) {
                        return deletionApplied
                    }
                } else { // lengths counted in chars
                    // In char mode both ends are clamped to the text, e.g. cursor 5, start 1,
                    // count 0 gives the range 4 to 5.
                    selectionStart = Math.max(selectionStart - start, 0)
                    selectionEnd = Math.min(selectionEnd + count, editable.length)
                }
                // Every EmojiSpan touching the range widens it to the span's full extent, e.g.
                // range 4 to 5 with a span over 3 to 5 deletes 3 to 5.
                val emojiSpans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
                if (emojiSpans != null && emojiSpans.isNotEmpty()) {
                    for (emojiSpan in emojiSpans) {
                        val spanStart = editable.getSpanStart(emojiSpan)
                        val spanEnd = editable.getSpanEnd(emojiSpan)
                        selectionStart = Math.min(spanStart, selectionStart)
                        selectionEnd = Math.max(spanEnd, selectionEnd)
                    }
                    // The widened range is clamped again so delete gets indices inside the current
                    // text.
                    val start = Math.max(selectionStart, 0)
                    val end = Math.min(selectionEnd, editable.length)
                    // The deletion is wrapped in beginBatchEdit and endBatchEdit on editor, so it
                    // is reported as one batch edit.
                    editor.beginBatchEdit()
                    editable.delete(start, end)
                    editor.endBatchEdit()
                    // true only when at least one EmojiSpan was found; with none nothing is
                    // deleted, even for a non-empty range.
                    deletionApplied = true
                }
            }
            return deletionApplied
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // A thread without a Looper gets null here, which never equals the main Looper, so the
            // result is false.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
