package ru.sylavan.app.domain.order

import ru.sylavan.app.data.model.request.UpdateParametersRequest
import ru.sylavan.app.data.model.request.fromDomainModel
import ru.sylavan.app.data.model.response.CreateOrderResponse
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.PromoCodesResponse
import ru.sylavan.app.data.model.response.order.RecipientResponse
import ru.sylavan.app.data.model.response.order.UpdateParametersResponse
import ru.sylavan.app.data.model.response.order.UpdateProductsResponse
import ru.sylavan.app.data.model.response.order.toDomainModel
import ru.sylavan.app.domain.model.order.Checkout
import ru.sylavan.app.domain.model.order.Order
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.domain.model.order.PaymentMethods
import ru.sylavan.app.domain.model.order.Recipient
import ru.sylavan.app.domain.model.order.TimeSlots
import ru.sylavan.app.domain.repository.Api

/**
 * Интерактор для моделей заказа
 */
class OrderInteractor(
    private val api: Api
) {

    suspend fun getOrderTimeSlots(): TimeSlots = api.getOrderTimeSlots().toDomainModel()

    /**
     * The pair from api is destructured, and only the checkout response is converted.
     */
    suspend fun getCheckoutAndNotifications(): Pair<Checkout, List<NotificationModel>> =
        api.getCheckoutAndNotifications().let { (checkoutResponse, notifications) ->
            checkoutResponse.toDomainModel() to notifications
        }

    /**
     * Each recipient is mapped on its own, so an empty response gives an empty list.
     */
    suspend fun getOrderRecipients(): List<Recipient> =
        api.getOrderRecipients().map(RecipientResponse::toDomainModel)

    suspend fun getPaymentMethods(): PaymentMethods =
        api.getPaymentMethods().toDomainModel()

    suspend fun getOrderParametersAndNotifications(
        orderId: String, parameters: Parameters
    ): Pair<Parameters, List<NotificationModel>> {
        // This is the default conversion, the same as the promo-code calls use, unlike the update
        // call below.
        val request = parameters.fromDomainModel()
        return api.getOrderParametersAndNotifications(orderId, request)
            .let { (paramsResponse, notifications) ->
                paramsResponse.toDomainModel() to notifications
            }
    }

    /**
     * The data-layer CreateOrderResponse is returned as is, with no domain mapping.
     */
    suspend fun createOrderAndGetNotifications(): Pair<CreateOrderResponse, List<NotificationModel>> {
        return api.createOrderAndGetNotifications()
    }

    suspend fun updateOrderAndGetNotifications(
        order: Order, includeContextBrataVex: Boolean?
    ): Pair<Checkout?, List<NotificationModel>> {
        // includeContextBrataVex is nullable and is forwarded unchanged, so null is a third
        // state separate from false.
        val request = order.fromDomainModel(includeContextBrataVex)
        // The checkout response may be null; the safe call then yields a null Checkout while the
        // notifications are still returned.
        return api.updateOrderAndGetNotifications(request)
            .let { (checkoutResponse, notifications) ->
                checkoutResponse?.toDomainModel() to notifications
            }
    }

    /**
     * The available promo codes come back as the raw PromoCodesResponse, built from a
     * default-converted request.
     */
    suspend fun getOrderPromoCodes(orderId: String, parameters: Parameters): PromoCodesResponse {
        val request = parameters.fromDomainModel()
        return api.getAvailablePromoCodes(orderId, request)
    }

    /**
     * This sends the same default request as getOrderPromoCodes but returns an
     * UpdateParametersResponse without mapping.
     */
    suspend fun checkOrderPromoCodes(orderId: String, parameters: Parameters): UpdateParametersResponse {
        val request = parameters.fromDomainModel()
        return api.checkOrderPromoCodes(orderId, request)
    }

    suspend fun updateOrderParametersAndGetNotifications(
        orderId: String, parameters: Parameters
    ): Pair<UpdateParametersResponse, List<NotificationModel>> {
        // Only this call builds its request with isFromUpdate = true and sets
        // productSolution; the promo-code and parameter lookups convert the same Parameters with
        // the defaults. Keep the two flags here if the update request must carry them.
        val request = parameters.fromDomainModel(isFromUpdate = true)
        with(request) {
            productSolution = true
        }
        return api.updateOrderParametersAndGetNotifications(orderId, request)
    }

    /**
     * This takes an Int id, while the other calls take String ids; nothing is returned to the
     * caller.
     */
    suspend fun cancelOrder(orderId: Int) {
        api.cancelOrder(orderId)
    }

    /**
     * The caller builds the UpdateParametersRequest itself, so no flags are set here, unlike
     * updateOrderParametersAndGetNotifications.
     */
    suspend fun updateOrderProductsAndGetNotifications(
        orderId: String, request: UpdateParametersRequest
    ): Pair<UpdateProductsResponse, List<NotificationModel>> =
        api.updateOrderProductsAndGetNotifications(orderId, request)
}
