/*
 * Maps a SummaryResponse to the domain Summary, copying fields one to one and filling in fixed
 * defaults for some optional values left null.
 */
@file:JvmName("SummaryResponseKt")

package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.domain.model.order.Summary

fun SummaryResponse.toDomainModel() = Summary(
    basketWeight = basketWeight,
    quantity = quantity,
    quantityText = quantityText,
    storeMinBasket = storeMinBasket ?: 1000.0,
    storeFreeDelivery = storeFreeDelivery ?: 5000.0,
    deliveryCost = deliveryCost,
    deliveryPrice = deliveryPrice,
    basketCost = basketCost,
    discount = discount,
    total = total,
    activeOrders = activeOrders,
    minOrderPrice = minOrderPrice ?: 1000.0,
    allowCheckoutSum = allowCheckoutSum ?: 0L,
    basketPrice = basketPrice,
    allowSaveSum = allowSaveSum ?: 0L,
    weightNotification = weightNotification,
    bonusesConsume = bonusesConsume,
    bonusesAccrual = bonusesAccrual,
    currentOrderPrice = currentOrderPrice,
    serviceChargePrice = serviceChargePrice
)
