/*
 * Routes one message error into a single field's error state. The when block picks the target
 * field by the error's subtype and writes the event's message there.
 */
package app.feedback.contacts

import androidx.compose.runtime.MutableState
import app.deeplink.AppError

class ContactsErrorCollector(
    private val event: AppError.MessageError,
    private val nameError: MutableState<String?>,
    private val surnameError: MutableState<String?>,
    private val emailError: MutableState<String?>,
) {

    fun collect() {
        // Subtypes other than these three change nothing, and the other two fields keep whatever
        // error they already held.
        when (event) {
            is AppError.MessageError.TimeoutError -> {
                nameError.value = event.message
            }

            is AppError.MessageError.AuthError -> {
                surnameError.value = event.message
            }

            is AppError.MessageError.NetworkError -> {
                emailError.value = event.message
            }

            else -> Unit
        }
    }
}
