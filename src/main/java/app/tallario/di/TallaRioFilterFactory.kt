/*
 * Supplies a Koin definition that builds a ProductListBridge by asking the list fragment's view
 * model for a new filter bridge from the captured filter ids, sort options and reset flag.
 */
package app.tallario.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.catalog.productlist.tallario.list.TallaRioListFragmentDS
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.model.CatalogSortOptions

internal class TallaRioFilterFactory(
    private val fragment: TallaRioListFragmentDS,
    private val filterIds: Set<String>,
    private val sortOptions: CatalogSortOptions?,
    private val resetFilters: Boolean,
) : (Scope, ParametersHolder) -> ProductListBridge {

    /**
     * Both arguments are unused, so the result depends only on the four captured fields.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductListBridge {
        return fragment.viewModel.getNewFilterBridge(
            tagsIds = filterIds,
            sortOptions = sortOptions,
            isEmptyPrefilter = resetFilters,
        )
    }
}
