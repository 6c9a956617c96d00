/*
 * Wraps a ProductEntity together with a PickerState so that a quantity picker can show and edit
 * the product. Almost every property reads straight through to item, and the quantity setter
 * writes back into that same item. Both makeCopy overloads build a new model around
 * item.makeCopy(...) with the new picker state, and cast the result to the caller's M.
 * addToCartButtonPrice divides the stored price by 100 and formats it with two decimals and a
 * comma separator.
 */
package ru.sylavan.app.presentation.scanner.model

import java.math.BigDecimal
import java.math.RoundingMode

import ru.sylavan.app.data.model.response.WId
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.data.model.response.secondlevel.makeCopy
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

open class ProductEntityPickerModel(
    open val item: ProductEntity,
    override val pickerState: PickerState
) : WId, PickerUIModel {
    /**
     * Only quantity, promotions, active, price, cost and unit price text go into item.makeCopy.
     * The new model pairs that item with newPickerState.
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
    ) = ProductEntityPickerModel(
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

    /**
     * isFavoriteNew is applied to the item copy, which the favorite state is read from.
     */
    override fun <M : PickerUIModel> makeCopy(
        newPickerState: PickerState,
        newQuantity: Double?,
        isFavoriteNew: Boolean
    ): M = ProductEntityPickerModel(item = item.makeCopy(quantityToChange = newQuantity, isFavoriteNew = isFavoriteNew), pickerState = newPickerState) as M

    /**
     * The item itself is handed out as the adult-flag holder.
     */
    override val isAdultHolder: IsAdultSpecified get() = this.item

    /**
     * A null favorite flag on the item counts as false.
     */
    override val isFavorite: Boolean get() = this.item.isFavorite ?: false

    override val id: String get() = item.id

    override val active: Boolean? get() = item.active

    override val activeText: String? get() = item.activeText

    override val basketStep: Double get() = item.basketStep

    override var quantity: Double?
        get() = item.quantity
        set(value) {
            // This writes into the shared item, so every holder of this same ProductEntity sees
            // the new quantity.
            item.quantity = value
        }

    override val quantityMax: Double? get() = item.quantityMax

    override val orderMinVolume: Double get() = item.orderMinVolume

    override val unitBasketTextFormatted: String? get() = item.unitBasketTextFormatted

    override val addToCartButtonPrice: String?
        get() {

            // A packageType containing "weight-by-piece" uses orderPrice, and any other
            // packageType uses price. A null packageType falls into the else branch.
            val price: Float? = if (item.packageType?.contains("weight-by-piece") == true) {
                item.orderPrice?.toFloat()
            } else {
                item.price?.toFloat()
            }
            // Going through Float's string gives a short decimal before scaling. For example,
            // price 1999 becomes 19.99F, then "19.99", then BigDecimal 19.99 at scale 2, and the
            // method returns "19,99".
            val value: BigDecimal? = price?.div(100.0F)?.toString()?.toBigDecimal()?.setScale(2, RoundingMode.HALF_UP)

            // With no price, value is null and the result is null.
            return value?.toString()?.replace('.', ',')
        }

    override val localProduct: LocalProduct? get() = item.localProduct
}
