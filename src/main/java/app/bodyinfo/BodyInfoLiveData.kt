package app.bodyinfo

import androidx.lifecycle.MutableLiveData

/**
 * The body screens' state holders: a MutableLiveData under the names their callers use (update and
 * j set the value on the main thread, k posts it from any thread, d reads it).
 */
class BodyInfoLiveData<T> : MutableLiveData<T>() {
    fun update(value: T) = setValue(value)
    fun j(value: T) = setValue(value)
    fun k(value: T) = postValue(value)
    fun d(): T? = value
}
