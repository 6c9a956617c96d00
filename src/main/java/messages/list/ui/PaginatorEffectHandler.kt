/*
 * Routes paginator side effects to the message list view model. A page-load request starts loading
 * the requested page, and an error is converted by the view model's error handler and posted to
 * its error value.
 */
package messages.list.ui

import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS
import ru.sylavan.app.presentation.messages.list.ds.MessageListViewModelDS

class PaginatorEffectHandler(private val viewModel: MessageListViewModelDS) :
    (PaginatorContractDS.SideEffect) -> Unit {
    override fun invoke(effect: PaginatorContractDS.SideEffect): Unit {
        // Only the two effect kinds handled here trigger any work.
        when (effect) {
            is PaginatorContractDS.SideEffect.LoadPage -> viewModel.loadNewPage(effect.currentPage)
            is PaginatorContractDS.SideEffect.ErrorEvent<*> -> {
                viewModel.error.postValue(viewModel.errorHandler.handleError(effect.error))
            }
        }
    }
}
