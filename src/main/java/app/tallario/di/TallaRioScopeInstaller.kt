/*
 * Fills a Koin scope with one definition: a ProductListBridge built by TallaRioFilterFactory from
 * the fragment, filter ids, sort options and reset flag given at construction.
 */
package app.tallario.di

import org.koin.dsl.ScopeDSL
import ru.sylavan.app.presentation.main.catalog.productlist.tallario.list.TallaRioListFragmentDS
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.model.CatalogSortOptions

internal class TallaRioScopeInstaller(
    private val fragment: TallaRioListFragmentDS,
    private val filterIds: Set<String>,
    private val sortOptions: CatalogSortOptions?,
    private val resetFilters: Boolean,
) : (ScopeDSL) -> Unit {

    /**
     * Since the definition is scoped, the bridge is created once per scope instance and reused on
     * later lookups within that scope.
     */
    override fun invoke(scope: ScopeDSL) {
        // Registers the filter bridge as a scoped definition.
        scope.scoped<ProductListBridge>(
            definition = TallaRioFilterFactory(
                fragment = fragment,
                filterIds = filterIds,
                sortOptions = sortOptions,
                resetFilters = resetFilters,
            ),
        )
    }
}
