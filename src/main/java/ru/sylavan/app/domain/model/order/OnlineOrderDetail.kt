/*
 * Bundles an online order's map, receipt, order data, parameters, product departments, promo,
 * replacement and buy sections, and derives status and buy method from the order data when built.
 * getRepeatOrderRequest walks grouped products, then modified products, turning each active item
 * into a cart request capped by available quantity. For an inactive modified product, its usable
 * replacements are used instead.
 */
package ru.sylavan.app.domain.model.order

import ru.sylavan.app.data.model.request.CartChangedItemRequest
import ru.sylavan.app.data.model.response.OnlineOrderProductDepartmentsResponse
import ru.sylavan.app.presentation.order.detail.OrderDetailBuyMethod
import ru.sylavan.app.presentation.order.detail.OrderDetailStatus

data class OnlineOrderDetail(
    val mapData: OnlineOrderMapData,
    val receiptButton: OnlineOrderReceiptButtonData,
    val orderData: OnlineOrderData,
    val orderParameters: OnlineOrderParameters,
    val productDepartments: OnlineOrderProductDepartmentsResponse,
    val promo: List<OnlineOrderPromoList>,
    val replacementsData: OnlineOrderReplacementsData,
    val buyData: OnlineOrderBuyData,
) {
    /**
     * Both are class-body properties computed once at construction, so equals, hashCode, copy and
     * componentN of the data class ignore them.
     */
    val status = OrderDetailStatus.getOrderDetailStatusByStatusCode(orderData.statusCode)
    val buyMethod = OrderDetailBuyMethod.getOrderDetailBuyMethodByCode(orderData.buyMethod)

    /**
     * Requests come out in traversal order, and an id met twice gives two entries.
     */
    fun getRepeatOrderRequest(): List<CartChangedItemRequest> {
        // Smaller of the available and ordered quantities; the ordered one when nothing is known as available
        fun Double?.getActualValue(
            another: Double?,
        ): Double? = if (this != null && another != null) {
            // A NaN available quantity drops the item even when an ordered quantity is known,
            // because only the available quantity is tested for NaN.
            if (this.isNaN()) {
                null
            } else if (another < this) {
                // Available 2.0 and ordered 5.0 give 2.0.
                another
            } else {
                // Available 6.0 and ordered 5.0 give 5.0, and equal values give that value.
                this
            }
        } else if (this == null && another != null) another else null

        val result = mutableListOf<CartChangedItemRequest>()

        // Replacements of grouped products are never looked at; only the product's own active flag
        // counts.
        productDepartments.groups.forEach { group ->
            group.productListResponse.forEach { product ->
                if (product.active == 1) {
                    val actualValue =
                        product.availableQuantity.getActualValue(product.totalProductQuantityNumber)
                    // Null means the ordered quantity is unknown or the available one is NaN, and
                    // then the item is skipped.
                    if (actualValue != null) {
                        result.add(
                            CartChangedItemRequest(
                                id = product.id,
                                quantity = actualValue,
                            )
                        )
                    }
                }
            }
        }

        // Active modified products are handled like grouped ones; inactive ones fall back to their
        // replacements.
        productDepartments.productsModified.forEach { product ->
            if (product.active == 1) {
                val actualValue =
                    product.availableQuantity.getActualValue(product.totalProductQuantityNumber)
                if (actualValue != null) {
                    result.add(
                        CartChangedItemRequest(
                            id = product.id,
                            quantity = actualValue,
                        )
                    )
                }
            } else {
                // A null replacements list adds nothing, and a null denialOfReceipt counts as not
                // refused, so only an explicit true excludes a replacement.
                product.replacements?.forEach { replacement ->
                    if (replacement.active == 1 && replacement.denialOfReceipt != true) {
                        val actualValue = replacement.availableQuantity
                            .getActualValue(replacement.totalProductQuantityNumber)
                        if (actualValue != null) {
                            result.add(
                                CartChangedItemRequest(
                                    id = replacement.id,
                                    quantity = actualValue,
                                )
                            )
                        }
                    }
                }
            }
        }

        // Empty when no item or replacement qualifies.
        return result
    }
}
