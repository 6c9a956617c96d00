/*
 * Koin definition function that makes a ProductListBridge by asking the favorites fragment's view
 * model for a new filter bridge over the captured product ids and sort options.
 */
package ru.sylavan.app.presentation.main.favorites.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.model.CatalogSortOptions

internal class NewFilterBridgeFactory(
    private val fragment: FavoritesMainFragment,
    private val productIds: Set<String>,
    private val sortOptions: CatalogSortOptions,
) : Function2<Scope, ParametersHolder, ProductListBridge> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductListBridge {
        // The view model is read when Koin resolves the bridge, not when this factory is built.
        return fragment.viewModel.getNewFilterBridge(productIds, sortOptions)
    }
}
