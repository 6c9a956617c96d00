/*
 * Opens the product flow through the fragment's NavController for one product, passing its id and
 * this screen's id as the previous screen.
 */
package ru.sylavan.app.presentation.order.order_change_products

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.extension.java.util.toNullIfBlank

/**
 * Navigates to the product flow for the given product.
 */
class ProductFlowNavigationHandler(
    private val fragment: OrderUpdateProductsFragment
) : Function1<LocalProduct, Unit> {
    override fun invoke(product: LocalProduct) {
        // The name sent is name, unless toNullIfBlank yields null for it; then it is nameOptional,
        // or an empty string.
        fragment.appNavigator.navigateToProductFlow(
            navController = fragment.findNavController(),
            productId = product.id,
            productName = product.name.toNullIfBlank() ?: product.nameOptional.orEmpty(),
            previousScreen = fragment.screenId
        )
    }
}
