package app.webauth

import ru.sylavan.app.presentation.auth.sso.SSOViewModelDS

/**
 * AfterLoginWorkCoroutine runs the work of SSOViewModelDS.afterLoginWork:
 * it resets the store status event and fetches the account info.
 */
class AfterLoginWorkCoroutine(
    private val viewModel: SSOViewModelDS
) {
    /**
     * The login flag is not read; clearing the status event comes before the info fetch is
     * started.
     */
    suspend operator fun invoke(login: Boolean) {
        viewModel.appActivityViewModel.storeStatusEvent.postValue(null)
        viewModel.fetchInfo()
    }
}
