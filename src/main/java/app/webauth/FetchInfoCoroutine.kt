package app.webauth

import ru.sylavan.app.presentation.auth.sso.SSOViewModelDS

/**
 * FetchInfoCoroutine runs the work of SSOViewModelDS.fetchInfo:
 * it refreshes the balance and ignores any failure.
 */
class FetchInfoCoroutine(
    private val viewModel: SSOViewModelDS
) {
    /**
     * Any Exception from the balance refresh is swallowed, so callers never see a failure and the
     * balance simply stays unchanged.
     */
    suspend operator fun invoke() {
        try {
            viewModel.balanceInteractor.fetchBalance()
        } catch (e: Exception) {
            // A failed balance refresh is ignored.
        }
    }
}
