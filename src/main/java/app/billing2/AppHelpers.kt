package app.billing2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

/**
 * The app's shared helpers: values kept in the app's own preferences (the file named after the
 * package, where the screens also read "isPRO" and the tutorial flags), the status bar colour, the
 * week days of the plans and the checks of the Hilt fragments.
 *
 * The value comes before the context in the Long setters and getters, after it in the Int ones,
 * as the callers pass them.
 */
object AppHelpers {
    private fun prefs(context: Context?, mode: Int = Context.MODE_PRIVATE) =
        context!!.getSharedPreferences(context.packageName, mode)

    @JvmStatic
    fun getBooleanPreference(context: Context?, key: String, defaultValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun getBoolean(context: Context?, key: String, defaultValue: Boolean): Boolean =
        getBooleanPreference(context, key, defaultValue)

    @JvmStatic
    fun saveBooleanPreference(context: Context?, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun setBooleanPreference(context: Context?, key: String, value: Boolean) =
        saveBooleanPreference(context, key, value)

    @JvmStatic
    fun saveBoolean(context: Context?, key: String, value: Boolean) = saveBooleanPreference(context, key, value)

    @JvmStatic
    fun saveBooleanPrefs(context: Context?, key: String, value: Boolean) = saveBooleanPreference(context, key, value)

    @JvmName("saveBooleanPreferenceOf")
    fun Context.saveBooleanPreference(key: String, value: Boolean) = saveBooleanPreference(this, key, value)

    @JvmStatic
    fun getStringPreference(context: Context?, key: String, defaultValue: String?): String? =
        prefs(context).getString(key, defaultValue)

    @JvmStatic
    fun getStringPrefs(context: Context?, key: String, defaultValue: String): String =
        prefs(context).getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getString(context: Context?, key: String, defaultValue: String): String = getStringPrefs(context, key, defaultValue)

    @JvmStatic
    fun saveStringPreference(context: Context?, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) = saveStringPreference(context, key, value)

    @JvmStatic
    fun getIntPreference(context: Context?, defaultValue: Int, key: String): Int =
        prefs(context).getInt(key, defaultValue)

    @JvmStatic
    fun getInt(context: Context?, defaultValue: Int, key: String): Int = getIntPreference(context, defaultValue, key)

    @JvmStatic
    fun saveIntPreference(context: Context?, value: Int, key: String) {
        prefs(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun saveInt(context: Context?, value: Int, key: String) = saveIntPreference(context, value, key)

    @JvmStatic
    fun putInt(context: Context?, value: Int, key: String) = saveIntPreference(context, value, key)

    @JvmStatic
    fun getLongPreference(defaultValue: Long, context: Context?, key: String): Long =
        prefs(context).getLong(key, defaultValue)

    /** The form with the preferences mode, as `getSharedPreferences(packageName, mode).getLong(key, default)`. */
    @JvmStatic
    fun getLongPreference(context: Context?, mode: Int, key: String, defaultValue: Long): Long =
        prefs(context, mode).getLong(key, defaultValue)

    @JvmStatic
    fun readLongPref(context: Context?, mode: Int, key: String, defaultValue: Long): Long =
        getLongPreference(context, mode, key, defaultValue)

    @JvmStatic
    fun readLong(context: Context?, mode: Int, key: String, defaultValue: Long): Long =
        getLongPreference(context, mode, key, defaultValue)

    @JvmName("readLongPrefOf")
    fun Context.readLongPref(mode: Int, key: String, defaultValue: Long): Long =
        getLongPreference(this, mode, key, defaultValue)

    @JvmStatic
    fun getLong(defaultValue: Long, context: Context?, key: String): Long = getLongPreference(defaultValue, context, key)

    @JvmStatic
    fun getLong(context: Context?, mode: Int, key: String, defaultValue: Long): Long =
        getLongPreference(context, mode, key, defaultValue)

    @JvmStatic
    fun saveLongPreference(value: Long, context: Context?, key: String) {
        prefs(context).edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun saveLong(value: Long, context: Context?, key: String) = saveLongPreference(value, context, key)

    @JvmStatic
    fun putLong(value: Long, context: Context?, key: String) = saveLongPreference(value, context, key)

    /** A list of strings, kept as a JSON array under the key; an unset key gives an empty list. */
    @JvmStatic
    fun getStringList(context: Context?, key: String): ArrayList<String> {
        val json = prefs(context).getString(key, null) ?: return ArrayList()
        return Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
    }

    @JvmStatic
    fun saveStringList(context: Context?, key: String, list: List<String>) {
        saveStringPreference(context, key, Gson().toJson(list))
    }

    @JvmStatic
    fun putStringList(context: Context?, key: String, list: List<String>) = saveStringList(context, key, list)

    /** Drops every entry equal to the value and saves the rest. */
    @JvmStatic
    fun removeStringList(context: Context?, key: String, value: String) {
        val list = getStringList(context, key)
        list.removeAll { it == value }
        saveStringList(context, key, list)
    }

    /** The old-pro flag that the splash screen works out and saves on each start. */
    @JvmStatic
    fun isOldProUser(context: Context?): Boolean = getBooleanPreference(context, "IS_USER_OLD_PRO", false)

    @JvmStatic
    fun isOldUser(context: Context?): Boolean = isOldProUser(context)

    /** 82.46 gives 82.5. */
    @JvmStatic
    fun roundToTenth(value: Float): Float = Math.round(value * 10f) / 10f

    @JvmStatic
    fun round(value: Float): Float = roundToTenth(value)

    /** The float as written, rounded to one decimal: 82.46f gives 82.5. */
    @JvmStatic
    fun roundToTenthDouble(value: Float): Double = Math.round(toDouble(value) * 10.0) / 10.0

    /** The float as written, so 82.3f gives 82.3 and not 82.30000305. */
    @JvmStatic
    fun toDouble(value: Float): Double = value.toString().toDouble()

    @JvmStatic
    fun applyStatusBarColor(activity: Activity?, colorRes: Int) = StatusBarUtils.applyStatusBarColor(activity, colorRes)

    @JvmName("applyStatusBarColorOf")
    fun Activity.applyStatusBarColor(colorRes: Int) = StatusBarUtils.applyStatusBarColor(this, colorRes)

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, colorRes: Int) = StatusBarUtils.applyStatusBarColor(activity, colorRes)

    @JvmStatic
    fun setStatusBarColorAndIcons(activity: Activity?, colorRes: Int) = StatusBarUtils.applyStatusBarColor(activity, colorRes)

    /** The file that the image editor saves for this name, in the app's "imageDir". */
    @JvmStatic
    fun getImageUri(context: Context?, name: String): Uri {
        val directory = ContextWrapper(context).getDir("imageDir", Context.MODE_PRIVATE)
        return Uri.fromFile(File(directory, "_$name.jpg"))
    }

    /** The event that marks the start of a promotion offer. */
    @JvmStatic
    fun startOfferKey(id: String): String = "start_offer_$id"

    @JvmStatic
    fun stopOfferKey(id: String): String = "stop_offer_$id"

    /**
     * True when promotion is one of the regular (duration-based) promotions in regularPromotions;
     * the others (seasonal) end at their end date.
     */
    @JvmStatic
    fun isActive(regularPromotions: List<*>?, promotion: Any?): Boolean = regularPromotions?.contains(promotion) == true

    private val WEEK_DAYS = listOf("SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY")

    /** A plan day as Calendar.DAY_OF_WEEK numbers it: "SUNDAY" 1 ... "SATURDAY" 7; another text gives 0. */
    @JvmStatic
    fun dayOfWeekToNumber(dayOfWeek: String): Int = WEEK_DAYS.indexOf(dayOfWeek.uppercase()) + 1

    /** The name of a plan day to show ("MONDAY" -> R.string.monday); Sunday for any other text. */
    @JvmStatic
    fun dayStringToResId(dayOfWeek: String): Int = when (dayOfWeek.uppercase()) {
        "MONDAY" -> R.string.monday
        "TUESDAY" -> R.string.tuesday
        "WEDNESDAY" -> R.string.wednesday
        "THURSDAY" -> R.string.thursday
        "FRIDAY" -> R.string.friday
        "SATURDAY" -> R.string.saturday
        else -> R.string.sunday
    }

    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: String, vararg args: Any?) =
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage, *args)

    /** The app binds no @DisableFragmentGetContextFix flag, so the fix counts as disabled. */
    @JvmStatic
    fun isDisableFragmentGetContextFix(context: Context?): Boolean = true

    @JvmStatic
    fun isContextFixDisabled(context: Context?): Boolean = isDisableFragmentGetContextFix(context)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
