package G

/** The state of a lazy list under the name the code uses. */
typealias B_2 = androidx.compose.foundation.lazy.LazyListState
