package app.locale

import java.util.Locale

/**
 * Wraps a [Locale]; equality, hash code and string form follow its language tag.
 */
class LocaleKey(
    @JvmField val locale: Locale,
) {
    /**
     * Keys match when their language tags match, which agrees with hashCode and lets a key serve
     * in hashed collections.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is LocaleKey) {
            return false
        }
        if (this === other) {
            return true
        }
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
