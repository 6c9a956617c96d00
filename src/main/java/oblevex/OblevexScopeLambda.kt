/*
 * When applied to a Koin Module, declares a scope named after the view model's scopeId and fills
 * it through ScopedFilterLambda. The fragment, tags, sort options and layout mode pass unchanged
 * into NewFilterBridgeLambda.
 */
package oblevex

import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import ru.sylavan.app.presentation.main.catalog.productlist.oblevex.OblevexFragmentDS
import ru.sylavan.app.presentation.main.catalog.productlist.oblevex.OblevexViewModelDS
import ru.sylavan.app.presentation.model.CatalogSortOptions

class OblevexScopeLambda(
    private val receiver: OblevexViewModelDS,
    private val fragment: OblevexFragmentDS,
    private val tags: Set<String>,
    private val sortOptions: CatalogSortOptions?,
    private val productListLayoutMode: Boolean,
) : (Module) -> Unit {
  override fun invoke(module: Module) {
    // The qualifier comes from receiver.scopeId, so a scope created to resolve this bridge needs
    // that same name.
    val scopeQualifier: Qualifier = named(receiver.scopeId)
    module.scope(scopeQualifier, ScopedFilterLambda(fragment, tags, sortOptions, productListLayoutMode))
  }
}
