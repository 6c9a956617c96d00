/*
 * Suspend block that clears the fullscreen error event, then starts either the regular or the
 * guest loading flow, depending on the kind of user.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeViewModel

class CheckUserFavStoreCacheCoroutine(
    @JvmField val viewModel: HomeViewModel
) : suspend () -> Unit {
    public override suspend fun invoke() {
        // Posting null first clears any earlier error before the new requests start.
        viewModel.fullscreenErrorEvent.postValue(null)
        try {
            if (viewModel.isRegularUser()) {
                viewModel.startRegularBackgroundRequests()
            } else {
                viewModel.startGuestLoadingFlow()
            }
        } catch (e: Throwable) {
            // Any Throwable thrown by either start call goes to handleModulesError instead of
            // propagating.
            viewModel.handleModulesError(e)
        }
    }

}
