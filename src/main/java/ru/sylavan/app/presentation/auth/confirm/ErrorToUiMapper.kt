/*
 * Turns one server error entry, keyed by its field name, into an AppError for the confirm screen.
 * Only an "errors" entry whose code is one of three known code-check failures becomes a tracked
 * message error with the raw message. Every other key or code falls through to a link error built
 * from the same model. The tracking request is passed through in both cases.
 */
package ru.sylavan.app.presentation.auth.confirm

import app.deeplink.AppError
import app.deeplink.DeepLinkAction
import ru.sylavan.app.data.model.response.NotificationModel

object ErrorToUiMapper :
    ((String, NotificationModel, DeepLinkAction.Request) -> AppError) {
    override fun invoke(
        errorKey: String,
        error: NotificationModel,
        errorTrackingData: DeepLinkAction.Request
    ): AppError {
        return when (errorKey) {
            "non_field_errors" -> toErrorState(error, errorTrackingData)
            "errors" -> {
                when (error.code) {
                    "confirmation_code_has_expired",
                    "confirmation_code_is_incorrect",
                    "exceeded_limit_code" -> AppError.MessageError.TrackedMessageError(
                        error.message,
                        errorTrackingData
                    )
                    else -> toErrorState(error, errorTrackingData)
                }
            }
            else -> toErrorState(error, errorTrackingData)
        }
    }

    /**
     * A null message becomes an empty string, and the model's link is kept for the screen.
     */
    private fun toErrorState(
        model: NotificationModel,
        request: DeepLinkAction.Request
    ) = AppError.LinkError.DefaultMessageError(
        msg = model.message.orEmpty(),
        linkOrUrl = model.linkOrUrl,
        errorTrackingData = request
    )
}
