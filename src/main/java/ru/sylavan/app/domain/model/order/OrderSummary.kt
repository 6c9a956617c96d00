/*
 * Order totals implementing SummaryInfo, adding quantity, a weight notification, bonus spend and
 * accrual, and current-order and service-charge prices, any of which may be null.
 */
package ru.sylavan.app.domain.model.order

data class OrderSummary(
        override val basketWeight: Double,
        val quantity: Double,
        override val quantityText: String,
        override val basketCost: Long?,
        override val deliveryPrice: Long?,
        override val discount: Long,
        override val total: Long,
        val weightNotification: String?,
        val bonusesConsume: Double?,
        val bonusesAccrual: Double?,
        val currentOrderPrice: Int?,
        val serviceChargePrice: Int?
) : SummaryInfo
