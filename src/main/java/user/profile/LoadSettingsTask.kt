/*
 * Fetches the settings from the view model's AccountService on the IO dispatcher and then, back on
 * the caller's context, posts ProfileToastEvent for an empty result or ProfileErrorEvent with the
 * error for a failure; any other result posts nothing.
 */
package user.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.profile.load.LoadEmpty
import user.profile.load.LoadFailure
import events.ProfileErrorEvent
import events.ProfileToastEvent

class LoadSettingsTask(private val viewModel: AccountViewModel) {

    suspend fun run() {
        val repo = viewModel.myAccountRepository
        when (val result = withContext(Dispatchers.IO) { repo.fetchSettings() }) {
            is LoadEmpty -> {
                viewModel.eventLiveData.value = ProfileToastEvent
            }
            is LoadFailure -> {
                viewModel.eventLiveData.value = ProfileErrorEvent(result.error)
            }
        }
    }

}
