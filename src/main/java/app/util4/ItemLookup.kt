package app.util4

/** Gives the item at a position (ShareCallbackLambda kind 6 hands the index to it). */
fun interface ItemLookup {
    fun itemAt(index: Int): Any?
}
