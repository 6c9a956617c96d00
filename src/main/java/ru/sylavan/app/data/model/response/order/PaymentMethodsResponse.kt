/*
 * Defines the top-level payment-methods response and converts both response types into domain
 * models. The list entries are mapped one by one into PaymentMethod.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.domain.model.order.PaymentMethods

@JsonClass(generateAdapter = true)
data class PaymentMethodsResponse(
    @Json(name = "notification") val notification: String?,
    @Json(name = "available_methods") val availableMethods: List<PaymentMethodResponse>?,
    @Json(name = "sber_payment_system_id") val sberId: Int?,
    @Json(name = "sberpay_payment_system_id") val sberPayId: Int?,
    @Json(name = "sberpay_button_name") val sberPayBtnTitle: String?
)

/**
 * The unnamed false fills a domain constructor parameter that has no counterpart in the response,
 * so every mapped method gets false there.
 */
fun PaymentMethodResponse.toDomainModel() = PaymentMethod(
    paymentSystem = paymentSystem,
    name = name,
    applied = applied,
    disable = disable,
    linkId = linkId,
    cardNumberEnd = cardNumberEnd,
    paymentProvider = paymentProvider,
    false,
    paymentSystemId = paymentSystemId,
)

/**
 * A null availableMethods stays null rather than becoming an empty list. Otherwise each element is
 * converted with the single-method mapper above.
 */
fun PaymentMethodsResponse.toDomainModel() = PaymentMethods(
    notification = notification,
    availableMethods = availableMethods?.map { it.toDomainModel() },
    sberId = sberId,
    sberPayId = sberPayId,
    sberPayBntTitle = sberPayBtnTitle,
)
