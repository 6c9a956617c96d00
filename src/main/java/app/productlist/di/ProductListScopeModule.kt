/*
 * Koin setup that declares a scoped ProductListBridge under a scope named by the view model's
 * scopeId.
 */
package app.productlist.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListFragmentDS
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListViewModelDS
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.model.CatalogSortOptions

class ProductListScopeModule(
    private val viewModel: ProductListViewModelDS,
    private val fragment: ProductListFragmentDS,
    private val tags: Set<String>,
    private val sortOptions: CatalogSortOptions?,
    private val reload: Boolean
): (Module) -> Unit {
    override fun invoke(module: Module) {
        module.scope(named(viewModel.scopeId)) {
            // The factory runs when a scope instance first asks for the bridge, so the stored
            // tags, sort options and reload flag are read then; the bridge comes from
            // fragment.viewModel, and the viewModel field only names the scope.
            scoped<ProductListBridge> {
                fragment.viewModel.getNewFilterBridge(tags, sortOptions, reload)
            }
        }
    }
}
