package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.domain.model.order.PaymentMethods

/**
 * The unnamed false is passed positionally between paymentProvider and paymentSystemId, so
 * inserting or reordering constructor parameters of PaymentMethod silently changes which field
 * receives it.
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
 * A null availableMethods stays null rather than becoming an empty list, so callers must tell
 * "absent" from "no methods".
 */
fun PaymentMethodsResponse.toDomainModel() = PaymentMethods(
    notification = notification,
    availableMethods = availableMethods?.map { it.toDomainModel() },
    sberId = sberId,
    sberPayId = sberPayId,
    sberPayBtnTitle = sberPayBtnTitle,
)
