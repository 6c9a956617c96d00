/*
 * Serves as a Koin definition that builds a ProductListBridge from the fragment's view model,
 * using the tags, sort options and layout mode captured at construction.
 */
package oblevex

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.catalog.productlist.oblevex.OblevexFragmentDS
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.model.CatalogSortOptions

class NewFilterBridgeLambda(
    private val receiver: OblevexFragmentDS,
    private val tags: Set<String>,
    private val sortOptions: CatalogSortOptions?,
    private val productListLayoutMode: Boolean,
) : (Scope, ParametersHolder) -> ProductListBridge {
  /**
   * Each invocation calls getNewFilterBridge again, so sharing depends on how the definition is
   * registered; ScopedFilterLambda registers it as scoped, so one bridge is kept per scope
   * instance.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ProductListBridge =
      receiver.viewModel.getNewFilterBridge(tags, sortOptions, productListLayoutMode)
}
