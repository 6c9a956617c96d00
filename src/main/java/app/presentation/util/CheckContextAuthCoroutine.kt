/*
 * Passes the given request's response to the view model's authorization check for the home screen,
 * then refreshes checkout and tab-bar counters.
 */
package app.presentation.util

import app.logging2.Logger2
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.context.ContextAuthorizeResponseModel
import ru.sylavan.app.presentation.AppActivityViewModel

suspend fun checkContextAuthCoroutine(
    viewModel: AppActivityViewModel,
    func: suspend () -> ContextAuthorizeResponseModel
) {
    try {
        val result = func()
        viewModel.checkContextAuthorization(result, null, EcomScreen.HOME)
    } catch (ex: Exception) {
        Logger2.d(ex)
        // Any failure in the request or the check is logged and skips the refresh steps.
        return
    }

    try {
        viewModel.refreshCheckoutEvent.call()
        viewModel.updateTabBarCounters()
    } catch (ex: Exception) {
        Logger2.d(ex)
    }
}
