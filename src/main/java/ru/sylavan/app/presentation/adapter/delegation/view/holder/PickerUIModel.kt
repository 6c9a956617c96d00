/*
 * Holds the state a quantity picker row needs and derives from it the picker's behaviour. It
 * decides whether the add button is enabled, computes the quantity after one more tap, and formats
 * the quantity and its maximum for display. Implementers supply the stored values and the two
 * makeCopy overloads, which return an updated copy typed as M, or null. The default getters read
 * only quantity, quantityMax, basketStep and orderMinVolume. A quantityMax of null or 0.0 counts
 * as unrestricted in isHasRestrictions.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.extension.haveNonZeroFractionalPart
import ru.sylavan.app.extension.round
import ru.sylavan.app.presentation.base.list.paginator.ds.PagingItem
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

interface PickerUIModel: PagingItem {
    /**
     * Smallest quantity the first increase jumps to, as used by getNewIncreasedQuantity.
     */
    val orderMinVolume: Double
    val quantityMax: Double?
    val quantity: Double?
    val basketStep: Double
    val pickerState: PickerState
    val active: Boolean?
    val activeText: String?
    val addToCartButtonPrice: String?
    val unitBasketTextFormatted: String?

    val localProduct: LocalProduct?

    val isFavorite: Boolean

    val isAdultHolder: IsAdultSpecified

    override val id: String

    /**
     * The defaults take this model's current values, so a caller passes only the fields that
     * change.
     */
    fun <M : PickerUIModel> makeCopy(
        pickerState: PickerState = this.pickerState,
        quantity: Double? = this.quantity,
        isFavorite: Boolean = this.isFavorite
    ): M?

    fun <M : PickerUIModel> makeCopy(
        pickerState: PickerState = this.pickerState,
        quantity: Double? = this.quantity,
        promotions: List<PromotionEntity>,
        active: Boolean?,
        price: Int?,
        cost: Int?,
        unitPriceText: String?,
        priceRepresentation: PriceRepresentation?
    ): M?

    val isHasRestrictions: Boolean
        get() = quantityMax != 0.0 && quantityMax != null

    // A missing maximum is treated as 999, a maximum of zero as no limit; the room left is rounded
    // to 2 places so that, e.g., 1.0 - 0.9 still fits a 0.1 step.
    val isAddButtonEnable: Boolean
        get() = quantityMax == 0.0 || ((quantity ?: 0.0) < (quantityMax ?: 999.0) && ((quantityMax ?: 999.0) - (quantity ?: 0.0)).round(places = 2) >= basketStep)

    /**
     * The step is added to the current quantity (null counts as 0). A result under the minimum is
     * raised to it: with step 0.5 and minimum 2.0, an empty quantity gives 2.0, and 2.0 then gives
     * 2.5.
     */
    fun getNewIncreasedQuantity(): Double {
        val rawQuantity = ((quantity ?: 0.0) + basketStep).round(places = 2)
        if (rawQuantity < orderMinVolume) {
            return orderMinVolume.round(places = 2)
        }
        return rawQuantity
    }

    /**
     * A fractional quantity shows with a decimal comma, so 1.5 becomes "1,5"; a whole one drops
     * its fraction, so 3.0 becomes "3".
     */
    val userFriendlyQuantity: String
        get() {
            return if (quantity != null && quantity?.haveNonZeroFractionalPart() == true)
                quantity.toString().replace(".", ",")
            else quantity?.toInt().toString()
        }

    val userFriendlyQuantityMax: String
        get() {
            // Same formatting as userFriendlyQuantity, applied to the maximum; no maximum gives "".
            return if (quantityMax != null && quantityMax?.haveNonZeroFractionalPart() == true)
                quantityMax.toString().replace(".", ",")
            else quantityMax?.toInt()?.toString().orEmpty()
        }
}
