/*
 * Pairs a scanned ProductEntity with a PickerState for the quantity picker, as a data class whose
 * equality and copy cover item and pickerState. Its properties delegate to item, and setting
 * quantity writes into item in place. The makeCopy overloads return a fresh
 * ScannedEntityPickerModel around item.makeCopy(...) with the new picker state, cast to M. Unlike
 * the product picker model, it gives an empty button price.
 */
package ru.sylavan.app.presentation.scanner.model

import ru.sylavan.app.data.model.response.WId
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.data.model.response.secondlevel.makeCopy
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

/**
 * The generated equals and hashCode depend on item's own equality, because item is a constructor
 * property.
 */
data class ScannedEntityPickerModel(
    val item: ProductEntity,
    override val pickerState: PickerState
) : WId, PickerUIModel {

    override val isAdultHolder: IsAdultSpecified get() = this.item

    /**
     * A null favorite flag counts as not favorite.
     */
    override val isFavorite: Boolean get() = this.item.isFavorite ?: false

    /**
     * Only quantity, favorite and picker state change.
     */
    override fun <M : PickerUIModel> makeCopy(
        newPickerState: PickerState,
        newQuantity: Double?,
        isFavoriteNew: Boolean
    ): M = ScannedEntityPickerModel(item = item.makeCopy(quantityToChange = newQuantity, isFavoriteNew = isFavoriteNew), pickerState = newPickerState) as M

    /**
     * priceRepresentation goes to neither item.makeCopy nor the new model, so only the listed item
     * fields change.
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
    ) = ScannedEntityPickerModel(
        item = item.makeCopy(
            quantityToChange = newQuantity,
            promotionsToChange = promotions,
            activeToChange = active,
            priceToChange = price,
            costToChange = cost,
            unitPriceTextToChange = unitPriceText
        ),
        pickerState = newPickerState
    ) as M

    override val id: String get() = item.id

    override val active: Boolean? get() = item.active

    override val activeText: String? get() = item.activeText

    override val basketStep: Double get() = item.basketStep

    override var quantity: Double?
        get() = item.quantity
        set(value) {
            // The setter writes into the shared item, so other models that hold it see the change.
            item.quantity = value
        }

    override val quantityMax: Double? get() = item.quantityMax

    override val orderMinVolume: Double get() = item.orderMinVolume

    override val unitBasketTextFormatted: String? get() = item.unitBasketTextFormatted

    /**
     * This is always an empty string and never null, so the price text is blank rather than
     * absent.
     */
    override val addToCartButtonPrice: String? get() = ""

    override val localProduct: LocalProduct? get() = item.localProduct
}
