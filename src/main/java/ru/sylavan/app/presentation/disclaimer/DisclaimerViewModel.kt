/*
 * Fetches disclaimer info from the repository inside the base class's loading and error job, and
 * publishes the result, which may be null, through infoLiveData.
 */
package ru.sylavan.app.presentation.disclaimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.domain.model.DisclaimerInfo
import ru.sylavan.app.domain.repository.ModalAlertRepository
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class DisclaimerViewModel(
    private val repository: ModalAlertRepository
) : BaseViewModel() {
    private val _infoLiveData = MutableLiveData<DisclaimerInfo?>()
    val infoLiveData: LiveData<DisclaimerInfo?> = _infoLiveData

    fun getDisclaimerInfo(type: String?) {
        launchLoadingErrorJob {
            // A null type is sent as an empty string. The value is set inside the job, so it is
            // only published when the call returns.
            _infoLiveData.value = repository.getDisclaimerInfo(type ?: "")
        }
    }
}
