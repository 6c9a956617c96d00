/*
 * Order summary figures implementing SummaryInfo; it narrows basketCost to non-null Long, and only
 * minOrderPrice is reassignable after construction.
 */
package ru.sylavan.app.domain.model.order

/**
 * Amounts mix Long, Int and Double types, so combining them needs explicit Kotlin conversions.
 */
data class Summary(
    override val basketWeight: Double,
    val quantity: Double,
    override val quantityText: String,
    val storeMinBasket: Double,
    val storeFreeDelivery: Double,
    val deliveryCost: Long?,
    override val deliveryPrice: Long?,
    override  val basketCost: Long,
    override  val discount: Long,
    override val total: Long,
    val activeOrders: Boolean,
    var minOrderPrice: Double,
    val allowCheckoutSum: Long,
    val basketPrice: Long?,
    val allowSaveSum: Long,
    val weightNotification: String?,
    val bonusesConsume: Double?,
    val bonusesAccrual: Double?,
    val currentOrderPrice: Int?,
    val serviceChargePrice: Int?,
): SummaryInfo
