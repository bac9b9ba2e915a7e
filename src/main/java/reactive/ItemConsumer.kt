package reactive

/** Takes each item a stream emits: RxJava's Consumer. */
typealias ItemConsumer = io.reactivex.functions.Consumer<Any?>
