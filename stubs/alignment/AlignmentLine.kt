// Renamed Compose name: the served layout AlignmentLine, as app.common2.AppHelpers.getAlignmentLine imports it.
package alignment

typealias AlignmentLine = androidx.compose.ui.layout.AlignmentLine
