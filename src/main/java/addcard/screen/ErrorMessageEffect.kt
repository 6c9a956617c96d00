package addcard.screen

import androidx.compose.runtime.MutableState
import app.deeplink.AppError

fun ErrorMessageEffect(
    state: AppError.MessageError?,
    codeError: MutableState<String?>,
    numberError: MutableState<String?>
) {
    // Input errors go to the code field and server errors to the number field; other errors are
    // ignored.
    if (state is AppError.MessageError.InvalidInputError) {
        codeError.value = state.message
    } else if (state is AppError.MessageError.ServerError) {
        numberError.value = state.message
    }
}
