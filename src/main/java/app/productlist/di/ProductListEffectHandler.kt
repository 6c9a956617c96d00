/*
 * Routes paginator side effects for the product list view model: page loads go to handleLoadPage,
 * not-found errors may be posted to the error LiveData, other errors go to the default handler,
 * and every other effect is ignored.
 */
package app.productlist.di

import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListViewModelDS

class ProductListEffectHandler(
    private val viewModel: ProductListViewModelDS
): (PaginatorContractDS.SideEffect) -> Unit {
    override fun invoke(effect: PaginatorContractDS.SideEffect) {
        // all() is true for an empty tag list, so with no tags a not-found error is posted;
        // postValue hands it to observers later on the main thread, not at once.
        when (effect) {
            is PaginatorContractDS.SideEffect.LoadPage ->
                viewModel.handleLoadPage(effect.currentPage)
            is PaginatorContractDS.SideEffect.ErrorEvent<*> ->
                if(effect.error is AppError.Data.NotFound) {
                    // The error is not shown while the list is narrowed by any tag other than TAG_ALL
                    if(viewModel.isViewSearchResult || viewModel.tagsData.all { it.tag.id == "TAG_ALL" }) {
                        (viewModel.error as MutableLiveData<Throwable>).postValue(effect.error)
                    }
                } else
                    viewModel.defaultErrorEventHandler(effect)
            else -> Unit
        }
    }
}
