package app.profile

import app.auth.ProfileViewModel
import app.auth.UpdateNameCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * The name editor's save (app.editor.SwitchDelegate type 2, launched in the view model's scope):
 * UpdateNameCoroutine writes the name, then the loading flag set before the launch is cleared.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SaveUserNameTask(nameUser: String, viewModel: ProfileViewModel, continuation: Any?): suspend CoroutineScope.() -> Any? = {
    UpdateNameCoroutine(nameUser, viewModel)()
    viewModel.uiState.value = viewModel.uiState.value?.copy(isLoading = false)
}
