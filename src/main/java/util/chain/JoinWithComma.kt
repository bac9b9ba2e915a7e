/*
 * Fold step that puts ", " between element strings and nothing before the first one.
 */
package util.chain

object JoinWithComma : (String, ChainElement) -> String {
  override fun invoke(accum: String, other: ChainElement) = when {
    accum.isEmpty() -> other.toString()
    else -> "$accum, $other"
  }
}
