/*
 * Hands the schedule text it got at construction to the screen as a LiveData value. It sorts
 * failures into a one-shot error event or a full-screen error state. No request goes out, because
 * the loading job only posts the stored string.
 */
package ru.sylavan.app.presentation.stores.schedule

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Job

import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.util.SingleLiveEvent

class ScheduleViewModel(private val scheduleDescription: String) : BaseViewModel() {

    private var requestJob: Job? = null

    val scheduleDescriptionEvent = MutableLiveData<String>()
    val fullscreenErrorEvent = MutableLiveData<ErrorEvent>()

    private val errorLiveData = SingleLiveEvent<Throwable>()
    override val error: SingleLiveEvent<Throwable> get() = errorLiveData

    fun requestSchedule() {
        val job = requestJob
        // While an earlier job is still running, a repeated call does nothing, so at most one job
        // runs at a time.
        if (job != null && !job.isCompleted) {
            return
        }
        requestJob = launchLoadingErrorJob(errorRouter) {
            scheduleDescriptionEvent.postValue(scheduleDescription)
        }
    }

    /**
     * Auth failures go to the one-shot error, lost internet shows NETWORK_ERROR, and anything else
     * shows UNEXPECTED_ERROR; every throwable returns true.
     */
    private val errorRouter: (Throwable) -> Boolean = { exception ->
        when {
            exception.isAuthFail() -> error.postValue(exception)
            exception.isLostInternet() -> fullscreenErrorEvent.postValue(ErrorEvent.NETWORK_ERROR)
            else -> fullscreenErrorEvent.postValue(ErrorEvent.UNEXPECTED_ERROR)
        }
        true
    }
}
