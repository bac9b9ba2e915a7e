package ee

object ListUtils {
    @JvmStatic
    fun <T> lastOrNull(list: List<T>): T? = list.lastOrNull()
}
