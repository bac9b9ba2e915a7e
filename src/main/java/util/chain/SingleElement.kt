/*
 * A leaf of the chain. Folding it applies the function once to itself, combining wraps it with the
 * other operator in a CombinedChain, and all tests only itself.
 */
package util.chain

import app.net.BaseHolder
import functions.LambdaHolder

class SingleElement(
  function: (Any?) -> Unit,
  val block: LambdaHolder
) : BaseHolder(function, 1), ChainElement {
  override fun <T> fold(initial: T, function: (T, ChainElement) -> T): T = function(initial, this)
  override fun combine(other: ChainOperator): ChainOperator =
    CombinedChain(this, other)
  override fun all(predicate: (ChainElement) -> Boolean): Boolean =
    predicate(this)
}
