// Stand-in for Compose unit names under the renamed package the merged utils import.
package unit

typealias Dp = androidx.compose.ui.unit.Dp
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
