/*
 * Turns a server error into an AppError, chosen by the key the error arrived under and then by its
 * code. As an object that implements a function type, it can be passed wherever such a
 * three-argument mapper is expected.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

import app.deeplink.AppError
import app.deeplink.DeepLinkAction
import ru.sylavan.app.data.model.response.NotificationModel

internal object ErrorMapper : (String, NotificationModel, DeepLinkAction.Request) -> AppError {
    override fun invoke(
        errorKey: String,
        error: NotificationModel,
        request: DeepLinkAction.Request,
    ): AppError {
        // The key is checked before the code, so one code can map two ways. For example,
        // "universal_error" under "non_field_errors" gives the DEFAULT tracking error, but under
        // "errors" it gives a resolvable link error. The "email" key and the email validation
        // codes under "errors" keep only the message, while every other pair falls back to the
        // message plus linkOrUrl.
        return when (errorKey) {
            "email" -> AppError.MessageError.NetworkError(error.message)

            "non_field_errors" -> when (error.code) {
                "universal_error" -> AppError.TrackingError.ImportTrackingError.DEFAULT
                else -> AppError.ResolvableError.ResolvableLinkError(
                    error.message,
                    error.linkOrUrl,
                )
            }

            "errors" -> when (error.code) {
                "universal_error" -> AppError.ResolvableError.ResolvableLinkError(
                    error.message,
                    error.linkOrUrl,
                )
                "email_is_busy",
                "email_domain_validation",
                "email_validation",
                "ValidationError",
                -> AppError.MessageError.NetworkError(error.message)

                else -> AppError.ResolvableError.ResolvableLinkError(
                    error.message,
                    error.linkOrUrl,
                )
            }

            else -> AppError.ResolvableError.ResolvableLinkError(
                error.message,
                error.linkOrUrl,
            )
        }
    }
}
