/*
 * Copies a message error onto one field's error state: a TimeoutError goes to the name error, a
 * NetworkError to the email error, and any other value changes nothing.
 */
package app.auth.quickregistration

import androidx.compose.runtime.MutableState
import app.deeplink.AppError

fun QuickRegistrationEffect(event: AppError.MessageError?, nameError: MutableState<String?>, emailError: MutableState<String?>) {
    if (event is AppError.MessageError.TimeoutError) {
        nameError.value = event.message
    } else if (event is AppError.MessageError.NetworkError) {
        emailError.value = event.message
    }
}
