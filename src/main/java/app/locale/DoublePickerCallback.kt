package app.locale

/** An ordered list of locales (the platform's current locales, first preferred). */
class DoublePickerCallback(val localeList: List<LocaleKey>) {
    val size: Int get() = localeList.size

    operator fun get(index: Int): LocaleKey = localeList[index]
}
