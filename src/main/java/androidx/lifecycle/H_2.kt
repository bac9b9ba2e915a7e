package androidx.lifecycle

/** A MutableLiveData under the names the code uses: j posts a value, k sets it, d reads it. */
open class H_2<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    fun j(value: T?) = postValue(value)

    fun k(value: T?) = setValue(value)

    // One-shot events are sent under this name.
    fun send(value: T?) = setValue(value)

    fun d(): T? = getValue()

    fun e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
}
