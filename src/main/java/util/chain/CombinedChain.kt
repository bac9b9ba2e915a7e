/*
 * Joins two ChainOperators into one that visits first, then second. Nested combines build a
 * left-leaning tree, which still folds elements in the order they were added.
 */
package util.chain

class CombinedChain(
  val first: ChainOperator,
  val second: ChainOperator
) : ChainOperator {
  override fun <T> fold(initial: T, function: (T, ChainElement) -> T): T =
    second.fold(first.fold(initial, function), function)
  override infix fun combine(other: ChainOperator): ChainOperator =
    CombinedChain(this, other)
  override infix fun all(predicate: (ChainElement) -> Boolean) =
    first.all(predicate) && second.all(predicate)
  override fun equals(other: Any?) =
    other is CombinedChain && first == other.first && second == other.second
  /**
   * Swapping first and second changes the hash, which matches equals because equals compares the
   * two by position.
   */
  override fun hashCode() = first.hashCode() + 31 * second.hashCode()
  /**
   * For two elements printing a and b, the fold gives "a, b" and the result is "[a, b]".
   */
  override fun toString() = "[${fold("", JoinWithComma)}]"
}
