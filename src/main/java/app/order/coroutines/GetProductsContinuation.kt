/*
 * Suspending helper that forwards to the view model's getProducts and returns its result.
 */
package app.order.coroutines

import ru.sylavan.app.presentation.order.UpdateOrderFlowViewModel

suspend fun getProductsContinuation(model: UpdateOrderFlowViewModel) =
    model.getProducts()
