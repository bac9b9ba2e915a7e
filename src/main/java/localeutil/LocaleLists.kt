package localeutil

import android.os.LocaleList
import java.util.Locale

/** LocaleList helpers of the unit-system check. */
object LocaleLists {
    /** The first, preferred locale of the list. */
    @JvmStatic
    fun first(locales: LocaleList): Locale = locales.get(0)
}
