/*
 * Routes paginator side effects to the list view model, passing on either the page to load or the
 * whole error event; every other kind is ignored.
 */
package app.tallario.di

import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS
import ru.sylavan.app.presentation.main.catalog.productlist.tallario.list.TallaRioListViewModelDS

internal class TallaRioSideEffectHandler(
    private val viewModel: TallaRioListViewModelDS,
) : (PaginatorContractDS.SideEffect) -> Unit {

    override fun invoke(sideEffect: PaginatorContractDS.SideEffect) {
        // ErrorEvent is matched with a star projection, so events of any payload type reach the
        // same handler.
        when (sideEffect) {
            is PaginatorContractDS.SideEffect.LoadPage -> viewModel.handleLoadPage(sideEffect.currentPage)
            is PaginatorContractDS.SideEffect.ErrorEvent<*> -> viewModel.defaultErrorEventHandler.invoke(sideEffect)
            else -> { /* do nothing */
            }
        }
    }
}
