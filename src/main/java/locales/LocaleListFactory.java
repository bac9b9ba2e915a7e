package locales;

import android.os.LocaleList;
import java.util.Locale;

/** Builds the LocaleList that an activity applies to its configuration (API 24+). */
public final class LocaleListFactory {
    private LocaleListFactory() {
    }

    public static LocaleList toLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
