// Compose foundation's arrangements under the renamed names the code uses (a row's and a column's).
package androidx.compose.foundation.layout

typealias b_2 = Arrangement.Horizontal

typealias c_2 = Arrangement.Vertical
