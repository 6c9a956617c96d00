/*
 * Publishes a given chat availability to the view model's live data and, only when it is
 * TemporarilyUnavailable, also raises a fullscreen error whose kind depends on whether a VPN is
 * active.
 */
package chat

import app.deeplink.AppError
import app.deeplink.DeepLinkAction
import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import ru.sylavan.app.presentation.chat.model.ChatAvailability
import ru.sylavan.app.presentation.chat.model.TemporarilyUnavailable

class ErrorClosedAvailabilityContinuation(
    private val viewModel: ChatViewModelDS,
    private val availability: ChatAvailability,
) {
    operator fun invoke() {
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
