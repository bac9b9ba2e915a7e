package app.locale

/** Gives the device's current language code as the app's servers expect it (ISO, "zh-CN" for Chinese). */
interface ConfirmClickListener {
    fun currentLanguageCode(): String
}
