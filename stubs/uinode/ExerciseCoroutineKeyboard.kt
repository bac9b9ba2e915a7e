// Stand-in for Compose's renamed layout-node measure-pass delegate (its lookahead delegate, cached alignment lines,
// re-placement), reached only by app.common2.AppHelpers.getAlignmentLine.
package uinode

import androidx.compose.ui.layout.AlignmentLine

abstract class ExerciseCoroutineKeyboard {
    /** Set while the parent measures or re-places this node. */
    var _measuredByParent = false

    abstract fun get_lookaheadDelegate(): LookaheadDelegate?

    abstract fun alignmentLines(): AlignmentLines

    abstract fun placeAgain()

    /** The alignment lines already calculated, by line. */
    class AlignmentLines {
        private val lines = HashMap<AlignmentLine, Int?>()
        fun map(): MutableMap<AlignmentLine, Int?> = lines
    }

    /** The node's lookahead pass: the child's line positions and its packed position (x high, y low 32 bits). */
    abstract class LookaheadDelegate {
        var _placingBeforeLayout = false

        abstract fun getAlignmentLineOf(line: AlignmentLine): Int

        abstract fun position(): Long
    }
}
