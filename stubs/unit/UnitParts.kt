// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package unit

typealias LayoutDir = androidx.compose.ui.unit.LayoutDirection
