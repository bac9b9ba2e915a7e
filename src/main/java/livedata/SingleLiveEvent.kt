package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.lambdas.DispatchFunction
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events: each value set reaches one observer once, and is not replayed
 * to an observer that subscribes later. The check runs in DispatchFunction kind 13. The number
 * that some callers pass selects nothing here.
 */
open class SingleLiveEvent<T>() : MediatorLiveData<T>() {
    @JvmField
    val pending = AtomicBoolean(false)

    constructor(kind: Int) : this()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { DispatchFunction(13, this, observer).invoke(it) }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** observe, under the name some callers use. */
    fun e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

    /** getValue. */
    fun d(): T? = value

    /** setValue. */
    fun j(value: T?) = setValue(value)

    /** postValue. */
    fun k(value: T?) = postValue(value)

    /** postValue, under the name the freestyle exercise menu (SwitchDispatcher) sends by. */
    fun post(value: T?) = postValue(value)

    /** Sends value to the observers (the view models' name for setValue). */
    fun call(value: T?) = setValue(value)
}
