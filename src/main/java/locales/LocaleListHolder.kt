package locales

import androidx.core.os.LocaleListCompat
import java.util.Locale

/** A list of locales in order of preference (androidx LocaleListCompat), from the platform list or a single locale. */
class LocaleListHolder(@JvmField val locales: LocaleListCompat) {

    constructor(platformList: PlatformLocaleList) : this(LocaleListCompat.wrap(platformList.list))

    companion object {
        @JvmStatic
        fun forLocale(locale: Locale): LocaleListHolder = LocaleListHolder(LocaleListCompat.create(locale))
    }
}
