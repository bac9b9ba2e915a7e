/*
 * Collects stateless helpers that the rest of the app calls statically through the companion
 * object: theme and color resolution, connectivity checks, array hashing and byte copying, XML
 * parsing, preference writes, a token swap with cache and broadcast, a fixed six-phase workout
 * plan, and descriptor and class lookups for reflection. XML input flows from parseColladaStream
 * into the recursive parseXmlNode, which fills a tree of XmlElement nodes that the caller then
 * searches. Most helpers keep no state between calls. The exceptions are the thread-local scratch
 * array read by isColorLight and the lazily created token manager in
 * setCurrentAuthenticationToken. Several methods only forward to AppHelpers or WorkoutUtils so
 * that existing callers keep one entry point.
 */
package app.util5

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.TypedValue
import android.util.Xml
import android.view.View

import app.collada.XmlElement
import workouttags.UserGoalTag as TrainingGoalTag
import app.kotlin.buildExerciseList
import workouttags.GroupTag
import app.statistics.StatisticsModel
import app.statistics.WorkoutStatisticsFragment
import app.workout.generator.GeneratorWorkoutDay
import app.workout.generator.GeneratorWorkoutDivision
import app.workout.generator.GeneratorWorkoutPhase
import workouttags.DaysPerWeekTag
import workouttags.EquipmentTag
import workouttags.ExperienceLevel
import workouttags.GeneralBodyFocusTag
import workouttags.PeriodLength
import workouttags.WeekDayTag
import workouttags.WorkoutLevelTag

import com.facebook.AuthenticationTokenManager
import com.google.common.util.concurrent.o_2
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag

import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap

import kotlin.reflect.jvm.internal.impl.types.Variance

import org.json.JSONException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import y1.k0_2

abstract class AppUtils : k0_2 {

    companion object {

        const val EMPTY_ZERO: Int = 0

        const val DEFAULT_ZERO: Int = 0

        /** Hilt's fragment checks under the names StatisticsDetailsFragment calls; AppHelpers does them. */
        @JvmStatic
        fun checkState(expression: Boolean, errorMessage: String) =
            app.billing2.AppHelpers.checkState(expression, errorMessage)

        /**
         * Returns whatever AppHelpers.isContextFixDisabled reports for the same context, null
         * included, with no extra logic here.
         */
        @JvmStatic
        fun hasContextFlag(context: Context?): Boolean = app.billing2.AppHelpers.isContextFixDisabled(context)

        /**
         * Returns a new Typeface only when all of these hold: the platform is S or later, a weight
         * adjustment is defined (Int.MAX_VALUE is the platform's undefined marker), the adjustment
         * is nonzero, and a typeface was passed. Otherwise it returns null, so callers must keep
         * their original typeface on null. Worked case: weight 400 with adjustment 300 sends 700,
         * together with the bounds 1 and 1000, to U3.i_2.i.
         */
        @JvmStatic
        fun adjustTypefaceWeight(configuration: Configuration?, typeface: Typeface?): Typeface? {
            // The && chain short-circuits, so configuration!! only throws on a null configuration
            // when running on S or later. Below S a null configuration simply yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && configuration!!.fontWeightAdjustment != Int.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
                // Italic style is carried over from the source typeface, so only the weight
                // changes.
                return Typeface.create(
                    typeface,
                    U3.i_2.i(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000),
                    typeface.isItalic()
                )
            } else {
                return null
            }
        }

        /**
         * Resolves a theme attribute into a color int through o_2.L. A resource reference is
         * turned into a color through m1.h_2.getColor, while an inline value is returned as the
         * raw TypedValue.data. A null context throws at the !! before any lookup happens.
         */
        @JvmStatic
        fun resolveColorAttrOrDefault(context: Context?, attr: Int, defaultColor: Int): Int {
            val typedValue: TypedValue? = o_2.L(attr, context!!)
            // A null TypedValue falls back to the caller's defaultColor.
            return if (typedValue != null) {
                // resourceId is 0 when the attribute holds a literal color rather than a reference
                // to a color resource, and that value picks the branch on the next line.
                val resourceId: Int = typedValue.resourceId
                if (resourceId != 0) m1.h_2.getColor(context, resourceId) else typedValue.data
            } else defaultColor
        }

        /**
         * Same reference-or-literal split as resolveColorAttrOrDefault, but through o_2.N, which
         * also receives componentName, and with no fallback value. The result of o_2.N is used
         * without a null check.
         */
        @JvmStatic
        fun resolveColorAttr(context: Context, attr: Int, componentName: String?): Int {
            val typedValue: TypedValue = o_2.N(context, attr, componentName)
            val resourceId: Int = typedValue.resourceId
            return if (resourceId != 0) m1.h_2.getColor(context, resourceId) else typedValue.data
        }

        /**
         * Multiplies the color's existing alpha by factor/255 using integer math, then passes the
         * color and the new alpha to p1.c_2.e. Worked case: alpha 200 with factor 100 gives 20000
         * / 255 = 78, because the remainder is dropped. Factor 255 leaves alpha unchanged and
         * factor 0 gives 0.
         */
        @JvmStatic
        fun scaleColorAlpha(color: Int, factor: Int): Int {
            return p1.c_2.e(color, (Color.alpha(color) * factor) / 255)
        }

        /**
         * First scales toApply's alpha by blend, rounding to the nearest int, then hands that
         * color and baseColor to p1.c_2.c. Worked case: alpha 255 with blend 0.5 gives
         * Math.round(127.5) = 128. The order of arguments to p1.c_2.c is the applied color first
         * and the base second.
         */
        @JvmStatic
        fun blendColor(blend: Float, baseColor: Int, toApply: Int): Int {
            val applied: Int = p1.c_2.e(toApply, Math.round(Color.alpha(toApply) * blend))
            return p1.c_2.c(applied, baseColor)
        }

