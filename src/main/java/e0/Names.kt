package e0

import androidx.compose.runtime.p_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Compose ui's Modifier under the name the code uses. */
typealias l_2 = Modifier

/** Horizontal and vertical alignments under the names the code uses. */
typealias b_2 = Alignment.Horizontal
typealias c_2 = Alignment.Vertical

/** The empty modifier (Modifier's companion). */
object i_2 {
    @JvmField
    val a: Modifier = Modifier
}

object m {
    /** [modifier] with its composed parts resolved in [composer]. */
    @JvmStatic
    fun d(composer: p_2, modifier: Modifier): Modifier = composer.composer.materialize(modifier)
}

/** Alignments under the names the code uses: [e] centres in both axes, [x] horizontally, [v] vertically. */
object a_2 {
    @JvmField
    val e: Alignment = Alignment.Center

    @JvmField
    val x: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val v: Alignment.Vertical = Alignment.CenterVertically
}
