/*
 * Suspending helper that forwards to the view model's getParameters and returns its result.
 */
package app.order.coroutines

import ru.sylavan.app.presentation.order.UpdateOrderFlowViewModel

suspend fun getParametersContinuation(model: UpdateOrderFlowViewModel) =
    model.getParameters()
