/*
 * Routes a message error to its name field: the field gets the message, possibly null, and the
 * callback gets the field key with the message or "".
 */
package app.profile

import composition.MutableValue
import app.deeplink.AppError

class FieldValueCoroutine(
    val state: AppError.MessageError,
    val callback: (String, String) -> Unit,
    val firstName: MutableValue<String?>,
    val lastName: MutableValue<String?>,
) {
    suspend fun run() {
        val empty = ""
        if (state is AppError.MessageError.FirstNameError) {
            firstName.value = state.message
            callback.invoke("firstname", state.message ?: empty)
        } else if (state is AppError.MessageError.LastNameError) {
            lastName.value = state.message
            callback.invoke("lastname", state.message ?: empty)
        }
    }
}
