/*
 * Builds analytics data for a tap on a cart product and hands it to the item click callback.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.domain.model.CartGroupUIModel

class CartItemPositionCallback(
    val groups: ArrayList<CartGroupUIModel>,
    val onItemClick: (LocalCartProductPickerModel, TrackProductCardData) -> Unit,
    val groupIndex: Int,
    val group: CartGroupUIModel,
    val fragment: CartFragmentDS
) : (LocalCartProductPickerModel, Boolean) -> Unit {
    override fun invoke(model: LocalCartProductPickerModel, isFavorite: Boolean) {
        // The position is 1-based across all groups, flattened in order. For groups [[a,b],[c]],
        // tapping c gives index 2 and position 3. An id that is not found gives -1 + 1 = 0.
        val cartPosition = groups
            .flatMap { it.listProductsUIModel.map { model -> model.item } }
            .indexOfFirst { it.id == model.id }
            .plus(1)
        // Revealed items close before the click callback runs.
        fragment.closeAllRevealedItems()
        // groupIndex is shifted to 1-based, so the first group reports 1.
        val trackProductData = TrackProductCardData(
            cartPosition = cartPosition,
            groupName = group.name,
            groupIndex = groupIndex + 1,
            isDeleteFromMenu = isFavorite
        )
        onItemClick(model, trackProductData)
    }
}
