/*
 * Represents one replacement product row in an online order's product list. The extension function
 * `toProductReplacement` builds it from a response item by copying the response fields, converting
 * the raw availability into an `AvailabilityStatus`, and taking `uuid`, `isFirst` and `status`
 * from the caller. In the list it is identified by `productId` plus `uuid`, and its content is
 * compared with data-class equality.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.model

import ru.sylavan.app.data.model.response.OnlineOrderProductListResponse
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor
import ru.sylavan.app.presentation.order.detail.AvailabilityStatus
import ru.sylavan.app.presentation.order.detail.OrderDetailStatus
import ru.sylavan.app.presentation.order.detail.toOnlineProductAvailabilityStatus
import ru.sylavan.app.presentation.search.adapter.AsyncListItem

/**
 * `isFirst` is the only property that is not an override of `OnlineProduct`.
 * `totalProductQuantityNumber` is the only var, so changing it after construction also changes
 * `equals` and `hashCode`, and therefore what `isContentSame` reports.
 */
data class ProductReplacement(
    val isFirst: Boolean,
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
    override val favoriteFlag: Boolean?,
    override val active: AvailabilityStatus,
    override val pickupOnly: Boolean,
    override val basketFlag: Boolean,
    override val activeText: String?,
    override val pricePer: String,
    override val priceMax: Int?,
    override val status: OrderDetailStatus,
    override val totalProductQuantity: String,
    override var totalProductQuantityNumber: Double?,
    override val basketTotalPrice: Int?,
    override val isAdult: Boolean?,
    override val specialPriceColor: SpecialColor?,
    override val priceRepresentation: PriceRepresentation?,
    override val isNonReplaceable: Boolean? = null,
    override val productUom: String
): OnlineProduct() {

    /**
     * An item of any other type is never the same row. Two replacements with productId "1" and
     * uuids "a" and "b" are treated as separate items, even though they share a product.
     */
    override fun isSame(other: AsyncListItem): Boolean {
        val otherReplacement = other as? ProductReplacement ?: return false
        return (productId == otherReplacement.productId) && (uuid == otherReplacement.uuid)
    }

    /**
     * This is data-class equality over every constructor property, so a difference only in
     * `isFirst` or `status` still counts as changed content.
     */
    override fun isContentSame(other: AsyncListItem): Boolean {
        return this == other
    }

}

/**
 * Renames `id` to `productId`, `code` to `eanCode` and `vendorCode` to `articleVendorCode`.
 * `isNonReplaceable` is always set to false here, whatever the response says, instead of the
 * default null.
 */
fun OnlineOrderProductListResponse.toProductReplacement(
    uuid: String,
    isFirst: Boolean,
    status: OrderDetailStatus
): ProductReplacement =
    ProductReplacement(
        productId = id,
        uuid = uuid,
        eanCode = code,
        articleVendorCode = vendorCode,
        url = url,
        nameCut = nameCut,
        nameUncut = nameUncut,
        productQuantity = productQuantity,
        productQuantityNumber = productQuantityNumber,
        paymentAmount = paymentAmount,
        paymentAmountDiscount = paymentAmountDiscount,
        discountFlag = discountFlag,
        favoriteFlag = favoriteFlag,
        active = active.toOnlineProductAvailabilityStatus(),
        pickupOnly = pickupOnly,
        basketFlag = basketFlag,
        activeText = activeText,
        pricePer = pricePer,
        priceMax = priceMax,
        status = status,
        isFirst = isFirst,
        totalProductQuantity = totalProductQuantity,
        totalProductQuantityNumber = totalProductQuantityNumber,
        basketTotalPrice = basketTotalPrice,
        isAdult = isAdult,
        specialPriceColor = specialPriceColor,
        priceRepresentation = priceRepresentation,
        isNonReplaceable = false,
        productUom = productUom
    )
