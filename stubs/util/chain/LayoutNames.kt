// Compose UI's Modifier (ChainOperator) and Alignment.Vertical (ChainArrangement) under the renamed names WorkoutHelpers.ItemList uses.
package util.chain

typealias ChainOperator = androidx.compose.ui.Modifier

typealias ChainArrangement = androidx.compose.ui.Alignment.Vertical
