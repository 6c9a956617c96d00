/*
 * Routes one optional message error to one of four text states, chosen by its subtype, and reports
 * the matching field key with the message to onFieldUpdated. The class is itself a suspending
 * function of a CoroutineScope, so it can run as a coroutine body, but it never uses the scope.
 */
package solmetec.review

import androidx.compose.runtime.MutableState
import app.deeplink.AppError
import kotlinx.coroutines.CoroutineScope

class ReviewEventCollector(
    private val event: AppError.MessageError?,
    private val onFieldUpdated: Function2<String, String, Unit>,
    private val firstName: MutableState<String?>,
    private val lastName: MutableState<String?>,
    private val email: MutableState<String?>,
    private val birthdate: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    /**
     * A null event, or a subtype not listed, falls to the else branch and changes neither the
     * states nor the callback.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val event = event
        when (event) {
            is AppError.MessageError.TimeoutError -> {
                firstName.value = event.message
                // A null message stays null in the state, while the callback gets an empty string
                // in its place; each branch follows this same pattern for its own key.
                onFieldUpdated("firstname", event.message ?: "")
            }
            is AppError.MessageError.AuthError -> {
                lastName.value = event.message
                onFieldUpdated("lastname", event.message ?: "")
            }
            is AppError.MessageError.NetworkError -> {
                email.value = event.message
                onFieldUpdated("email", event.message ?: "")
            }
            is AppError.MessageError.EmptyMessageError -> {
                birthdate.value = event.message
                onFieldUpdated("birthdate", event.message ?: "")
            }
            else -> Unit
        }
    }
}
