/*
 * Forwards the add-to-cart button's callbacks to the product view model. Each cart change carries
 * the search hint and applied filter data from the fragment's navigation arguments, so it can be
 * linked to how the user reached this product.
 */
package ru.sylavan.app.presentation.product.root

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.custom.view.AddToCartButton

class ProductFragmentAddToCartListener (
    private val fragment: ProductFragment
)
    : AddToCartButton.AddToCartButtonListener
{
    override fun productLimitEventListener() {
        // Sends the same event as ProductFragmentAction code 2.
        fragment.productViewModel.trackBaseProductEvent("order_product_limit")
    }

    override fun onItemDeleted(
        localProduct: LocalProduct,
        oldProductQuantity: Double?,
        changeVariant: ChangeQuantityVariant
    ) {
        // The view model takes changeVariant before oldProductQuantity here, but after it in
        // onQuantityEdited. Keep each order when changing either call.
        fragment.productViewModel.onItemDeleted(
            localProduct,
            changeVariant,
            oldProductQuantity,
            fragment.productFragmentArgs.productParameters.searchHintData,
            fragment.productFragmentArgs.productParameters.appliedFilterData
        )
    }

    override fun onQuantityEdited(
        localProduct: LocalProduct,
        isIncrease: Boolean,
        oldProductQuantity: Double?,
        changeVariant: ChangeQuantityVariant
    ) {
        // The quantity arrives already changed; isIncrease and oldProductQuantity describe the
        // direction and the previous amount.
        fragment.productViewModel.onQuantityEdited(
            localProduct,
            isIncrease,
            oldProductQuantity,
            changeVariant,
            fragment.productFragmentArgs.productParameters.searchHintData,
            fragment.productFragmentArgs.productParameters.appliedFilterData
        )
    }

}
