/*
 * Flow-level view model that exposes one event for showing a profile-updated message.
 */
package ru.sylavan.app.presentation.profile

import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.SingleLiveEvent

class ProfileFlowViewModel: BaseViewModel() {
    val showProfileUpdatedMessage: SingleLiveEvent<Boolean> = SingleLiveEvent()
}
