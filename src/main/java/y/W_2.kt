package y

/** androidx.collection's SimpleArrayMap under the name the code uses. */
typealias W_2<K, V> = androidx.collection.SimpleArrayMap<K, V>
