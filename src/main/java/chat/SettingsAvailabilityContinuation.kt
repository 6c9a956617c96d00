/*
 * Derives chat availability from received settings, publishes it, and for a TemporarilyUnavailable
 * result shows a fullscreen error, picking the error type by VPN state just as
 * ErrorClosedAvailabilityContinuation does.
 */
package chat

import app.deeplink.AppError
import app.deeplink.DeepLinkAction
import ru.sylavan.app.domain.model.socket.chat.ChatSettings
import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import ru.sylavan.app.presentation.chat.model.TemporarilyUnavailable
import ru.sylavan.app.presentation.chat.model.getChatAvailability

class SettingsAvailabilityContinuation(
    private val viewModel: ChatViewModelDS,
    private val settings: ChatSettings,
) {
    operator fun invoke() {
        val availability = settings.getChatAvailability()
        // postValue may be called from any thread; observers receive the value on a later
        // main-thread pass, not immediately.
        viewModel.chatAvailabilityLiveData.postValue(availability)

        if (availability is TemporarilyUnavailable) {
            viewModel.showFullscreenError(
                when (viewModel.vpnStatusRepository.isVpnActive()) {
                    true -> AppError.LinkError.TrackedLinkError(null, DeepLinkAction.Empty)
                    false -> AppError.LinkError.DefaultMessageError(availability.title)
                }
            )
        }
    }
}
