/*
 * A single list whose elements differ by how it was filled: encoded "key=value" strings, Point2
 * values, GeneratedComponentHost wrappers, TrimPath entries or catalog Layer records. Each reader
 * casts the elements to the one type it expects, so one instance should hold one kind of element,
 * and a mixed list throws ClassCastException on read. All Layer lookups go through buildDefaults,
 * which fills an empty list with 57 fixed layers on its first call, so the first lookup changes
 * items as a side effect. Later lookups scan that same list in insertion order.
 */
package app.path

import android.graphics.Path
import app.catalog.Layer
import content.TrimPath
import drawable.Drawable2
import geometry.Point2
import app.util7.CollectionHelpers
import java.net.URLEncoder
import java.util.Locale
import utils.PathUtils

class ShapeList : Params, Drawable2 {
    /**
     * Set by each constructor: passed in by the first, 0 for the stroke-stack constructor and 2
     * for the wrapping constructor; toString only checks it for 5.
     */
    @JvmField
    val kind: Int

    /**
     * Every method reads and writes this one list; it is never replaced after construction.
     */
    @JvmField
    val items: ArrayList<Any?>

    /**
     * Kind 6 starts with capacity 32 and kind 8 with 20; any other kind gets the default capacity,
     * which only affects early reallocation and not the contents.
     */
    constructor(kind: Int) {
        this.kind = kind
        items = when (kind) {
            6 -> ArrayList(32)
            8 -> ArrayList(20)
            else -> ArrayList()
        }
    }

    /**
     * Wraps each stroke-stack entry, from index 0 up to count() - 1, in a GeneratedComponentHost
     * with the same f and f2; a count of 0 gives an empty list.
     */
    constructor(f: Float, f2: Float, strokeStack: LiveDataObserver) {
        this.kind = 0
        val list = ArrayList<Any?>()
        (0 until strokeStack.count()).forEach {
            list.add(GeneratedComponentHost(f, f2, strokeStack.valueAt(it)))
        }
        items = list
    }

    /**
     * Keeps the caller's list object itself, so later changes made through this class or by the
     * caller show up on both sides.
     */
    constructor(arrayList: ArrayList<Any?>) {
        this.kind = 2
        items = arrayList
    }

    /**
     * Only the value is form-encoded; the key goes in as given. For example, key "q" with value "a
     * b&c" is stored as "q=a+b%26c".
     */
    override fun addEncodedParam(key: String, value: String) {
        // Locale.US keeps the formatting the same whatever the device locale is.
        val format = String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8"))
        items.add(format)
    }

    /**
     * Only kind 5 prints the element list, e.g. "[a=1, b=2]"; every other kind falls back to the
     * default identity text.
     */
    override fun toString(): String {
        return when (this.kind) {
            5 -> items.toString()
            else -> super.toString()
        }
    }

    fun addPair(value: Any?, key: String) {
        // The key is written before "=". Neither part is encoded, and a null value becomes
        // the text "null".
        items.add("$key=$value")
    }

    fun addPoint(x: Float, y: Float) {
        items.add(Point2(x, y))
    }

    /**
     * Each element must be a TrimPath or null; any other element makes the cast throw.
     */
    fun applyTrims(path: Path) {
        // The walk runs from the last element to the first, so later-added trims are applied to
        // the path first.
        for (i in items.size - 1 downTo 0) {
            val trimPath = items[i] as TrimPath?
            if (!(trimPath == null || trimPath.hidden)) {
                // Start and end are divided by 100 and offset by 360; for example, start 25, end
                // 75 and offset 90 become 0.25, 0.75 and 0.25.
                PathUtils.applyTrimPath(
                    path,
                    trimPath.start.floatValue / 100.0f,
                    trimPath.end.floatValue / 100.0f,
                    trimPath.offset.floatValue / 360.0f
                )
            }
        }
    }

    /**
     * Only works when the element at i is a GeneratedComponentHost, as the stroke-stack
     * constructor builds; an index outside 0 until size throws IndexOutOfBoundsException.
     */
    override fun get(i: Int): Node {
        return items[i] as GeneratedComponentHost
    }

    /**
     * Scans the layers in order and keeps only the first one whose id matches; if no layer
     * matches, the list stays empty and arrayList[0] throws IndexOutOfBoundsException instead of
     * returning null.
     */
    fun findById(hashIdInt: Int): Layer {
        val arrayList: ArrayList<Layer> = arrayListOf()
        for (item in buildDefaults()) {
            val layer = item as Layer
            if (layer.id == hashIdInt) {
                arrayList.add(layer)
                break
            }
        }
        return arrayList[0]
    }

    /**
     * A negative index gives null, but an index at or past the layer count still throws rather
     * than returning null.
     */
    fun getAt(i: Int): Layer? {
        return when {
            i >= 0 -> buildDefaults()[i] as Layer
            else -> null
        }
    }

