/*
 * Pairs an LkContext with a nullable delivery price for the applied address.
 */
package ru.sylavan.app.presentation.peldalia

import ru.sylavan.app.domain.model.LkContext

class LkContextWithDeliveryPrice(
    val lkContex: LkContext,
    val deliveryPriceToAppliedAddress: Double?,
)
