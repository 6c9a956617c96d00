/*
 * Maps an error key and its NotificationModel to an AppError. Validation-type failures become
 * plain message errors, and most others become resolvable link errors that carry the model's
 * message and link.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

import app.deeplink.AppError
import app.deeplink.DeepLinkAction
import ru.sylavan.app.data.model.response.NotificationModel

object SolmeTecErrorMapper : (String, NotificationModel, DeepLinkAction.Request) -> AppError {
    /**
     * Only the key, and for two keys model.code, pick the result; for example, "non_field_errors"
     * with code "universal_error" gives the default import tracking error.
     */
    override fun invoke(key: String, model: NotificationModel, action: DeepLinkAction.Request) = when (key) {
        "non_field_errors" -> if (model.code == "universal_error") AppError.TrackingError.ImportTrackingError.DEFAULT else AppError.ResolvableError.ResolvableLinkError(model.message, model.linkOrUrl)

        "email_domain_validation",
        "email_is_busy",
        "email_validation" -> AppError.MessageError.NetworkError(model.message)

        // Generic "errors" key: the error code decides whether it is a plain message error
        "errors" -> {
            // Only these four codes give a message error, so code "ValidationError" yields
            // NetworkError(model.message).
            if (model.code == "email_domain_validation"
                || model.code == "email_is_busy"
                || model.code == "ValidationError"
                || model.code == "email_validation") {
                AppError.MessageError.NetworkError(model.message)
            } else {
                AppError.ResolvableError.ResolvableLinkError(model.message, model.linkOrUrl)
            }
        }
        else -> AppError.ResolvableError.ResolvableLinkError(model.message, model.linkOrUrl)
    }
}
