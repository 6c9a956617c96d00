/*
 * Handles a tap on a mini product card inside the product screen: logs the click against the
 * product card screen, then navigates to that product's own card.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.EcomScreen

class ProductCardClickHandler(
    private val fragment: ProductFragmentDS
) : Function1<ProductEntity, Unit> {
    override fun invoke(product: ProductEntity) {
        fragment.viewModel.trackClickProductMiniCard(
            product,
            EcomScreen.PRODUCT_CARD
        )
        // The title uses name, falls back to nameOptional, and becomes an empty string when both
        // are null.
        fragment.navigator.navigateFromProductToProduct(
            fragment.findNavController(),
            product.id,
            (product.name ?: product.nameOptional).orEmpty(),
            EcomScreen.PRODUCT_CARD
        )
    }
}
