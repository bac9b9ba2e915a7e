package i

import android.content.Intent

/** The result of a started activity: [a] its result code, [b] the data it sent back. */
class a_2(@JvmField val a: Int, @JvmField val b: Intent?) {
    override fun toString(): String = "ActivityResult{resultCode=$a, data=$b}"
}
