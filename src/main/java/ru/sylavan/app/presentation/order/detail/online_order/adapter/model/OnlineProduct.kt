/*
 * The sealed base for product rows in an online order. Subclasses supply every abstract field, and
 * productName joins nameCut and nameUncut with one space: "Milk" and "1 L" give "Milk 1 L". The
 * when in toggleFavorite covers ProductReplacement and RegularProduct with no else branch, so a
 * new subclass stops it compiling until it is handled.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.model

import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.order.detail.AvailabilityStatus
import ru.sylavan.app.presentation.order.detail.OrderDetailStatus

sealed class OnlineProduct : OnlineOrderItem, IsAdultSpecified {

    abstract val url: String?
    abstract val favoriteFlag: Boolean?
    abstract val nameCut: String?
    abstract val nameUncut: String?
    abstract val uuid: String
    abstract val eanCode: String?
    abstract val articleVendorCode: String?
    abstract val productId: String
    abstract val priceRepresentation: PriceRepresentation?
    abstract val status: OrderDetailStatus
    abstract val activeText: String?
    abstract val active: AvailabilityStatus
    abstract val productQuantity: String?
    abstract val productQuantityNumber: Double?
    abstract val productUom: String
    abstract val totalProductQuantity: String
    abstract val totalProductQuantityNumber: Double?
    abstract val basketFlag: Boolean
    abstract val pricePer: String
    abstract val pickupOnly: Boolean
    abstract val discountFlag: Boolean?
    abstract val specialPriceColor: SpecialColor?

    abstract val paymentAmountDiscount: Int?
    abstract val priceMax: Int?

    abstract val basketTotalPrice: Int?
    abstract val paymentAmount: Int?


    abstract val isNonReplaceable: Boolean?

    abstract override val isAdult: Boolean?

    val productName: String
        get() = nameCut + " " + nameUncut


    /**
     * Returns the same instance when favoriteFlag already equals newValue. Otherwise it returns a
     * copy with only that flag changed. A null flag never equals newValue, so null with true gives
     * a copy that holds true.
     */
    fun toggleFavorite(newValue: Boolean): OnlineProduct {

        return when (this) {

            is ProductReplacement -> {
                if (this.favoriteFlag == newValue) this
                else this.copy(favoriteFlag = newValue)
            }

            is RegularProduct -> {
                if (this.favoriteFlag == newValue) this
                else this.copy(favoriteFlag = newValue)
            }
        }
    }
}
