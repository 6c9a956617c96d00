/*
 * Pairs each navigation trigger with a LiveData of one-shot Events that observers read to perform
 * the navigation.
 */
package ru.sylavan.app.domain.repository

import androidx.lifecycle.LiveData
import ru.sylavan.app.extension.androidx.lifecycle.Event

interface DataNavigationRepository {

    fun navigateToReceivingMethodSelectionLiveData(): LiveData<Event<Boolean>>
    /**
     * isOneTime defaults to false when omitted.
     */
    fun navigateToReceivingMethodSelection(isOneTime: Boolean = false)

    fun navigateToMainFlowWithResetLiveData(): LiveData<Event<Unit>>
    fun navigateToMainFlowWithReset()

    fun navigateToHardUpdateLiveData(): LiveData<Event<Unit>>
    fun navigateToHardUpdate()
}
