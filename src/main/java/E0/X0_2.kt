package E0

import androidx.compose.ui.platform.ViewCompositionStrategy

/** Compose UI's view composition strategies under the name the code uses: [a] disposes with the view tree's lifecycle. */
object X0_2 {
    @JvmField
    val a: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
