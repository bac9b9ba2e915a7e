// Glide's LruCache under the renamed name DelegateHandler's digest store uses: b reads, e writes.
package A5

class i_2(size: Long) : com.bumptech.glide.util.LruCache<Any, Any>(size) {
    fun b(key: Any): Any? = get(key)

    fun e(key: Any, value: Any?): Any? = put(key, value)
}
