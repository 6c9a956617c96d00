/*
 * Runs the view model's balance interactor fetch once, so a caller can start the refresh with no
 * error handling of its own.
 */
package auth.confirm

import kotlinx.coroutines.CoroutineScope
import ru.sylavan.app.presentation.auth.confirm.ConfirmPhoneViewModelDS

class FetchInfo(private val viewModel: ConfirmPhoneViewModelDS) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            viewModel.balanceInteractor.fetchBalance()
        } catch (e: Exception) {
            // Failures while fetching the balance are ignored.
        }

    }
}
