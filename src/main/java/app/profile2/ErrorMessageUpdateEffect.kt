/*
 * Reacts only to EmptyMessageError: it passes the message to onErrorMessage, with an empty string
 * for null, and stores it, possibly null, in the error state. Null and other states are ignored.
 */
package app.profile2

import androidx.compose.runtime.MutableState
import app.deeplink.AppError

suspend fun ErrorMessageUpdateEffect(
    state: AppError.MessageError? = null,
    onErrorMessage: (String) -> Unit,
    error: MutableState<String?>
) {
    when (state) {
        is AppError.MessageError.EmptyMessageError -> {
            onErrorMessage(state.message ?: "")
            error.value = state.message
        }
        else -> Unit
    }
}
