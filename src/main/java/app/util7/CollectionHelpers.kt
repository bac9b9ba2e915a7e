/*
 * Static helpers that group small repeated steps: building lists, sets and maps, joining strings,
 * validating ints, loading images and naming int codes. Most methods change the collections passed
 * in, in place, and some return a value derived from their arguments, such as a size, a sum or a
 * string.
 */
package app.util7

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import core.BodyInfoRepository
import app.body.ExerciseEntry
import app.build.BuildInfo
import app.catalog2.TextEntry
import app.dispatch.DispatchRunner
import app.dispatch.DispatchTarget
import app.catalog.Layer
import app.names.FqNameHolder
import app.names.NameHolder
import app.validation.IntValidator
import app.textfield.ExpandToggleClickListener
import com.bumptech.glide.n_2
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

object CollectionHelpers {
    /** A new ArrayList holding the elements in order (the plan builders' list helper). */
    @JvmStatic
    fun <T> arrayListOf(vararg elements: T): ArrayList<T> = ArrayList(elements.asList())

    /**
     * Returns whatever the runner yields for the Main target, suspending the caller until then.
     */
    @JvmStatic
    suspend fun executeMain(runner: DispatchRunner): Any? {
        return runner.runOn(DispatchTarget.Main)
    }

    /**
     * Removes one element from each list and returns value plus offset, e.g. value 3 and offset 2
     * give 5. Each removal shifts the later indexes of its list down by one.
     */
    @JvmStatic
    fun removeAtIndexes(first: ArrayList<*>, firstIndex: Int, second: ArrayList<*>, secondIndex: Int, value: Int, offset: Int): Int {
        first.removeAt(firstIndex)
        second.removeAt(secondIndex)
        return value + offset
    }

    /**
     * The result is a's size just after adding c, e.g. 4 when a held 3, taken before b is cleared.
     */
    @JvmStatic
    fun addAndClear(a: ArrayList<Any?>, c: Layer, b: ArrayList<*>): Int {
        a.add(c)
        val result = a.size
        b.clear()
        return result
    }

    @JvmStatic
    fun getChecked(a: FqNameHolder, b: String, c: FqNameHolder, d: String): NameHolder {
        return c.shortName()
    }

    // Returns the element at an index picked at random (c's Random) from b until the list size.
    @JvmStatic
    fun getItemAt(a: List<*>, b: Int, c: BuildInfo.Kind, d: String): Any? {
        // When b is at least a.size the range is empty and random throws; e.g. b 2 with size 5
        // picks index 2, 3 or 4.
        val clamped = b until a.size
        val idx = clamped.random(c.random)
        return a[idx]
    }

    @JvmStatic
    fun addAndGetString(a: Int, b: String, c: ArrayList<Any>, d: Context, e: Int): String {
        c.add(TextEntry(a, b))
        return d.getString(e)
    }

    @JvmStatic
    fun appendAndBuild(a: RecyclerView, b: StringBuilder): String {
        b.append(a.toString())
        return b.toString()
    }

    /**
     * c goes between a and b: a "x", b "y" and c 7 give "x7y".
     */
    @JvmStatic
    fun concatWithLong(a: String, b: String, c: Long): String {
        return StringBuilder(a).append(c).append(b).toString()
    }

    @JvmStatic
    fun concatFour(a: String, b: String, c: String, d: String): String {
        return StringBuilder(a).append(b).append(c).append(d).toString()
    }

    /**
     * Returns the builder, not a String, so callers can keep appending. The order is b, then a,
     * then c.
     */
    @JvmStatic
    fun buildStringBuilder(a: Int, b: String, c: String): StringBuilder {
        return StringBuilder(b).append(a).append(c)
    }

    @JvmStatic
    fun logFiveInts(a: Int, b: Int, c: Int, d: Int, e: Int) {
        IntValidator.validate(a)
        IntValidator.validate(b)
        IntValidator.validate(c)
        IntValidator.validate(d)
        IntValidator.validate(e)
    }

    @JvmStatic
    fun addFourInts(a: Int, b: Int, c: Int, d: Int, e: ArrayList<in Int>) {
        e.add(a)
        e.add(b)
        e.add(c)
        e.add(d)
    }

    @JvmStatic
    fun putEntry(a: Int, b: Int, c: ExpandToggleClickListener, d: HashMap<Int?, BodyInfoRepository>, e: Int?) {
        // The entry's last two constructor arguments are null. An existing entry at key e is
        // replaced, and a null key is allowed.
        val entry = BodyInfoRepository(a, b, c, null, null)
        d[e] = entry
    }

    @JvmStatic
    fun loadImage(a: Int, b: n_2, c: ImageView) {
        b.f(a).G(c)
    }

    /**
     * Wraps the RequestManager in n_2 and delegates to the other overload.
     */
    @JvmStatic
    fun loadImage(a: Int, b: com.bumptech.glide.RequestManager, c: ImageView) = loadImage(a, n_2(b), c)

    @JvmStatic
    fun putModel(a: Int, b: String, c: HashMap<String, ExerciseEntry>, d: String) {
        val model = ExerciseEntry(a, b)
        c[d] = model
    }

    @JvmStatic
    fun addFourIntegers(a: ArrayList<Any?>, b: Int?, c: Int?, d: Int?, e: Int?) {
        a.add(b)
        a.add(c)
        a.add(d)
        a.add(e)
    }

    @JvmStatic
    fun addFourStrings(a: HashSet<String>, b: String, c: String, d: String, e: String) {
        // Duplicates collapse, so the set grows by at most four.
        a.add(b)
        a.add(c)
        a.add(d)
        a.add(e)
    }

    @JvmStatic
    fun protocolName(v: Int): String {
        // Codes other than 1 and 2 return the text "null", not a null reference.
        return when (v) {
            1 -> "TLS"
            2 -> "PLAINTEXT"
            else -> "null"
        }
    }

    @JvmStatic
    fun directionName(v: Int): String {
        // Same fallback: unknown codes give the text "null".
        return when (v) {
            1 -> "INBOUND"
            2 -> "OUTBOUND"
            else -> "null"
        }
    }
}