        /**
         * Builds the statistics fragment with its arguments set before it is returned, so the
         * fragment can read them when it is created. The keys "period_days" and
         * "workout_info_chart_data" must match the ones WorkoutStatisticsFragment reads. chartData
         * travels as a Serializable, so StatisticsModel's fields must be serializable too.
         */
        @JvmStatic
        fun createStatisticsFragment(days: Int, chartData: StatisticsModel): WorkoutStatisticsFragment {
            val fragment: WorkoutStatisticsFragment = WorkoutStatisticsFragment()
            val args: Bundle = Bundle()
            args.putInt("period_days", days)
            args.putSerializable("workout_info_chart_data", chartData)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Same reference-or-literal color split as resolveColorAttr, using the view's own context
         * and its class's canonical name as the component name. Java gives a null canonical name
         * for anonymous and local classes, and that null is passed through as is.
         */
        @JvmStatic
        fun resolveViewColorAttr(view: View, attr: Int): Int {
            val typedValue: TypedValue = o_2.N(view.getContext(), attr, view.javaClass.getCanonicalName())
            return if (typedValue.resourceId != 0) m1.h_2.getColor(view.getContext(), typedValue.resourceId) else typedValue.data
        }

        /**
         * Hands the application context, not the caller's context, to com.bumptech.glide.e_2.s,
         * then passes that result and entryPoint to com.bumptech.glide.d_2.w. Callers must cast
         * the returned Any? to the entry point type themselves.
         */
        @JvmStatic
        fun getEntryPoint(context: Context, entryPoint: Class<*>): Any? {
            return com.bumptech.glide.d_2.w(
                com.bumptech.glide.e_2.s(context.getApplicationContext()),
                entryPoint,
            )
        }

        /**
         * Reports true only when the connectivity service exists and its active network reports
         * connected. No service, or no active network, gives false. "connectivity" is the value of
         * Context.CONNECTIVITY_SERVICE.
         */
        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            val systemService = context.getSystemService("connectivity") as ConnectivityManager?
            var connected = false
            if (systemService != null) {
                val activeNetworkInfo = systemService.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    connected = true
                }
            }
            return connected
        }

        /**
         * Stores val1's raw IEEE bits in the high 32 bits and val2's in the low 32. The 0xFFFFFFFF
         * mask stops a negative val2 from sign-extending over val1's half. Worked case: 1.0f and
         * 2.0f give 0x3F800000_40000000. halveSize unpacks this same layout.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            return java.lang.Float.floatToRawIntBits(val1).toLong() shl 32 or
                    (java.lang.Float.floatToRawIntBits(val2).toLong() and 0xFFFFFFFFL)
        }

        /**
         * Walks the array from last to first, multiplying by 257 and XORing each element, with the
         * seed size + 1 so that length also affects the hash. Null gives 0 and an empty array
         * gives 1. Worked case: [1, 2] starts at 3, then 3*257 = 771 xor 2 = 769, then 769*257 =
         * 197633 xor 1 = 197632. Int overflow wraps silently.
         */
        @JvmStatic
        fun hashIntArray(arr: IntArray?): Int {
            if (arr == null) return 0
            var result: Int = arr.size + 1
            for (idx in arr.indices.reversed()) {
                result = (result * 257) xor arr[idx]
            }
            return result
        }

        /**
         * Same scheme as hashIntArray. Each byte is sign-extended by toInt(), so a byte of -1 is
         * XORed in as 0xFFFFFFFF rather than 0xFF.
         */
        @JvmStatic
        fun hashByteArray(arr: ByteArray?): Int {
            if (arr == null) return 0
            var result: Int = arr.size + 1
            for (i in arr.indices.reversed()) {
                result = (result * 257) xor arr[i].toInt()
            }
            return result
        }

        /**
         * Same walk and seed as hashIntArray, but only the low 8 bits of each short take part,
         * because of the 0xFF mask. For example, 0x0101 and 0x0001 contribute the same value.
         */
        @JvmStatic
        fun hashShortArray(arr: ShortArray?): Int {
            if (arr == null) return 0
            var result: Int = arr.size + 1
            for (i in arr.indices.reversed()) {
                result = (result * 257) xor (arr[i].toInt() and 0xFF)
            }
            return result
        }

        /**
         * Combines the row hashes in order, multiplying by 257 and adding each one. A null row
         * adds 0 through hashShortArray, and an empty matrix gives 0.
         */
        @JvmStatic
        fun hashShortMatrix(matrix: Array<ShortArray?>): Int {
            var result: Int = 0
            for (i in matrix.indices) {
                result = (result * 257) + hashShortArray(matrix[i])
            }
            return result
        }

        /**
         * Unpacks the high and low float halves in the same layout packFloats builds, halves each
         * one, and hands the pair to o_2.d. One reserved packed value is rejected with
         * IllegalStateException before any unpacking.
         */
        @JvmStatic
        fun halveSize(packedPixels: Long): Long {
            if (packedPixels == 9205357640488583168L) {
                throw IllegalStateException("Size is unspecified")
            }
            return o_2.d(
                java.lang.Float.intBitsToFloat(packedPixels.shr(32).toInt()) / 2.0f, java.lang.Float.intBitsToFloat((packedPixels and 4294967295L).toInt()) / 2.0f)
        }

        /**
         * Worked case: table "user" with type "INSERT" gives
         * `room_table_modification_trigger_user_INSERT`. The backticks quote the whole name as a
         * single SQL identifier. Names are not escaped, so a table name that contains a backtick
         * would break the quoting.
         */
        @JvmStatic
        fun getRoomTriggerName(tableName: String, triggerType: String): String {
            return "`room_table_modification_trigger_$tableName" + "_" + triggerType + "`"
        }

        /**
         * Unlike isNetworkConnected, this variant catches any exception from the service lookup or
         * the cast and reports false. A missing service makes the non-null cast throw, which is
         * caught, so it also reads as offline.
         */
        @JvmStatic
        fun hasActiveNetworkSafe(context: Context): Boolean {
            try {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val info = cm.getActiveNetworkInfo()
                return info != null && info.isConnected
            } catch (ignored: Exception) {
                // fall through -> treat as offline
            }
            return false
        }

        /**
         * Returns true when the color's relative luminance Y, on a 0 to 100 scale, is above 50.
         * Fully transparent black (0) returns false without any computation. Worked case: white
         * gives Y = 100, so true. Mid grey 128 gives linear 0.216 per channel, Y about 21.6, so
         * false. Alpha is otherwise ignored.
         */
        @JvmStatic
        fun isColorLight(schemeColor: Int): Boolean {
            if (schemeColor != Color.TRANSPARENT) {
                // p1.c_2.a is used as a ThreadLocal holding a DoubleArray. It is created and
                // stored the first time a thread calls this method, then reused. That avoids an
                // allocation per call but means the array's contents are overwritten on every call
                // on that thread.
                val threadLocalXyz = p1.c_2.a
                var xyz = threadLocalXyz.get()
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    threadLocalXyz.set(xyz)
                }

                val red = Color.red(schemeColor)
                val green = Color.green(schemeColor)
                val blue = Color.blue(schemeColor)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }

                // sRGB components to linear values
                var sr = red / 255.0
                // sRGB decoding: small values are scaled linearly and the rest use the 2.4 power
                // curve, turning each channel into linear light between 0 and 1.
                sr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
                var sg = green / 255.0
                sg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
                var sb = blue / 255.0
                sb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)

                // The standard sRGB-to-XYZ matrix rows, scaled by 100. Only the middle row,
                // luminance Y, decides the result, but all three slots are written to the shared
                // array.
                xyz[0] = (sr * 0.4124 + sg * 0.3576 + sb * 0.1805) * 100.0
                xyz[1] = (sr * 0.2126 + sg * 0.7152 + sb * 0.0722) * 100.0
                xyz[2] = (sr * 0.0193 + sg * 0.1192 + sb * 0.9505) * 100.0
                val lightness = xyz[1]

                if (lightness / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        /**
         * Recursively copies the pull parser's events into XmlElement nodes below parent. Each
         * start tag becomes a child element, and the method recurses into it until the matching
         * end tag returns control, so the parser advances strictly forward. Children are grouped
         * in a map by tag name, with document order kept within each name's list. Input that is
         * nested very deeply is handled by nesting this recursion just as deeply.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseXmlNode(parser: XmlPullParser, parent: XmlElement) {
            var eventType = parser.next()

            while (eventType != XmlPullParser.END_DOCUMENT) { // END_DOCUMENT
                when (eventType) {

                    // ===== START TAG (<node ...>) =====
                    2 -> {
                        val tagName = parser.getName()

                        // Create child element
                        val child = XmlElement(tagName)

                        // Read attributes
                        val attrCount = parser.getAttributeCount()
                        for (i in 0..<attrCount) {
                            val attributeName = parser.getAttributeName(i)
                            val value = parser.getAttributeValue(i)

                            // The attribute map is created lazily, so an element with no
                            // attributes keeps null attributes. Readers must handle null there.
                            if (child.attributes == null) {
                                child.attributes = HashMap<String?, String?>()
                            }
                            child.attributes!!.put(attributeName, value)
                        }

                        // The children map is also created lazily, keyed by tag name. Repeated
                        // tags with the same name are appended to one list rather than overwriting
                        // each other.
                        if (parent.children == null) {
                            parent.children = HashMap<String?, MutableList<XmlElement?>?>()
                        }

                        var list = parent.children!!.get(child.name)
                        if (list == null) {
                            list = ArrayList<XmlElement?>()
                            parent.children!!.put(child.name, list)
                        }
                        list!!.add(child)
                        // The recursion returns on the child's END_TAG, so the next event read in
                        // this loop belongs to the current parent again.
                        parseXmlNode(parser, child)
                    }

                    // ===== END TAG (</node>) =====
                    3 -> return

                    // ===== TEXT INSIDE TAG =====
                    4 -> parent.text = parser.getText()
                }
                eventType = parser.next()
            }
        }

        /**
         * Parses the stream with namespace processing turned off, so prefixed tag names stay as
         * written. The whole document goes under a made-up root named "xml", and the method
         * returns what findChild gives for "COLLADA". Parser and IO errors are rethrown unchecked.
         * The stream is closed in every case, including after an error.
         */
        @JvmStatic
        fun parseColladaStream(inputStream: InputStream): XmlElement? {
            try {
                val parser = Xml.newPullParser()
                parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false)
                parser.setInput(inputStream, null)

                // Event code 0 is START_DOCUMENT. Any other starting state returns null without
                // parsing.
                if (parser.getEventType() == 0) {
                    val document = XmlElement("xml")
                    parseXmlNode(parser, document)

                    return document.findChild("COLLADA")
                }
                return null
            } catch (e: XmlPullParserException) {
                throw RuntimeException(e)
            } catch (e: IOException) {
                throw RuntimeException(e)
            } finally {
                try {
                    // If close fails, its RuntimeException is thrown from finally, and it replaces
                    // any result or exception from the try block.
                    inputStream.close()
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
            }
        }

        /** Same as saveStringPreference, under the name the failure listeners call. */
        @JvmStatic
        fun saveString(context: Context?, key: String?, value: String?) = saveStringPreference(context, key, value)

        /**
         * Writes with commit(), which blocks until the write is on disk, so callers should not run
         * this on a thread that must stay responsive. The default shared preferences file is used,
         * and it is shared with every other default-preference read.
         */
        @JvmStatic
        fun saveStringPreference(context: Context?, key: String?, value: String?) {
            val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val editor: SharedPreferences.Editor = prefs.edit()
            editor.putString(key, value)
            editor.commit()
        }

        /**
         * Swaps the current authentication token and keeps the cache and listeners in step with
         * it. The token manager is created on first use with a double-checked lock on Q3.m.d. The
         * new token is then stored as the current one. A non-null token is written to the cache as
         * JSON, while null removes the cache entry and also calls app.receiver.G_2.d. A change
         * broadcast is sent last, unless app.receiver.G_2.a returns true for the old and new
         * tokens.
         */
        @JvmStatic
        fun setCurrentAuthenticationToken(currentAuthenticationToken: Q3.i_2?) {
            val lock = Q3.m.d
            // Q3.m.e is read once before taking the lock and once inside it, so concurrent first
            // callers build only one manager and the one stored in Q3.m.e wins.
            val authenticationTokenManager: Q3.m = Q3.m.e ?: synchronized(lock) {
                Q3.m.e ?: Q3.m(
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(Q3.A_2.a()),
                    Q3.j_2(0)
                ).also { Q3.m.e = it }

            }
            // The previous token is read before it is overwritten, because the broadcast at the
            // end carries both the old and the new value.
            val oldAuthenticationToken: Q3.i_2? =
                authenticationTokenManager.c as Q3.i_2?
            authenticationTokenManager.c = currentAuthenticationToken
            val tokenCache: Q3.j_2 =
                authenticationTokenManager.b as Q3.j_2
            if (currentAuthenticationToken != null) {
                // If serializing the token throws JSONException, the in-memory token stays set and
                // nothing is written to the cache. Both edits use apply(), so the write happens
                // asynchronously.
                try {
                    val jsonObject = currentAuthenticationToken.a()
                    tokenCache.a.edit()
                        .putString("com.facebook.AuthenticationManager.CachedAuthenticationToken", jsonObject.toString())
                        .apply()
                } catch (unused: JSONException) {
                }
            } else {
                tokenCache.a.edit()
                    .remove("com.facebook.AuthenticationManager.CachedAuthenticationToken")
                    .apply()
                app.receiver.G_2.d(Q3.A_2.a())
            }
            if (!app.receiver.G_2.a(
                    oldAuthenticationToken,
                    currentAuthenticationToken
                )
            ) {
                // The intent is addressed explicitly to the token-changed receiver class and
                // carries the old and new tokens as extras. It is sent through
                // authenticationTokenManager.a, the LocalBroadcastManager instance given to the
                // manager when it was built above.
                val intent: Intent =
                    Intent(Q3.A_2.a(), AuthenticationTokenManager.CurrentAuthenticationTokenChangedBroadcastReceiver::class.java)
                intent.action = "com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED"
                intent.putExtra("com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN", oldAuthenticationToken)
                intent.putExtra("com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN", currentAuthenticationToken)
                authenticationTokenManager.a.c(intent)
            }
        }

        /**
         * Returns a new array of length - offset bytes, copied from source starting at offset, so
         * length acts as an exclusive end index. Any part of the window past the end of source
         * stays zero. Worked case: offset 2, length 5, source of 4 bytes gives 3 bytes, with the
         * last one 0. If offset > length, it throws IllegalArgumentException with a message such
         * as "7 > 5". An offset past the end of source makes the copy count negative, and
         * System.arraycopy then throws.
         */
        @JvmStatic
        fun copyByteRange(
            offset: Int,
            source: ByteArray,
            length: Int
        ): ByteArray {
            val windowLength: Int = length - offset
            if (windowLength < 0) {
                throw IllegalArgumentException(StringBuffer().append(offset).append(" > ").append(length).toString())
            }
            val result: ByteArray = ByteArray(windowLength)
            System.arraycopy(source, offset, result, 0, Math.min(source.size - offset, windowLength))
            return result
        }

        /**
         * Builds a fixed plan of six phases, each with four training days on Monday, Tuesday,
         * Thursday and Friday. Each day's list is the result of several buildExerciseList calls
         * joined in order, copied into an ArrayList first so that addAll works on a mutable list.
         * Exercise counts and levels rise phase by phase: phases 1 and 2 are LOW, 3 and 4 MEDIUM,
         * 5 and 6 HIGH. Phases 1 to 4 use PERIOD_2_4_WEEKS and phases 5 and 6 use
         * PERIOD_4_8_WEEKS.
         */
        @JvmStatic
        fun createDefaultWorkoutPlan(): GeneratorWorkoutDivision {
            val daysPerWeek = DaysPerWeekTag.FOUR_DAYS
            val bodyFocus = GeneralBodyFocusTag.SUPERIORES
            val muscleFocus = MuscleFocusTag.BALANCED
            val equipment = EquipmentTag.AR_LIVRE
            val goal = TrainingGoalTag.BUILD_MUSCLE
            // Each day's id comes from a new random.c() call converted to a string. A call to this
            // method therefore produces new day ids each time, while the numeric ids in the
            // constructors stay fixed.
            val random = se.d_2.b

            // Phase 1
            val phase1ChestExercises = ArrayList(buildExerciseList(GroupTag.GROUP_CHEST, 3, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            // Worked count: the phase 1 Monday list is 3 chest, then 1 shoulders, then 2 abs, for
            // 6 exercises in that order, assuming buildExerciseList returns the number asked for.
            phase1ChestExercises.addAll(buildExerciseList(GroupTag.GROUP_SHOULDERS, 1, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            phase1ChestExercises.addAll(buildExerciseList(GroupTag.GROUP_ABS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            val phase1ChestDay = GeneratorWorkoutDay(random.c().toString(), 2132023942, arrayListOf(WeekDayTag.MONDAY), phase1ChestExercises)

            val phase1BackExercises = ArrayList(buildExerciseList(GroupTag.GROUP_BACK, 3, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            phase1BackExercises.addAll(buildExerciseList(GroupTag.GROUP_TRAPS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            phase1BackExercises.addAll(buildExerciseList(GroupTag.GROUP_FOREARMS, 1, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            val phase1BackDay = GeneratorWorkoutDay(random.c().toString(), 2132023943, arrayListOf(WeekDayTag.TUESDAY), phase1BackExercises)

            val phase1LegExercises = ArrayList(buildExerciseList(GroupTag.GROUP_LEG, 3, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            phase1LegExercises.addAll(buildExerciseList(GroupTag.GROUP_CALVES, 1, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            phase1LegExercises.addAll(buildExerciseList(GroupTag.GROUP_ABS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            val phase1LegDay = GeneratorWorkoutDay(random.c().toString(), 2132023944, arrayListOf(WeekDayTag.THURSDAY), phase1LegExercises)

            val phase1ArmExercises = ArrayList(buildExerciseList(GroupTag.GROUP_BICEPS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            phase1ArmExercises.addAll(buildExerciseList(GroupTag.GROUP_TRICEPS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            phase1ArmExercises.addAll(buildExerciseList(GroupTag.GROUP_FOREARMS, 1, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            val phase1ArmId = random.c().toString()
            val phase1 = GeneratorWorkoutPhase(
                2132023972,
                2132023966,
                PeriodLength.PERIOD_2_4_WEEKS,
                WorkoutLevelTag.LOW,
                arrayListOf(
                    phase1ChestDay,
                    phase1BackDay,
                    phase1LegDay,
                    GeneratorWorkoutDay(phase1ArmId, 2132023945, arrayListOf(WeekDayTag.FRIDAY), phase1ArmExercises)
                )
            )

            // Phase 2
            val phase2ChestExercises = ArrayList(buildExerciseList(GroupTag.GROUP_CHEST, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase2ChestExercises.addAll(buildExerciseList(GroupTag.GROUP_SHOULDERS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            phase2ChestExercises.addAll(buildExerciseList(GroupTag.GROUP_ABS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            val phase2ChestDay = GeneratorWorkoutDay(random.c().toString(), 2132023946, arrayListOf(WeekDayTag.MONDAY), phase2ChestExercises)

            val phase2BackExercises = ArrayList(buildExerciseList(GroupTag.GROUP_BACK, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase2BackExercises.addAll(buildExerciseList(GroupTag.GROUP_TRAPS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            phase2BackExercises.addAll(buildExerciseList(GroupTag.GROUP_FOREARMS, 1, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            val phase2BackDay = GeneratorWorkoutDay(random.c().toString(), 2132023947, arrayListOf(WeekDayTag.TUESDAY), phase2BackExercises)

            val phase2LegExercises = ArrayList(buildExerciseList(GroupTag.GROUP_LEG, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase2LegExercises.addAll(buildExerciseList(GroupTag.GROUP_CALVES, 1, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            phase2LegExercises.addAll(buildExerciseList(GroupTag.GROUP_ABS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            val phase2LegDay = GeneratorWorkoutDay(random.c().toString(), 2132023948, arrayListOf(WeekDayTag.THURSDAY), phase2LegExercises)

            val phase2ArmExercises = ArrayList(buildExerciseList(GroupTag.GROUP_BICEPS, 3, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            phase2ArmExercises.addAll(buildExerciseList(GroupTag.GROUP_TRICEPS, 3, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            phase2ArmExercises.addAll(buildExerciseList(GroupTag.GROUP_FOREARMS, 1, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW))
            val phase2ArmId = random.c().toString()
            val phase2 = GeneratorWorkoutPhase(
                2132023973,
                2132023967,
                PeriodLength.PERIOD_2_4_WEEKS,
                WorkoutLevelTag.LOW,
                arrayListOf(
                    phase2ChestDay,
                    phase2BackDay,
                    phase2LegDay,
                    GeneratorWorkoutDay(phase2ArmId, 2132023949, arrayListOf(WeekDayTag.FRIDAY), phase2ArmExercises)
                )
            )

            // Phase 3
            val phase3ChestExercises = ArrayList(buildExerciseList(GroupTag.GROUP_CHEST, 4, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase3ChestExercises.addAll(buildExerciseList(GroupTag.GROUP_SHOULDERS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase3ChestExercises.addAll(buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            val phase3ChestDay = GeneratorWorkoutDay(random.c().toString(), 2132023950, arrayListOf(WeekDayTag.MONDAY), phase3ChestExercises)

            val phase3BackExercises = ArrayList(buildExerciseList(GroupTag.GROUP_BACK, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase3BackExercises.addAll(buildExerciseList(GroupTag.GROUP_TRAPS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase3BackExercises.addAll(buildExerciseList(GroupTag.GROUP_FOREARMS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            val phase3BackDay = GeneratorWorkoutDay(random.c().toString(), 2132023951, arrayListOf(WeekDayTag.TUESDAY), phase3BackExercises)

            val phase3LegExercises = ArrayList(buildExerciseList(GroupTag.GROUP_LEG, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase3LegExercises.addAll(buildExerciseList(GroupTag.GROUP_CALVES, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase3LegExercises.addAll(buildExerciseList(GroupTag.GROUP_ABS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            val phase3LegDay = GeneratorWorkoutDay(random.c().toString(), 2132023952, arrayListOf(WeekDayTag.THURSDAY), phase3LegExercises)

            val phase3ArmExercises = ArrayList(buildExerciseList(GroupTag.GROUP_BICEPS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase3ArmExercises.addAll(buildExerciseList(GroupTag.GROUP_TRICEPS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase3ArmExercises.addAll(buildExerciseList(GroupTag.GROUP_FOREARMS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            val phase3ArmId = random.c().toString()
            val phase3 = GeneratorWorkoutPhase(
                2132023974,
                2132023968,
                PeriodLength.PERIOD_2_4_WEEKS,
                WorkoutLevelTag.MEDIUM,
                arrayListOf(
                    phase3ChestDay,
                    phase3BackDay,
                    phase3LegDay,
                    GeneratorWorkoutDay(phase3ArmId, 2132023953, arrayListOf(WeekDayTag.FRIDAY), phase3ArmExercises)
                )
            )

            // Phase 4
            val phase4ChestExercises = ArrayList(buildExerciseList(GroupTag.GROUP_CHEST, 4, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.MEDIUM))
            phase4ChestExercises.addAll(buildExerciseList(GroupTag.GROUP_SHOULDERS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase4ChestExercises.addAll(buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            val phase4ChestDay = GeneratorWorkoutDay(random.c().toString(), 2132023954, arrayListOf(WeekDayTag.MONDAY), phase4ChestExercises)

            val phase4BackExercises = ArrayList(buildExerciseList(GroupTag.GROUP_BACK, 3, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.MEDIUM))
            phase4BackExercises.addAll(buildExerciseList(GroupTag.GROUP_TRAPS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase4BackExercises.addAll(buildExerciseList(GroupTag.GROUP_FOREARMS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            val phase4BackDay = GeneratorWorkoutDay(random.c().toString(), 2132023955, arrayListOf(WeekDayTag.TUESDAY), phase4BackExercises)

            val phase4LegExercises = ArrayList(buildExerciseList(GroupTag.GROUP_LEG, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase4LegExercises.addAll(buildExerciseList(GroupTag.GROUP_CALVES, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase4LegExercises.addAll(buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            val phase4LegDay = GeneratorWorkoutDay(random.c().toString(), 2132023956, arrayListOf(WeekDayTag.THURSDAY), phase4LegExercises)

            val phase4ArmExercises = ArrayList(buildExerciseList(GroupTag.GROUP_BICEPS, 3, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.MEDIUM))
            phase4ArmExercises.addAll(buildExerciseList(GroupTag.GROUP_TRICEPS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            phase4ArmExercises.addAll(buildExerciseList(GroupTag.GROUP_FOREARMS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            val phase4ArmId = random.c().toString()
            val phase4 = GeneratorWorkoutPhase(
                2132023975,
                2132023969,
                PeriodLength.PERIOD_2_4_WEEKS,
                WorkoutLevelTag.MEDIUM,
                arrayListOf(
                    phase4ChestDay,
                    phase4BackDay,
                    phase4LegDay,
                    GeneratorWorkoutDay(phase4ArmId, 2132023957, arrayListOf(WeekDayTag.FRIDAY), phase4ArmExercises)
                )
            )

            // Phase 5
            val phase5ChestExercises = ArrayList(buildExerciseList(GroupTag.GROUP_CHEST, 4, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            phase5ChestExercises.addAll(buildExerciseList(GroupTag.GROUP_SHOULDERS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            phase5ChestExercises.addAll(buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            val phase5ChestDay = GeneratorWorkoutDay(random.c().toString(), 2132023958, arrayListOf(WeekDayTag.MONDAY), phase5ChestExercises)

            val phase5BackExercises = ArrayList(buildExerciseList(GroupTag.GROUP_BACK, 3, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            phase5BackExercises.addAll(buildExerciseList(GroupTag.GROUP_TRAPS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            phase5BackExercises.addAll(buildExerciseList(GroupTag.GROUP_LOWER_BACK, 1, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            phase5BackExercises.addAll(buildExerciseList(GroupTag.GROUP_FOREARMS, 2, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH))
            val phase5BackDay = GeneratorWorkoutDay(random.c().toString(), 2132023959, arrayListOf(WeekDayTag.TUESDAY), phase5BackExercises)

            val phase5LegExercises = ArrayList(buildExerciseList(GroupTag.GROUP_LEG, 3, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            phase5LegExercises.addAll(buildExerciseList(GroupTag.GROUP_GLUTEOS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            phase5LegExercises.addAll(buildExerciseList(GroupTag.GROUP_CALVES, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            phase5LegExercises.addAll(buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            val phase5LegDay = GeneratorWorkoutDay(random.c().toString(), 2132023960, arrayListOf(WeekDayTag.THURSDAY), phase5LegExercises)

            val phase5ArmExercises = ArrayList(buildExerciseList(GroupTag.GROUP_BICEPS, 3, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            phase5ArmExercises.addAll(buildExerciseList(GroupTag.GROUP_TRICEPS, 4, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH))
            phase5ArmExercises.addAll(buildExerciseList(GroupTag.GROUP_FOREARMS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            val phase5ArmId = random.c().toString()
            val phase5 = GeneratorWorkoutPhase(
                2132023976,
                2132023970,
                PeriodLength.PERIOD_4_8_WEEKS,
                WorkoutLevelTag.HIGH,
                arrayListOf(
                    phase5ChestDay,
                    phase5BackDay,
                    phase5LegDay,
                    GeneratorWorkoutDay(phase5ArmId, 2132023961, arrayListOf(WeekDayTag.FRIDAY), phase5ArmExercises)
                )
            )

            // Phase 6
            val phase6ChestExercises = ArrayList(buildExerciseList(GroupTag.GROUP_CHEST, 4, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            phase6ChestExercises.addAll(buildExerciseList(GroupTag.GROUP_SHOULDERS, 3, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            phase6ChestExercises.addAll(buildExerciseList(GroupTag.GROUP_ABS, 4, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH))
            val phase6ChestDay = GeneratorWorkoutDay(random.c().toString(), 2132023962, arrayListOf(WeekDayTag.MONDAY), phase6ChestExercises)

            val phase6BackExercises = ArrayList(buildExerciseList(GroupTag.GROUP_BACK, 4, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH))
            phase6BackExercises.addAll(buildExerciseList(GroupTag.GROUP_TRAPS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            phase6BackExercises.addAll(buildExerciseList(GroupTag.GROUP_LOWER_BACK, 1, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            phase6BackExercises.addAll(buildExerciseList(GroupTag.GROUP_FOREARMS, 2, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            val phase6BackDay = GeneratorWorkoutDay(random.c().toString(), 2132023963, arrayListOf(WeekDayTag.TUESDAY), phase6BackExercises)

            val phase6LegExercises = ArrayList(buildExerciseList(GroupTag.GROUP_LEG, 3, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            phase6LegExercises.addAll(buildExerciseList(GroupTag.GROUP_GLUTEOS, 1, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            phase6LegExercises.addAll(buildExerciseList(GroupTag.GROUP_LEG_LAT, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            phase6LegExercises.addAll(buildExerciseList(GroupTag.GROUP_CALVES, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            phase6LegExercises.addAll(buildExerciseList(GroupTag.GROUP_ABS, 4, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH))
            val phase6LegDay = GeneratorWorkoutDay(random.c().toString(), 2132023964, arrayListOf(WeekDayTag.THURSDAY), phase6LegExercises)

            val phase6ArmExercises = ArrayList(buildExerciseList(GroupTag.GROUP_BICEPS, 4, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH))
            phase6ArmExercises.addAll(buildExerciseList(GroupTag.GROUP_TRICEPS, 4, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH))
            phase6ArmExercises.addAll(buildExerciseList(GroupTag.GROUP_FOREARMS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            val phase6ArmId = random.c().toString()
            val phase6Days = arrayListOf(
                phase6ChestDay,
                phase6BackDay,
                phase6LegDay,
                GeneratorWorkoutDay(phase6ArmId, 2132023965, arrayListOf(WeekDayTag.FRIDAY), phase6ArmExercises)
            )

            // The six phases are listed in training order, and the division also records the
            // four-day week and the balanced muscle focus.
            return GeneratorWorkoutDivision(
                2132024405,
                2132024358,
                daysPerWeek,
                muscleFocus,
                arrayListOf(
                    phase1,
                    phase2,
                    phase3,
                    phase4,
                    phase5,
                    GeneratorWorkoutPhase(2132023977, 2132023971, PeriodLength.PERIOD_4_8_WEEKS, WorkoutLevelTag.HIGH, phase6Days)
                )
            )
        }

        /**
         * Reads a Context from the composer with key E0.b0_2.b, then returns H0.a_2.a.a for that
         * context and id. It can only be called where that context key can be read from the
         * composer.
         */
        @JvmStatic
        fun resolveContextValue(id: Int, composer: androidx.compose.runtime.p_2): Long {
            val context = composer.k(E0.b0_2.b) as Context
            return H0.a_2.a.a(context, id)
        }

        /**
         * Checks the key before the value, so an entry with both null reports the key. The
         * messages show the other half of the entry, for example "null value in entry: age=null".
         */
        @JvmStatic
        fun requireNonNullEntry(key: Any?, value: Any?) {
            if (key == null)
                throw NullPointerException("null key in entry: null=$value")
            if (value == null)
                throw NullPointerException("null value in entry: $key=null")
        }

        @JvmStatic
        fun intsEqual(a: Int, b: Int): Boolean = a == b

        /**
         * Hands back the same value unchanged when it is not null, so it can wrap a return
         * expression directly.
         */
        @JvmStatic
        fun <T> requireNonNullProvidesResult(value: T): T {
            if (value == null)
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            return value
        }

        /**
         * Worked case: ("count", -1) throws "count cannot be negative but was: -1". Zero passes.
         */
        @JvmStatic
        fun requireNonNegative(value: Int, name: String) {
            if (value < 0)
                throw IllegalArgumentException("$name cannot be negative but was: $value")
        }

        /**
         * Returns a new copy, so changes to the result do not reach the argument. Null stays null.
         */
        @JvmStatic
        fun cloneByteArrayOrNull(arr: ByteArray?): ByteArray? = arr?.copyOf()

        /**
         * Always returns a new array, or null when both inputs are null. If one side is null, the
         * result is a copy of the other side. Worked case: [1, 2] and [3] give [1, 2, 3].
         */
        @JvmStatic
        fun concatByteArrays(first: ByteArray?, second: ByteArray?): ByteArray? {
            if (first == null) return cloneByteArrayOrNull(second)
            if (second == null) return cloneByteArrayOrNull(first)
            val out = ByteArray(first.size + second.size)
            System.arraycopy(first, 0, out, 0, first.size)
            System.arraycopy(second, 0, out, first.size, second.size)
            return out
        }

        /**
         * Builds an abstract function descriptor for functionClass, with the class's E0() as
         * dispatch receiver. Value parameters are made from the leading type parameters marked
         * IN_VARIANCE, stopping at the first one that is not. The return type comes from the last
         * type parameter. A class with no type parameters makes last() throw
         * NoSuchElementException.
         */
        @JvmStatic
        fun createFunctionDescriptor(functionClass: Ce.c_2, isSuspend: Boolean): Ce.f_2 {
            val typeParameters = functionClass.w

            val descriptor = Ce.f_2(functionClass, null, Ee.c_2.DECLARATION, isSuspend)
            val dispatchReceiver = functionClass.E0()

            // takeWhile stops at the first type parameter whose variance is not IN_VARIANCE, so an
            // IN_VARIANCE parameter that comes after it is not used. withIndex numbers the
            // parameters from 0 in declaration order.
            val valueParameters = typeParameters
                .takeWhile { it.variance == Variance.IN_VARIANCE }
                .withIndex()
                .map { (index, typeParameter) ->
                    val typeParameterName = typeParameter.name.b()
                    // Type parameter names are mapped to parameter names: "T" becomes "instance",
                    // "E" becomes "receiver", and any other name is lowercased, so "P1" becomes
                    // "p1".
                    val parameterName = when (typeParameterName) {
                        "T" -> "instance"
                        "E" -> "receiver"
                        else -> typeParameterName.lowercase()
                    }
                    He.U_2(
                        descriptor, null, index, Fe.g_2.a, cf.f_2.h(parameterName), typeParameter.j(),
                        false, false, false, null, Ee.S_2.a
                    )
                }
            // Both lists after the dispatch receiver are passed empty, and the modality is
            // ABSTRACT.
            descriptor.i1(
                null, dispatchReceiver, emptyList(), emptyList(), valueParameters,
                typeParameters.last().j(), Ee.z_2.ABSTRACT, Ee.q_2.e
            )
            descriptor.J = true

            return descriptor
        }

        @JvmStatic
        fun cloneShortArrayOrNull(arr: ShortArray?): ShortArray? = arr?.copyOf()

        /**
         * Finds the class that holds a member's data for the given container, trying several cases
         * in turn and returning the first match, or null. For a property, isConst must be non-null
         * or it throws. Interface properties go to the nested DefaultImpls class. Const properties
         * in a pf.w_2 container go to the parent of the facade class. Companion fields go to the
         * outer class when its kind is allowed. Finally, any pf.w_2 container with a Ve.g_2 source
         * falls back to that source.
         */
        @JvmStatic
        fun findContainerClass(
            container: Vc.a_2,
            property: Boolean,
            companionField: Boolean,
            isConst: Boolean?,
            allowInterfaceOuterClass: Boolean,
            kotlinClassFinder: j3.b_2,
            jvmMetadataVersion: bf.f_2
        ): Je.b_2? {
            val interfaceKind = Xe.i_2.INTERFACE
            if (property) {
                if (isConst == null) {
                    throw IllegalStateException("isConst should not be null for property (container=$container)")
                }
                // For a property inside an interface container, the lookup goes to the nested
                // class named DefaultImpls through J7.f_2.y, and no later case is tried.
                if (container is pf.v && container.h == interfaceKind) {
                    val defaultImplsName = cf.f_2.h("DefaultImpls")
                    return J7.f_2.y(kotlinClassFinder, container.g.d(defaultImplsName), jvmMetadataVersion)
                }
                if (isConst && container is pf.w_2) {
                    val facadeClassName = (container.d as? Ve.g_2)?.c
                    if (facadeClassName != null) {
                        // The slash-separated internal name is turned into dotted form, so a/b/C
                        // becomes a.b.C. Its parent and short name then name the class that is
                        // looked up.
                        val internalName = facadeClassName.d()
                        val fqName = cf.c_2(internalName.replace('/', '.'))
                        val parentFqName = fqName.e()
                        val shortName = s2.c_2.d(parentFqName, "parent(...)", fqName, "shortName(...)")
                        return J7.f_2.y(kotlinClassFinder, cf.b_2(parentFqName, shortName), jvmMetadataVersion)
                    }
                }
            }
            if (companionField && container is pf.v && container.h == Xe.i_2.COMPANION_OBJECT) {
                val outerClass = container.f_3
                if (outerClass != null) {
                    val outerKind = outerClass.h
                    // Class and enum-class outer kinds always qualify. Interface and
                    // annotation-class outer kinds qualify only when allowInterfaceOuterClass is
                    // true. If the outer class's d is not a Ve.o_2, the result is null.
                    if (outerKind == Xe.i_2.CLASS || outerKind == Xe.i_2.ENUM_CLASS ||
                        allowInterfaceOuterClass && (outerKind == interfaceKind || outerKind == Xe.i_2.ANNOTATION_CLASS)
                    ) {
                        return (outerClass.d as? Ve.o_2)?.b
                    }
                }
            }
            if (container is pf.w_2) {
                val source = container.d
                if (source is Ve.g_2) {
                    // Uses source.d when it is already set, and otherwise looks up source.b()
                    // through the class finder.
                    return source.d ?: J7.f_2.y(kotlinClassFinder, source.b(), jvmMetadataVersion)
                }
            }
            return null
        }

        /**
         * Forwards unchanged to AppHelpers.getLongPreference with the same context, mode, key and
         * default value.
         */
        @JvmStatic
        fun getLongPreference(context: Context?, mode: Int, key: String, defaultValue: Long): Long =
            app.billing2.AppHelpers.getLongPreference(context, mode, key, defaultValue)

        /**
         * Forwards to WorkoutUtils.loadExerciseImage and returns its result as is.
         */
        @JvmStatic
        fun loadExerciseImage(info: com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo, repository: com.bumptech.glide.n_2) =
            app.util6.WorkoutUtils.loadExerciseImage(info, repository)
    }

    /**
     * Both k0_2 overrides have empty bodies, so calling a() or c() on an AppUtils instance has no
     * effect.
     */
    override fun a() {}

    override fun c() {}
}
