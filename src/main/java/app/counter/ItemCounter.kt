package app.counter

/** Told how many items changed after a wrapped click ran (ClickListenerDispatcher type 5). */
interface ItemCounter {
    fun onChanged(count: Int)
}
