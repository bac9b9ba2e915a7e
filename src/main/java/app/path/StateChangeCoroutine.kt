package app.path

import androidx.compose.runtime.MutableState

class StateChangeCoroutine(
    val key: Any?,
    val action: DoublePickerCallback,
    val state: MutableState<PickerAnimation>,
    val onSettled: MutableState<((Any?) -> Unit)?>
) {
    // Moves to the key unless it is already the current value, then reports the new value.
    suspend fun invokeSuspend(): Any {
        // An equal key skips both the animation and the settle callback.
        if (key == action.callbackState.value) {
            return Unit
        }
        DoublePickerCallback.animateTo(action, key, state.value)
        // Reports the value once the animation returns; nothing happens when no callback is set.
        onSettled.value?.invoke(action.currentValue())
        return Unit
    }
}
