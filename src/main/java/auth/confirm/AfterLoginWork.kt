/*
 * After login, clears the app view model's store status event, then has the view model fetch info.
 */
package auth.confirm

import ru.sylavan.app.presentation.auth.confirm.ConfirmPhoneViewModelDS

class AfterLoginWork(private val viewModel: ConfirmPhoneViewModelDS) {
    suspend operator fun invoke(value: Boolean) {

        viewModel.appViewModel.storeStatusEvent.postValue(null)
        viewModel.fetchInfo()
    }
}
