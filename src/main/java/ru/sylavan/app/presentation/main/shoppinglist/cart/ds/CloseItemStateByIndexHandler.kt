/*
 * Closes the state of one item in the group, looked up by its index in the group's product list.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.domain.model.CartGroupUIModel

class CloseItemStateByIndexHandler(
    val group: CartGroupUIModel,
    val fragment: CartFragmentDS
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The index must be valid for listProductsUIModel, otherwise the list lookup throws.
        fragment.viewModel.setCommonItemsStateClose(group.listProductsUIModel[index].item.id)
    }
}
