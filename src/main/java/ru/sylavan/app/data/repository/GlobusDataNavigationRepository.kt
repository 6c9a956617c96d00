/*
 * Holds three LiveData streams of Event wrappers that carry navigation requests from callers to
 * observers. Each getter returns the same stream instance that the matching navigate method pushes
 * into.
 */
package ru.sylavan.app.data.repository

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.domain.repository.DataNavigationRepository
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.extension.androidx.lifecycle.postCall

class GlobusDataNavigationRepository : DataNavigationRepository {

    private val receivingMethodSelectionEvents: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val hardUpdateEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val mainFlowWithResetEvents: MutableLiveData<Event<Unit>> = MutableLiveData()

    override fun navigateToReceivingMethodSelectionLiveData(): MutableLiveData<Event<Boolean>> {
        return receivingMethodSelectionEvents
    }

    override fun navigateToHardUpdateLiveData(): MutableLiveData<Event<Unit>> {
        return hardUpdateEvents
    }

    override fun navigateToMainFlowWithResetLiveData(): MutableLiveData<Event<Unit>> {
        return mainFlowWithResetEvents
    }

    /**
     * postValue may be called from any thread and sets the value later on the main thread. If
     * several posts arrive before that, only the last one is delivered, with its flag as the
     * event's payload.
     */
    override fun navigateToReceivingMethodSelection(isOneTime: Boolean) {
        receivingMethodSelectionEvents.postValue(Event(isOneTime))
    }

    override fun navigateToHardUpdate() {
        hardUpdateEvents.postCall()
    }

    override fun navigateToMainFlowWithReset() {
        mainFlowWithResetEvents.postCall()
    }
}
