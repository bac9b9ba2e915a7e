package mutation

// Compose's mutation lock and priorities under the names the scroll-state holder uses.
typealias MutationLock = androidx.compose.foundation.MutatorMutex
typealias MutationPriority = androidx.compose.foundation.MutatePriority
