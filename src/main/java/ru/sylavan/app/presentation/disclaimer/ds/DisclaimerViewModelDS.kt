/*
 * Holds the disclaimer info for one type. It loads the info from the repository when the view
 * model is constructed and again on refresh, each time through launchLoadingErrorJob.
 */
package ru.sylavan.app.presentation.disclaimer.ds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.model.DisclaimerInfo
import ru.sylavan.app.domain.repository.ModalAlertRepository

class DisclaimerViewModelDS(
    internal val type: String?,
    internal val repository: ModalAlertRepository
) : BaseComposeViewModelDS() {

    internal val mutableInfoLiveData = MutableLiveData<DisclaimerInfo?>()

    val infoLiveData: LiveData<DisclaimerInfo?> = mutableInfoLiveData

    /**
     * The lambda reads the current value each time it is called. It returns true while no info, or
     * a null one, has been posted.
     */
    override fun isFullscreenError(): () -> Boolean = { infoLiveData.value == null }

    init {
        launchLoadingErrorJob {
            // A null type is sent as an empty string. postValue can be called from a background
            // thread and delivers the value to observers later.
            mutableInfoLiveData.postValue(repository.getDisclaimerInfo(type.orEmpty()))
        }
    }

    override fun onRefreshClick() {
        launchLoadingErrorJob {
            mutableInfoLiveData.postValue(repository.getDisclaimerInfo(type.orEmpty()))
        }
    }
}