    /**
     * The cast in the negative branch is unchecked, so elements there are not tested one by one
     * the way the other branch tests them.
     */
    @Suppress("UNCHECKED_CAST")
    fun filterByTag(iTag: Int): ArrayList<Layer> {
        val arrayList: ArrayList<Layer> = arrayListOf()
        // Any negative tag means no filter: every element is copied into a new list in its stored
        // order.
        if (iTag < 0) {
            arrayList.addAll(buildDefaults() as ArrayList<Layer>)
        } else {
            for (item in buildDefaults()) {
                val layer = item as Layer
                // The break stops at the first matching tag, so a layer is added at most once. For
                // example, tag 19 picks the first default layer (2, 6, 13, 7, 12, 19) and the
                // second (13, 5, 8, 19), but not the third (13, 8, 5, 16, 20, 21).
                for (tag in layer.tags) {
                    if (tag == iTag) {
                        arrayList.add(layer)
                        break
                    }
                }
            }
        }
        return arrayList
    }

    /** The catalog plans filed under this category (see filterByTag). */
    fun forCategory(categoryId: Int): ArrayList<Layer> = filterByTag(categoryId)

    // Fills the list with the default layers on first use; each helper call adds a layer,
    // clears the tag buffer and yields the id for the next layer.
    fun buildDefaults(): ArrayList<Any?> {
        // Any content at all skips the fill, even if it is not Layer objects, and the list itself
        // is returned rather than a copy, so callers that change it change this instance.
        if (items.isNotEmpty()) {
            return items
        }
        val tags = ArrayList<Int>()
        // The list is empty at this point, so the first layer always gets id 0.
        val size = items.size
        // The buffer is new and already empty, so this clear has no effect on the result.
        tags.clear()
        tags.addAll(listOf(2, 6, 13, 7, 12, 19))
        // Each Layer gets its own ArrayList copy of the buffer, so clearing the buffer afterwards
        // does not empty that layer's tags. The tag values across the defaults range from 0 to 24.
        var nextId = CollectionHelpers.addAndClear(items, Layer(size, 2132022814, 2132022757, 2131232756, ArrayList(tags)), tags)
        tags.addAll(listOf(13, 5, 8, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022815, 2132022758, 2131232757, ArrayList(tags)), tags)
        tags.addAll(listOf(13, 8, 5, 16, 20, 21))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022826, 2132022769, 2131232768, ArrayList(tags)), tags)
        tags.addAll(listOf(14, 15, 9, 5, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022837, 2132022780, 2131232779, ArrayList(tags)), tags)
        tags.addAll(listOf(13, 8, 5, 20, 16))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022848, 2132022791, 2131232790, ArrayList(tags)), tags)
        tags.addAll(listOf(8, 13, 5, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022859, 2132022802, 2131232801, ArrayList(tags)), tags)
        tags.addAll(listOf(10, 14, 3, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022867, 2132022810, 2131232809, ArrayList(tags)), tags)
        tags.addAll(listOf(15, 11, 5, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022868, 2132022811, 2131232810, ArrayList(tags)), tags)
        tags.addAll(listOf(16, 17, 21, 20))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022869, 2132022812, 2131232811, ArrayList(tags)), tags)
        tags.addAll(listOf(2, 17, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022870, 2132022813, 2131232812, ArrayList(tags)), tags)
        tags.addAll(listOf(3, 17, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022816, 2132022759, 2131232758, ArrayList(tags)), tags)
        tags.addAll(listOf(19, 4, 17))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022817, 2132022760, 2131232759, ArrayList(tags)), tags)
        tags.addAll(listOf(18, 5, 8, 13, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022818, 2132022761, 2131232760, ArrayList(tags)), tags)
        tags.addAll(listOf(18, 5, 8, 14, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022819, 2132022762, 2131232761, ArrayList(tags)), tags)
        tags.addAll(listOf(1, 9, 13, 14, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022820, 2132022763, 2131232762, ArrayList(tags)), tags)
        tags.addAll(listOf(7, 13, 5))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022821, 2132022764, 2131232763, ArrayList(tags)), tags)
        tags.addAll(listOf(10, 14, 15, 19, 5))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022822, 2132022765, 2131232764, ArrayList(tags)), tags)
        tags.addAll(listOf(11, 15, 19, 0))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022823, 2132022766, 2131232765, ArrayList(tags)), tags)
        tags.addAll(listOf(7, 9, 13, 5, 12))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022824, 2132022767, 2131232766, ArrayList(tags)), tags)
        tags.addAll(listOf(7, 9, 13, 5, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022825, 2132022768, 2131232767, ArrayList(tags)), tags)
        tags.addAll(listOf(9, 14, 19, 5))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022827, 2132022770, 2131232769, ArrayList(tags)), tags)
        tags.addAll(listOf(9, 14, 19, 5))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022828, 2132022771, 2131232770, ArrayList(tags)), tags)
        tags.addAll(listOf(10, 15, 5, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022829, 2132022772, 2131232771, ArrayList(tags)), tags)
        tags.addAll(listOf(10, 14, 15, 2, 12, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022830, 2132022773, 2131232772, ArrayList(tags)), tags)
        tags.addAll(listOf(11, 2, 15, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022831, 2132022774, 2131232773, ArrayList(tags)), tags)
        tags.addAll(listOf(17, 19, 4))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022832, 2132022775, 2131232774, ArrayList(tags)), tags)
        tags.addAll(listOf(19, 11, 15, 5))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022833, 2132022776, 2131232775, ArrayList(tags)), tags)
        tags.addAll(listOf(9, 14, 15, 19, 2, 12))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022834, 2132022777, 2131232776, ArrayList(tags)), tags)
        tags.addAll(listOf(9, 14, 0, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022835, 2132022778, 2131232777, ArrayList(tags)), tags)
        tags.addAll(listOf(8, 13, 6, 12, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022836, 2132022779, 2131232778, ArrayList(tags)), tags)
        tags.addAll(listOf(10, 15, 4, 19, 20))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022838, 2132022781, 2131232780, ArrayList(tags)), tags)
        tags.addAll(listOf(9, 1, 14, 15, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022839, 2132022782, 2131232781, ArrayList(tags)), tags)
        tags.addAll(listOf(7, 13, 18, 5, 20))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022840, 2132022783, 2131232782, ArrayList(tags)), tags)
        tags.addAll(listOf(16, 17, 21, 20))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022841, 2132022784, 2131232783, ArrayList(tags)), tags)
        tags.addAll(listOf(10, 14, 3, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022842, 2132022785, 2131232784, ArrayList(tags)), tags)
        tags.addAll(listOf(11, 15, 0, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022843, 2132022786, 2131232785, ArrayList(tags)), tags)
        tags.addAll(listOf(8, 13, 2, 12, 20, 21, 16))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022844, 2132022787, 2131232786, ArrayList(tags)), tags)
        tags.addAll(listOf(7, 13, 4, 18, 20))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022845, 2132022788, 2131232787, ArrayList(tags)), tags)
        tags.addAll(listOf(8, 13, 0, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022846, 2132022789, 2131232788, ArrayList(tags)), tags)
        tags.addAll(listOf(10, 12, 6, 19, 20, 14, 15))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022847, 2132022790, 2131232789, ArrayList(tags)), tags)
        tags.addAll(listOf(11, 2, 19, 15))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022849, 2132022792, 2131232791, ArrayList(tags)), tags)
        tags.addAll(listOf(9, 22, 21, 20, 16, 14))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022850, 2132022793, 2131232792, ArrayList(tags)), tags)
        tags.addAll(listOf(10, 22, 20, 21, 14))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022851, 2132022794, 2131232793, ArrayList(tags)), tags)
        tags.addAll(listOf(8, 16, 1, 15, 20, 21))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022852, 2132022795, 2131232794, ArrayList(tags)), tags)
        tags.addAll(listOf(10, 14, 15, 0, 2, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022853, 2132022796, 2131232795, ArrayList(tags)), tags)
        tags.addAll(listOf(9, 13, 14, 4, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022854, 2132022797, 2131232796, ArrayList(tags)), tags)
        tags.addAll(listOf(9, 14, 15, 3, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022855, 2132022798, 2131232797, ArrayList(tags)), tags)
        tags.addAll(listOf(10, 14, 2, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022856, 2132022799, 2131232798, ArrayList(tags)), tags)
        tags.addAll(listOf(23, 10, 14, 19, 20, 5))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022857, 2132022800, 2131232799, ArrayList(tags)), tags)
        tags.addAll(listOf(8, 13, 14, 5, 19))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022858, 2132022801, 2131232800, ArrayList(tags)), tags)
        tags.addAll(listOf(15, 9, 12, 6, 2, 4, 19, 20))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022860, 2132022803, 2131232802, ArrayList(tags)), tags)
        tags.addAll(listOf(24, 14, 5, 19, 9))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022861, 2132022804, 2131232803, ArrayList(tags)), tags)
        tags.addAll(listOf(24, 13, 7, 9, 2))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022862, 2132022805, 2131232804, ArrayList(tags)), tags)
        tags.addAll(listOf(24, 16, 5, 13, 14))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022863, 2132022806, 2131232805, ArrayList(tags)), tags)
        tags.addAll(listOf(24, 14, 13, 8, 5))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022864, 2132022807, 2131232806, ArrayList(tags)), tags)
        tags.addAll(listOf(24, 15, 14, 8, 5))
        nextId = CollectionHelpers.addAndClear(items, Layer(nextId, 2132022865, 2132022808, 2131232807, ArrayList(tags)), tags)
        tags.addAll(listOf(24, 15, 9, 5))
        // The 57th and last layer is added directly with items.add instead of the helper, and its
        // tags are not cleared afterwards because the buffer is no longer used.
        items.add(Layer(nextId, 2132022866, 2132022809, 2131232808, ArrayList(tags)))
        // A second call now finds the list non-empty and returns these same 57 layers without
        // rebuilding them.
        return items
    }
}
