/*
 * Models one ordinary product row in an online order's detail list. The row is built from the
 * order response by toRegularProduct.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.model

import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor
import ru.sylavan.app.presentation.order.detail.AvailabilityStatus
import ru.sylavan.app.presentation.order.detail.OrderDetailStatus
import ru.sylavan.app.presentation.search.adapter.AsyncListItem

/**
 * Each property overrides an OnlineProduct member. The var ones, such as favoriteFlag, active,
 * basketFlag, the price fields and status, can change after the row is built. isNonReplaceable
 * defaults to false only when it is omitted, so an explicit null stays null.
 */
data class RegularProduct(
    override val productId: String,
    override val uuid: String,
    override val eanCode: String?,
    override val articleVendorCode: String?,
    override val url: String?,
    override val nameCut: String?,
    override val nameUncut: String?,
    override val productQuantity: String?,
    override val productQuantityNumber: Double?,
    override val paymentAmount: Int?,
    override val paymentAmountDiscount: Int?,
    override val discountFlag: Boolean?,
    override var favoriteFlag: Boolean?,
    override var active: AvailabilityStatus,
    override var pickupOnly: Boolean,
    override var basketFlag: Boolean,
    override var activeText: String?,
    override var pricePer: String,
    override var priceMax: Int?,
    override var status: OrderDetailStatus,
    override var totalProductQuantity: String,
    override var totalProductQuantityNumber: Double?,
    override var basketTotalPrice: Int?,
    override val isAdult: Boolean?,
    override val specialPriceColor: SpecialColor?,
    override val priceRepresentation: PriceRepresentation?,
    override val isNonReplaceable: Boolean? = false,
    override val productUom: String
) : OnlineProduct() {

    /**
     * Two rows are the same item only when both are RegularProduct and both productId and uuid
     * match. The same productId under another uuid counts as a different item.
     */
    override fun isSame(other: AsyncListItem): Boolean {
        if (other !is RegularProduct) return false
        return this.productId == other.productId && this.uuid == other.uuid
    }

    /**
     * The data-class equals compares every constructor property, including the mutable ones, and
     * is false for any other item type.
     */
    override fun isContentSame(other: AsyncListItem): Boolean {
        return this == other
    }
}
