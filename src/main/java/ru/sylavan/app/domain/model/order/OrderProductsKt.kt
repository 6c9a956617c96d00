/*
 * Returns a new OrderProducts with the given summary and keeps the receiver's other three fields.
 */
package ru.sylavan.app.domain.model.order

fun OrderProducts.updateWithNewSummary(summary: Summary): OrderProducts =
    OrderProducts(productGroupResponses, chips, summary, promoCodesApplied)
