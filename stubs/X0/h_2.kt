// Compose's IntRect under the renamed name the code uses.
package X0

typealias h_2 = androidx.compose.ui.unit.IntRect
