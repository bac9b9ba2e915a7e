package kreflect.utils

/** Adds [element] to [list] unless it is null. */
object ListAdditions {
    fun <T : Any> addIfNotNull(list: MutableCollection<T>, element: T?) {
        if (element != null) list.add(element)
    }
}
