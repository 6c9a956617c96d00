/*
 * Sends the view model's updated parameters as a product update for the current order, with
 * productSolution set to false, and shows the returned notifications. It then publishes any promo
 * codes and either asks for a conditions-diff dialog or reloads products.
 */
package app.order.coroutines

import ru.sylavan.app.data.model.request.fromDomainModel
import ru.sylavan.app.data.model.response.context.toDomainModel
import ru.sylavan.app.presentation.base.viewmodel.showNotificationsWithResult
import ru.sylavan.app.presentation.order.UpdateOrderFlowViewModel

suspend fun checkProductUpdateCoroutine(model: UpdateOrderFlowViewModel) {
    val orderId = model.changeOrderStorage.changeOrderId

    val result = model.orderInteractor.updateOrderProductsAndGetNotifications(
        orderId,
        model.updatedParameters.fromDomainModel().apply { productSolution = false }
    )

    val response = result.first
    model.showNotificationsWithResult(result.second)

    response.promoCodes?.let { model.promoCodesLiveData.postValue(it) }

    when {
        // A non-null conditionsDiff takes priority, so products are reloaded only when no diff
        // came back.
        response.conditionsDiff != null -> model.showConditionsDiffDialog.postValue(
            response.conditionsDiff.map { it.toDomainModel() }
        )

        else -> model.getProducts()
    }
}
