/*
 * Adds a scope to a Koin module and has a TallaRioScopeInstaller fill it using the fragment,
 * filter ids, sort options and reset flag; the view model only supplies the scope's name.
 */
package app.tallario.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import ru.sylavan.app.presentation.main.catalog.productlist.tallario.list.TallaRioListFragmentDS
import ru.sylavan.app.presentation.main.catalog.productlist.tallario.list.TallaRioListViewModelDS
import ru.sylavan.app.presentation.model.CatalogSortOptions

internal class TallaRioModuleInstaller(
    private val viewModel: TallaRioListViewModelDS,
    private val fragment: TallaRioListFragmentDS,
    private val filterIds: Set<String>,
    private val sortOptions: CatalogSortOptions?,
    private val resetFilters: Boolean,
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Because the scope is named after scopeId, only a scope created or looked up under that
        // same id receives these definitions.
        val qualifier = named(viewModel.scopeId)
        module.scope(
            qualifier,
            TallaRioScopeInstaller(
                fragment = fragment,
                filterIds = filterIds,
                sortOptions = sortOptions,
                resetFilters = resetFilters,
            ),
        )
    }
}
