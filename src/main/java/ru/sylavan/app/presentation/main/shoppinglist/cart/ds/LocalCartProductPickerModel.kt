/*
 * Adapts a LocalProduct to the PickerUIModel contract used by the quantity picker. Nearly every
 * picker property reads through to the wrapped product, so the model keeps no separate product
 * data. setQuantity changes the shared product in place, while both makeCopy overloads wrap a
 * copied product and a new picker state in a fresh model.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.data.model.response.WId
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

class LocalCartProductPickerModel(
    val item: LocalProduct,
    override val pickerState: PickerState
) : WId, PickerUIModel {

    override val active: Boolean? get() = item.availability
    override val activeText: String? get() = item.activeText
    override val addToCartButtonPrice: String get() = "TODO"
    /**
     * A product with no basket step steps by 1.0.
     */
    override val basketStep: Double get() = item.basketStep ?: 1.0
    override val id: String get() = item.id
    override val localProduct: LocalProduct get() = item
    override val orderMinVolume: Double get() = item.orderMinVolume
    override val quantity: Double get() = item.quantity
    override val quantityMax: Double? get() = item.maxQuantity
    /**
     * Null unit price text is shown as empty.
     */
    override val unitBasketTextFormatted: String get() = item.unitPriceText ?: ""
    override val isFavorite: Boolean get() = item.isFavorite
    override val isAdultHolder: IsAdultSpecified get() = item
    /**
     * Mixes both hashes, matching equals comparing both fields, so equal models always hash
     * equally.
     */
    override fun hashCode() = item.hashCode() * 31 + pickerState.hashCode()
    override fun equals(other: Any?) =
        this === other || other is LocalCartProductPickerModel &&
                item == other.item && pickerState == other.pickerState

    /**
     * Mutates the wrapped product itself, so every holder of the same LocalProduct sees it; null
     * is stored as 0.0.
     */
    fun setQuantity(quantityNew: Double?) {
        item.quantity = quantityNew ?: 0.0
    }

    /**
     * Keeps every other product field; isFavoriteNew is applied to the copy.
     */
    override fun <M : PickerUIModel> makeCopy(
        newPickerState: PickerState,
        newQuantity: Double?,
        isFavoriteNew: Boolean
    ): M {
        // A null newQuantity is stored as 0.0 in the copied product.
        val pickerModelNew = LocalCartProductPickerModel(
            item = item.copy(quantity = newQuantity ?: 0.0, isFavorite = isFavoriteNew),
            pickerState = newPickerState
        )
        return pickerModelNew as M
    }

    /**
     * Applies refreshed pricing and availability to a copy: null active becomes false, and price
     * and cost widen from Int to Double, so price 150 gives orderPrice 150.0. isFavorite is kept
     * from the current product.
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
        val pickerModelNew = LocalCartProductPickerModel(
            item = item.copy(
                orderPrice = price?.toDouble(),
                availability = active ?: false,
                unitPriceText = unitPriceText,
                quantity = newQuantity ?: 0.0,
                cost = cost?.toDouble(),
                promotions = promotions
            ),
            pickerState = newPickerState
        )
        return pickerModelNew as M
    }
}
