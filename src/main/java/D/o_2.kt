package D

/** A fling behaviour under the name the code uses. */
typealias o_2 = androidx.compose.foundation.gestures.FlingBehavior
