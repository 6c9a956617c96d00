/*
 * Converts a CartDataEntity into OrderProducts by mapping chips to domain models. When the entity
 * has no summary, it supplies a Summary with zero amounts. The first and last arguments are always
 * empty lists, so collection and brataVex are not carried over.
 */
@file:JvmName("CartDataEntityKt")

package ru.sylavan.app.presentation.model

import ru.sylavan.app.data.model.response.order.ChipsResponse
import ru.sylavan.app.data.model.response.order.toDomainModel
import ru.sylavan.app.domain.model.order.OrderProducts
import ru.sylavan.app.domain.model.order.Summary

/**
 * The fallback Summary is built only when summary is null, so its activeOrders expression always
 * gives false; quantityText is "0" and the optional fields are null.
 */
fun CartDataEntity.toOrderProducts(): OrderProducts =
    OrderProducts(
        emptyList(),
        chips.map(ChipsResponse::toDomainModel),
        summary?.toDomainModel() ?: Summary(
            basketWeight = 0.0,
            quantity = 0.0,
            quantityText = "0",
            storeMinBasket = 0.0,
            storeFreeDelivery = 0.0,
            deliveryCost = 0L,
            deliveryPrice = 0L,
            basketCost = 0L,
            discount = 0L,
            total = 0L,
            activeOrders = summary?.activeOrders ?: false,
            minOrderPrice = 0.0,
            allowCheckoutSum = 0L,
            basketPrice = 0L,
            allowSaveSum = 0L,
            weightNotification = null,
            bonusesConsume = null,
            bonusesAccrual = null,
            currentOrderPrice = null,
            serviceChargePrice = null,
        ),
        emptyList()
    )
