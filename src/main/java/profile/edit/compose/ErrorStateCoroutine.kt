/*
 * Routes a field error to the Compose error state of the field it names, setting that state to the
 * error's message.
 */
package profile.edit.compose

import androidx.compose.runtime.MutableState
import app.deeplink.AppError

private suspend fun errorStateCoroutine(
    error: AppError.FieldError?,
    lastNameErrorState: MutableState<String?>,
    firstNameErrorState: MutableState<String?>,
    birthDayErrorState: MutableState<String?>,
    emailErrorState: MutableState<String?>
) {
    // A null error or any other error kind changes no state, so existing messages are kept.
    when (error) {
        is AppError.FieldError.LastName -> lastNameErrorState.value = error.message
        is AppError.FieldError.FirstName -> firstNameErrorState.value = error.message
        is AppError.FieldError.BirthDate -> birthDayErrorState.value = error.message
        is AppError.FieldError.Email -> emailErrorState.value = error.message
        else -> Unit
    }
}
