/*
 * Calls DecimalInputFilter directly, as the text framework does when a character is typed at the
 * end of the field. A null result means the input is kept, and an empty string means it is
 * dropped.
 */
package app.workout.ui

import android.app.Application
import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The weight field of a series (SeriesAdapter, mode 1): up to three integer digits and one decimal.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DecimalInputFilterTest {

    private fun typed(filter: DecimalInputFilter, before: String, typed: String): CharSequence? =
        filter.filter(typed, 0, typed.length, SpannedString(before), before.length, before.length)

    @Test
    fun weightAcceptsOneDecimalAfterUpToThreeDigitsAndRefusesMore() {
        val weight = DecimalInputFilter(1)
        assertNull(typed(weight, "12.", "5"))
        // A comma counts as the decimal mark, just as a dot does.
        assertNull(typed(weight, "100,", "5"))
        // A second digit after the mark, a mark after four digits, and a second mark are all
        // dropped.
        assertEquals("", typed(weight, "12.5", "5"))
        assertEquals("", typed(weight, "1000", "."))
        assertEquals("", typed(weight, "1.5", "."))
    }
}
