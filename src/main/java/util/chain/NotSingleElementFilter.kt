/*
 * Predicate for all(): it returns true only for non-SingleElement elements, so all(this) holds
 * just when a chain contains no SingleElement.
 */
package util.chain

object NotSingleElementFilter : (ChainElement) -> Boolean {
  override fun invoke(element: ChainElement) = element !is SingleElement
}
