/*
 * Read-only summary contract; deliveryPrice and basketCost may be null for implementers.
 */
package ru.sylavan.app.domain.model.order

interface SummaryInfo{
    val basketWeight: Double
    val quantityText: String
    val deliveryPrice: Long?
    val basketCost: Long?
    val discount: Long
    val total: Long
}
