package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.model.ProductListParameters

/**
 * Sealed, so a when over these destinations must cover every subclass.
 */
sealed class SearchNavigation : CommonNavigation {

    data class ToProductList(
        val params: ProductListParameters,
    ) : SearchNavigation()

    /**
     * currentQuery carries the typed query along with the chosen product.
     */
    data class ToDetailedProduct(
        val productId: String,
        val productName: String,
        val currentQuery: String,
    ) : SearchNavigation()
}
