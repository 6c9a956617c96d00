/*
 * Donates the last amount to the current charity, refreshes the balance, then shows the success
 * message and navigates back.
 */
package charity

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.presentation.charity.ds.CharityViewModelDS
import ru.sylavan.app.presentation.model.BackMessage
import ru.sylavan.app.R

private suspend fun CharityViewModelDS.retryTransfer() {
    // An exception from donate is not caught, so the function ends before any message is posted or
    // any navigation happens.
    charityInteractor.donate(lastAmount, charityId)
    try {
        balanceInteractor.fetchBalance()
    } catch (e: Exception) {
        // a failed balance refresh does not stop the success flow
    }
    runCatching {
        appViewModel.postBackMessage(
            BackMessage(needToShow = true, messageResId = R.string.transfer_bonuses_success_msg)
        )
        navigateTo(CommonNavigation.Back)
    }.onFailure { error ->
        if (error.isAuthFail) {
            throw error
        }
        appViewModel.postBackMessage(
            BackMessage(needToShow = true, messageResId = R.string.transfer_bonuses_success_msg)
        )
        navigateTo(CommonNavigation.Back)
    }
}
