package oblevex

import org.koin.dsl.ScopeDSL
import ru.sylavan.app.presentation.main.catalog.productlist.oblevex.OblevexFragmentDS
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.model.CatalogSortOptions

class ScopedFilterLambda(
    private val receiver: OblevexFragmentDS,
    private val tags: Set<String>,
    private val sortOptions: CatalogSortOptions?,
    private val productListLayoutMode: Boolean,
) : (ScopeDSL) -> Unit {
  override fun invoke(scopeDsl: ScopeDSL) {
    val definition = NewFilterBridgeLambda(receiver, tags, sortOptions, productListLayoutMode)
    // Registers the filter bridge as a scoped definition; without it the scope opens empty and
    // any lookup of ProductListBridge in it fails.
    scopeDsl.scoped<ProductListBridge>(definition = definition)
  }
}
