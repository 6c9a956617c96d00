/*
 * Checkbox handler for one product that logs the toggle, then passes the product to the view
 * model's check-change handler.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

import ru.sylavan.app.data.model.response.NonReplaceableItemDomain

class ProductCheckToggleAction(private val bottomSheet: ReplaceablesManagementBottomSheetBS) :
    Function1<NonReplaceableItemDomain, Unit> {
    override fun invoke(product: NonReplaceableItemDomain) {
        // The logged value is the negated isNonReplaceable, with null read as false, so a null or
        // false item is logged as true.
        bottomSheet.viewModel.trackCheckbox(
            product.id,
            product.name,
            !(product.isNonReplaceable ?: false),
            bottomSheet.screenId
        )
        bottomSheet.viewModel.onCheckedChangeProductReview(product)
    }
}
