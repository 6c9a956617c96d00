package chat

import errors.ErrorSource
import errors.FullscreenError
import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import ru.sylavan.app.presentation.chat.model.ChatAvailability
import ru.sylavan.app.presentation.chat.model.TemporarilyUnavailable

/**
 * Publishes an availability computed elsewhere; a temporarily unavailable chat also gets a
 * fullscreen error.
 */
class ErrorClosedAvailabilityContinuation(
    private val viewModel: ChatViewModelDS,
    private val availability: ChatAvailability,
) {
    operator fun invoke() {
        viewModel.chatAvailabilityLiveData.postValue(availability)

        if (availability is TemporarilyUnavailable) {
            // With VPN active the error is attributed to the VPN and carries no text; otherwise
            // the availability title is shown.
            viewModel.showFullscreenError(
                when (viewModel.vpnStatusRepository.isVpnActive()) {
                    true -> FullscreenError.LinkError.TrackedLinkError(null, ErrorSource.Vpn)
                    false -> FullscreenError.LinkError.DefaultMessageError(availability.title)
                }
            )
        }
    }
}
