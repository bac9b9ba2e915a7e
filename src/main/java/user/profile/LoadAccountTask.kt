/*
 * Fetches the account from the view model's AccountService on the IO dispatcher and then, back on
 * the caller's context, posts ProfileToastAltEvent for an empty result or ProfileErrorEvent with
 * the error for a failure; any other result posts nothing.
 */
package user.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.profile.load.LoadEmpty
import user.profile.load.LoadFailure
import events.ProfileErrorEvent
import events.ProfileToastAltEvent

class LoadAccountTask(private val viewModel: AccountViewModel) {

    suspend fun run() {
        val repo = viewModel.myAccountRepository
        when (val result = withContext(Dispatchers.IO) { repo.fetchAccount() }) {
            is LoadEmpty -> {
                viewModel.eventLiveData.value = ProfileToastAltEvent
            }
            is LoadFailure -> {
                viewModel.eventLiveData.value = ProfileErrorEvent(result.error)
            }
        }
    }

}
