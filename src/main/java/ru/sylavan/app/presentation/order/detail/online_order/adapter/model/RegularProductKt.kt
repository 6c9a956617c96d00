/*
 * Converts one product entry of an online order response into a RegularProduct row. JvmName makes
 * the Java class that holds this top-level function RegularProductKt.
 */
@file:JvmName("RegularProductKt")

package ru.sylavan.app.presentation.order.detail.online_order.adapter.model

import ru.sylavan.app.data.model.response.OnlineOrderProductListResponse
import ru.sylavan.app.presentation.order.detail.OrderDetailStatus
import ru.sylavan.app.presentation.order.detail.toOnlineProductAvailabilityStatus

/**
 * The arguments are positional, so they must follow the constructor order. Swapping two of the
 * same type, such as nameCut and nameUncut, would still compile. The caller supplies uuid and
 * status, and only active is converted.
 */
fun OnlineOrderProductListResponse.toRegularProduct(
    uuid: String,
    status: OrderDetailStatus
): RegularProduct = RegularProduct(
    this.id,
    uuid,
    this.code,
    this.vendorCode,
    this.url,
    this.nameCut,
    this.nameUncut,
    this.productQuantity,
    this.productQuantityNumber,
    this.paymentAmount,
    this.paymentAmountDiscount,
    this.discountFlag,
    this.favoriteFlag,
    this.active.toOnlineProductAvailabilityStatus(),
    this.pickupOnly,
    this.basketFlag,
    this.activeText,
    this.pricePer,
    this.priceMax,
    status,
    this.totalProductQuantity,
    this.totalProductQuantityNumber,
    this.basketTotalPrice,
    this.isAdult,
    this.specialPriceColor,
    this.priceRepresentation,
    this.isNonReplaceable,
    this.productUom
)
