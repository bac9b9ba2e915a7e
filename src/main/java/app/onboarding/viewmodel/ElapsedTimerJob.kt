package app.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class ElapsedTimerJob(private val vm: WorkoutViewModel) {

    suspend fun start(scope: CoroutineScope) {
        var time = 0
        // publish the elapsed time once per second until the limit is reached
        while (time < vm.timeLimitMs) {
            delay(1000)
            time += 1000
            (vm.elapsed.value as MutableLiveData<Int>).postValue(time)
        }
        // Ends the caller's job once the limit is reached; with timeLimitMs 5000 that follows five
        // posts, 1000 through 5000.
        scope.cancel(null)
    }
}
