package locales

import android.os.LocaleList

/** The platform's own locale list (API 24+). */
class PlatformLocaleList(@JvmField val list: LocaleList)
