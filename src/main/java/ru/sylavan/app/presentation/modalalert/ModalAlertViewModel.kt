/*
 * Loads the modal alert through the interactor inside the base class's loading and error job. It
 * publishes the result to info, which replays the last value to new observers. Its status flag
 * goes to a one-shot event, and onDismissDialogEvent carries the fragment's dismissals.
 */
package ru.sylavan.app.presentation.modalalert

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.domain.modalalert.ModalAlertInteractor
import ru.sylavan.app.domain.modalalert.model.ModalAlertInfo
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.SingleLiveEvent

class ModalAlertViewModel(private val interactor: ModalAlertInteractor) : BaseViewModel() {

    // ================================================== Data ==============================================================================================

    val info = MutableLiveData<ModalAlertInfo>()

    val status = SingleLiveEvent<Boolean>()

    val onDismissDialogEvent = SingleLiveEvent<Unit>()

    // ================================================== Logic =============================================================================================

    fun fetchAlertInfo() {
        launchLoadingErrorJob {
            interactor.getModalAlertInfo().apply {
                info.value = this
                // The qualified receiver is needed because inside apply a bare status would
                // resolve to the alert info's own status field.
                this@ModalAlertViewModel.status.startEvent(this.status)
            }
        }
    }
}
