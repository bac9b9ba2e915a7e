// Compose UI's LocalContext under the renamed name AppUtils reads.
package E0

object b0_2 {
    @JvmField
    val b = androidx.compose.ui.platform.LocalContext
}
