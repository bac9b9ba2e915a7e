package callbacks

import androidx.lifecycle.MutableLiveData

/** Holds a value posted from any thread until the main thread hands it to its LiveData (hub a_2, kind 9). */
class LiveDataObserver(private val liveData: MutableLiveData<Any?>) {
    @Volatile
    var pending: Any? = null

    companion object {
        @JvmStatic
        fun dispatch(observer: LiveDataObserver) {
            observer.liveData.value = observer.pending
        }
    }
}
