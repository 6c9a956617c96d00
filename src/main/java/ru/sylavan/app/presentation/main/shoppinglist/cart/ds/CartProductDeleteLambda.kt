/*
 * Handles deleting a cart product. It first sends delete analytics built from the item and its
 * tracking data, with the position and group index turned into strings, then asks the view model
 * to remove the item.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

internal class CartProductDeleteLambda(private val fragment: CartFragmentDS) : (LocalCartProductPickerModel, TrackProductCardData) -> Unit {
    override fun invoke(
        productUiModel: LocalCartProductPickerModel,
        trackProductCardData: TrackProductCardData
    ) {
        // A null nameOptionalAndRequired is tracked as an empty string.
        fragment.viewModel.trackProductDelete(
            trackProductCardData.isDeleteFromMenu,
            productUiModel.item.id,
            productUiModel.item.nameOptionalAndRequired.orEmpty(),
            trackProductCardData.cartPosition.toString(),
            trackProductCardData.groupName,
            trackProductCardData.groupIndex.toString(),
            fragment.screenId
        )
        fragment.viewModel.onItemDeleted(productUiModel.item)
    }
}
