// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (emoji2 span creation).
package spans

/** Makes the span drawn for one emoji. */
open class SpanFactory
