/*
 * Sends an order update while holding the view model's mutex, so overlapping calls run one at a
 * time. It shows the returned notifications, posts any non-empty brataVex diff and merges new
 * payment data into the product list. It then signals success and, if requested, loads
 * replacements.
 */
package app.order.coroutines

import kotlinx.coroutines.sync.withLock
import ru.sylavan.app.domain.model.order.Order
import ru.sylavan.app.presentation.base.viewmodel.showNotificationsWithResult
import ru.sylavan.app.presentation.order.OrderFlowViewModel

suspend fun updateOrderCoroutine(
    viewModel: OrderFlowViewModel,
    order: Order,
    withReplacements: Boolean
) {
    viewModel.mutex.withLock {
        val updateRes = viewModel.orderInteractor.updateOrderAndGetNotifications(
            order,
            viewModel.includeContextBrataVexLiveData.value
        )
        viewModel.showNotificationsWithResult(
            updateRes.second
        )
        updateRes.first?.brataVex?.let { diff ->
            if (diff.isNotEmpty()) {
                viewModel.appViewModel.brataVexData.postValue(diff)
            }
        }
        // Payment data is merged only when both the current product list and the update result are
        // non-null; otherwise the list stays as it is.
        viewModel.orderProductsLiveData.value?.let { products ->
            updateRes.first?.let {
                viewModel.orderProductsLiveData.postValue(
                    products.updateWithNewPaymentData(
                        it.summary,
                        it.bonusesConsume,
                    )
                )
            }
        }
        viewModel.orderUpdatedSuccessEvent.postValue(Unit)
        if (withReplacements) viewModel.getOrderReplacements()
    }
}
