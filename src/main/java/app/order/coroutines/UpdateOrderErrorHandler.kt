/*
 * Error callback for order updates that turns a throwable into a snackbar message and returns true
 * only when a message was produced.
 */
package app.order.coroutines

import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.presentation.order.UpdateOrderFlowViewModel
import ru.sylavan.app.presentation.order.getOrThrowErrorMessageForOrderUpdate

class UpdateOrderErrorHandler(
    private val model: UpdateOrderFlowViewModel
) : (Throwable) -> Boolean {

    override fun invoke(t: Throwable): Boolean {
        // If extracting the message throws, ComposeErrorHandler handles that exception instead.
        val message = try {
            t.getOrThrowErrorMessageForOrderUpdate(model.resourceProvider)
        } catch (e: Exception) {
            ComposeErrorHandler().handleError(e)
        }
        message?.let { model.showSnackBarError(it) }
        return message != null
    }
}
