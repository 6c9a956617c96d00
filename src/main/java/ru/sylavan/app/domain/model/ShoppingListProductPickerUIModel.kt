/*
 * Screen model for a shopping-list entry in the quantity picker, wrapping the product and filling
 * the picker fields. Fields not passed in are computed from the product's local product at
 * construction, while localProduct is read again on every access.
 */
package ru.sylavan.app.domain.model

import java.time.OffsetDateTime

import ru.sylavan.app.data.model.response.WId
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

/**
 * Most picker fields default from shortProduct.getLocalProduct() when not passed.
 */
data class ShoppingListProductPickerUIModel(
    val shortProduct: ShortProduct,
    var isDone: Boolean = false,
    val statusChangedDateTime: OffsetDateTime,
    override val id: String,
    override val quantity: Double? = 1.0,
    override val isAdultHolder: IsAdultSpecified = shortProduct.getLocalProduct(),
    override val pickerState: PickerState = PickerState.ONLY_PICKER,
    override val quantityMax: Double? = shortProduct.getLocalProduct().maxQuantity,
    override val orderMinVolume: Double = shortProduct.getLocalProduct().orderMinVolume,
    override val basketStep: Double = shortProduct.getLocalProduct().basketStep ?: 1.0,
    override val unitBasketTextFormatted: String = shortProduct.getLocalProduct().unitPriceText ?: "",
    override val active: Boolean? = shortProduct.getLocalProduct().availability,
    override val activeText: String? = shortProduct.getLocalProduct().activeText,
    override val addToCartButtonPrice: String = ""
) : WId,
    PickerUIModel {

    /**
     * Shopping-list entries are never shown as favorites.
     */
    override val isFavorite: Boolean
        get() = false

    override val localProduct: LocalProduct
        get() = shortProduct.getLocalProduct()

    /**
     * All arguments except newQuantity are ignored, so the copy keeps the current picker state,
     * prices and other fields.
     */
    override fun <M : PickerUIModel> makeCopy(
        newPickerState: PickerState,
        newQuantity: Double?,
        promotions: List<PromotionEntity>,
        active: Boolean?,
        price: Int?,
        cost: Int?,
        unitPriceText: String?,
        priceRepresentation: PriceRepresentation?
    ): M? {
        return copy(quantity = newQuantity) as M
    }

    /**
     * Only the quantity changes here too; isFavoriteNew has no effect because isFavorite is always
     * false.
     */
    override fun <M : PickerUIModel> makeCopy(
        newPickerState: PickerState,
        newQuantity: Double?,
        isFavoriteNew: Boolean
    ): M {
        return copy(quantity = newQuantity) as M
    }


    /**
     * Equality looks only at product, quantity and picker state, so entries with different ids or
     * done flags can be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingListProductPickerUIModel) return false
        if (shortProduct != other.shortProduct) return false
        if (quantity != other.quantity) return false
        if (pickerState != other.pickerState) return false

        return true
    }

    /**
     * The hash uses product and picker state, a subset of the fields in equals, so equal models
     * always hash alike; quantity is left out.
     */
    override fun hashCode(): Int {
        var result = shortProduct.hashCode()
        result = 31 * result + pickerState.hashCode()
        return result
    }

}
