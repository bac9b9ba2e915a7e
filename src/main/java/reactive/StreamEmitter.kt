package reactive

/** The RxJava emitter a message stream pushes its items and errors into. */
typealias StreamEmitter = io.reactivex.FlowableEmitter<*>
