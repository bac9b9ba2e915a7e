package app.holder3

/**
 * Holder whose job is chosen by kind. Kind 19: the builder of Google Fit's FitnessOptions (y5.b_2),
 * collecting each data type with the access modes asked for (0 read, 1 write).
 */
open class W0_2(@JvmField val kind: Int) : y1.c_2 {

    /** Kind 31: the ContentInfoCompat builder of API 31+, for clip and source. */
    constructor(clip: android.content.ClipData, source: Int) : this(31) {
        contentBuilder = androidx.core.view.ContentInfoCompat.Builder(clip, source)
    }

    private var contentBuilder: androidx.core.view.ContentInfoCompat.Builder? = null

    /** Kind 18: the window-insets controller of releases before API 30, over the view. */
    constructor(view: android.view.View, kind: Int) : this(kind) {
        insetsView = view
    }

    @JvmField
    var insetsView: android.view.View? = null

    override fun a(linkUri: android.net.Uri?) {
        contentBuilder!!.setLinkUri(linkUri)
    }

    override fun setExtras(extras: android.os.Bundle?) {
        contentBuilder!!.setExtras(extras)
    }

    override fun build(): androidx.core.view.ContentInfoCompat = contentBuilder!!.build()


    /** Kind 19: data type to the access modes asked for it, in the order added. */
    @JvmField
    val accessByType = LinkedHashMap<Any, MutableSet<Int>>()

    /** Kind 19: asks for access mode access (0 read, 1 write) to dataType. */
    fun d(dataType: Any, access: Int): W0_2 {
        accessByType.getOrPut(dataType) { LinkedHashSet() }.add(access)
        return this
    }
}
