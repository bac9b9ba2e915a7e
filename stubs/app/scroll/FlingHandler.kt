// Compose foundation's FlingBehavior under the renamed name WorkoutHelpers uses.
package app.scroll

typealias FlingHandler = androidx.compose.foundation.gestures.FlingBehavior
