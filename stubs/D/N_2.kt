// Compose foundation's Orientation under the renamed name MiscUtilsKt uses.
package D

typealias N_2 = androidx.compose.foundation.gestures.Orientation
