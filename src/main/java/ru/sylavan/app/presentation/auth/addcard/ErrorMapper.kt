/*
 * Turns a server notification, filed under an error key, into the AppError variant the screen
 * reacts to. The key picks the branch, and the notification's code picks the variant. Keys or
 * codes that match nothing fall back to a ResolvableLinkError, which carries the notification's
 * message and link.
 */
package ru.sylavan.app.presentation.auth.addcard

import androidx.lifecycle.viewModelScope
import app.deeplink.DeepLinkAction
import app.deeplink.AppError
import kotlinx.coroutines.launch
import ru.sylavan.app.data.model.response.NotificationModel

/**
 * Holds the view model only to reach its scope and _closeNavigation for the card_blocked case.
 */
class ErrorMapper(
    private val viewModel: AddCardViewModelDS,
) : (
    String,
    NotificationModel,
    DeepLinkAction.Request,
) -> AppError {
    override fun invoke(
        errorKey: String,
        error: NotificationModel,
        request: DeepLinkAction.Request,
    ): AppError {
        when (errorKey) {
            "errors" -> {
                return when (error.code) {
                    "card_blocked" -> {
                        // A blocked card closes the screen
                        viewModel.viewModelScope.launch {
                            // The send is launched on viewModelScope, so the mapper returns its
                            // AppError at once while the close request is delivered in the
                            // background.
                            viewModel._closeNavigation.send(false)
                        }
                        AppError.TrackingError.ImportTrackingError.DEFAULT
                    }
                    "universal_error" -> {
                        // Gives the same tracking error as card_blocked, but the screen stays
                        // open.
                        AppError.TrackingError.ImportTrackingError.DEFAULT
                    }
                    else -> {
                        AppError.ResolvableError.ResolvableLinkError(
                            msg = error.message,
                            linkOrUrl = error.linkOrUrl,
                        )
                    }
                }
            }
            "card_number" -> {
                return when (error.code) {
                    "not_registered", "invalid" -> {
                        AppError.MessageError.InvalidInputError(
                            msg = error.message,
                        )
                    }
                    else -> {
                        AppError.ResolvableError.ResolvableLinkError(
                            msg = error.message,
                            linkOrUrl = error.linkOrUrl,
                        )
                    }
                }
            }
            else -> {
                // Any other key, whatever its code, gets the same link error as unmatched codes.
                return AppError.ResolvableError.ResolvableLinkError(
                    msg = error.message,
                    linkOrUrl = error.linkOrUrl,
                )
            }
        }
    }
}
