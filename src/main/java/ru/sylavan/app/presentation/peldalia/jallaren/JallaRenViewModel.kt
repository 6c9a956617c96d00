/*
 * Holds the context for one warning sheet and turns its button taps into events. start publishes
 * the context for the subtitle, cancel tells the shared PeldaLiaViewModel and then dismisses, and
 * continue only dismisses.
 */
package ru.sylavan.app.presentation.peldalia.jallaren

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.util.SingleLiveEvent

class JallaRenViewModel(

    private val changingContext: ChangingContext,
    private val appNavigator: AppNavigator,
    private val peldaLiaViewModel: PeldaLiaViewModel

) : BaseViewModel() {

    val changingContextLiveData: MutableLiveData<ChangingContext> = MutableLiveData()
    val dismissEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun start() {
        changingContextLiveData.postValue(changingContext)
    }

    fun onCancelClicked() {
        // Fired on the activity-scoped view model, so observers outside this sheet learn of the
        // cancel before the sheet closes.
        peldaLiaViewModel.cancelSelectOfflineMethod.call()

        dismissEvent.call()
    }

    fun onContinueClicked() {
        dismissEvent.call()
    }
}

enum class ChangingContext {
    FROM_DELIVERY_TO_PICK_UP, FROM_PICK_UP_TO_DELIVERY, FROM_OFFLINE_TO_ONLINE, FROM_OFFLINE_TO_OFFLINE, FROM_ONLINE_TO_OFFLINE, FROM_PICK_UP_TO_PICK_UP, FROM_DELIVERY_TO_DELIVERY
}
