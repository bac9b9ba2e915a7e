// Stand-in for Compose text names under the renamed package the merged utils import.
package text

typealias TextStyle = androidx.compose.ui.text.TextStyle
