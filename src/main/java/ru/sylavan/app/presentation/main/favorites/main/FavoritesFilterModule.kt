/*
 * Koin scope module for favorites filters, which registers a ProductListBridge built by
 * NewFilterBridgeFactory from the fragment, product ids and sort options.
 */
package ru.sylavan.app.presentation.main.favorites.main

import org.koin.dsl.ScopeDSL
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.model.CatalogSortOptions

internal class FavoritesFilterModule(
    private val fragment: FavoritesMainFragment,
    private val productIds: Set<String>,
    private val sortOptions: CatalogSortOptions,
) : Function1<ScopeDSL, Unit> {
    // Registers the product list bridge for the favorites filter scope
    override fun invoke(dsl: ScopeDSL) {
        // Because the definition is scoped, Koin runs the factory once per scope and reuses that
        // bridge on later lookups.
        dsl.scoped<ProductListBridge>(
            definition = NewFilterBridgeFactory(fragment, productIds, sortOptions)
        )
    }
}
