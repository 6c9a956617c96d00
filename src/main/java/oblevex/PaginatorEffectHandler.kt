/*
 * Routes paginator side effects for OblevexViewModelDS: LoadPage goes to handleLoadPage,
 * AiReadyError errors go to the error LiveData only in some states, and all other error events go
 * to the default handler.
 */
package oblevex

import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS
import ru.sylavan.app.presentation.main.catalog.productlist.oblevex.OblevexViewModelDS

class PaginatorEffectHandler(
    private val receiver: OblevexViewModelDS,
) : (PaginatorContractDS.SideEffect) -> Unit {
  override fun invoke(effect: PaginatorContractDS.SideEffect) {
    // Side effects other than LoadPage and ErrorEvent reach the empty branch and are ignored.
    when (effect) {
      is PaginatorContractDS.SideEffect.LoadPage -> receiver.handleLoadPage(effect.currentPage)
      is PaginatorContractDS.SideEffect.ErrorEvent<*> -> if (effect.error is
          AppError.TrackingError.AiReadyError) {
        // AiReadyError is posted only for search results or when tagsData is empty; with tags set
        // and no search result it is dropped and never reaches the default handler.
        if (receiver.isViewSearchResult || receiver.tagsData.isEmpty()) {
          (receiver.error as MutableLiveData<Any?>).postValue(effect.error)
        }
      } else receiver.defaultErrorEventHandler.invoke(effect)
      else -> {}
    }
  }
}
