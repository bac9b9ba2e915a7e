// Stand-in for Compose ui's platform composition locals under the renamed package the merged utils import.
package platform

object CompositionLocals {
    @JvmField
    val LocalContext = androidx.compose.ui.platform.LocalContext
}
