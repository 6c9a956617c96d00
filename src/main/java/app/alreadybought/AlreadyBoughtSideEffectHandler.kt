/*
 * Routes paginator side effects to the view model: page loads call handleLoadPage with the current
 * page, error events go to its default error handler, and any other side effect is ignored.
 */
package app.alreadybought

import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS
import ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds.AlreadyBoughtViewModelDS

class AlreadyBoughtSideEffectHandler(
    val viewModel: AlreadyBoughtViewModelDS,
) : (PaginatorContractDS.SideEffect) -> Unit {

    override fun invoke(sideEffect: PaginatorContractDS.SideEffect) {
        when (sideEffect) {
            is PaginatorContractDS.SideEffect.LoadPage ->
                viewModel.handleLoadPage(sideEffect.currentPage)

            is PaginatorContractDS.SideEffect.ErrorEvent<*> -> {
                // A CancelTrackingError skips the default handler and is posted to the error live
                // data only while tagsData is empty; otherwise it is dropped.
                if (sideEffect.error !is AppError.TrackingError.CancelTrackingError) {
                    viewModel.defaultErrorEventHandler(sideEffect)
                } else if (viewModel.tagsData.isEmpty()) {
                    (viewModel.error as MutableLiveData<Any?>).postValue(sideEffect.error)
                }
            }

            else -> Unit
        }
    }
}
