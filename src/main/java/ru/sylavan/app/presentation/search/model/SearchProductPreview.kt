/*
 * Adapts a ProductPreview into both a search list row and a quantity picker model, so one object
 * serves the list comparison and the picker. Most picker properties read straight from the
 * preview, with fixed values or defaults where the preview has none. Each makeCopy overload builds
 * a new row from a copied preview plus the given picker state, and the caller picks the result
 * type M through an unchecked cast.
 */
package ru.sylavan.app.presentation.search.model

import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.ProductPreview
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.search.adapter.AsyncListItem
import ru.sylavan.app.presentation.search.adapter.SearchListItem
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

data class SearchProductPreview(
    val productPreview: ProductPreview,
    override val pickerState: PickerState,
) : SearchListItem, PickerUIModel {

    override val id: String
        get() = productPreview.id
    override val active: Boolean?
        get() = true
    override val quantity: Double?
        get() = productPreview.quantity
    override val quantityMax: Double?
        get() = productPreview.quantityMax
    /**
     * A null basket step falls back to 1.0, as does a null minimum order volume below.
     */
    override val basketStep: Double
        get() = productPreview.basketStep ?: 1.0
    override val activeText: String?
        get() = null
    override val orderMinVolume: Double
        get() = productPreview.orderMinVolume ?: 1.0
    /**
     * Null text becomes empty and every dot is removed, e.g. "pcs." gives "pcs".
     */
    override val unitBasketTextFormatted: String
        get() = productPreview.unitBasketText.orEmpty().replace(".", "")
    override val localProduct: LocalProduct?
        get() = productPreview.localProduct
    override val isFavorite: Boolean
        get() = false
    override val addToCartButtonPrice: String
        get() = ""

    /**
     * Uses data class equality, so any change in the preview or the picker state counts as changed
     * content.
     */
    override fun isContentSame(other: AsyncListItem): Boolean {
        if (other !is SearchProductPreview) return false
        return this == other
    }

    /**
     * A row stays the same item while the product id matches, even when quantity or prices change.
     */
    override fun isSame(other: AsyncListItem): Boolean {
        if (other !is SearchProductPreview) return false
        return productPreview.id == other.productPreview.id
    }

    override fun <M : PickerUIModel> makeCopy(
        newPickerState: PickerState,
        newQuantity: Double?,
        isFavoriteNew: Boolean
    ): M = SearchProductPreview(
        productPreview.copy(quantity = newQuantity),
        newPickerState
    ) as M

    override val isAdultHolder: IsAdultSpecified
        get() = productPreview

    /**
     * price maps to tariffingPrice, cost to regularPrice and unitPriceText to tariffingUom; the
     * other preview fields keep their values.
     */
    override fun <M : PickerUIModel> makeCopy(
        pickerState: PickerState,
        quantity: Double?,
        promotions: List<PromotionEntity>,
        active: Boolean?,
        price: Int?,
        cost: Int?,
        unitPriceText: String?,
        priceRepresentation: PriceRepresentation?
    ): M? = SearchProductPreview(
        productPreview.copy(
            tariffingPrice = price,
            regularPrice = cost,
            tariffingUom = unitPriceText,
            quantity = quantity,
            promotions = promotions,
            priceRepresentation = priceRepresentation
        ),
        pickerState
    ) as M
}
