package ru.sylavan.app.presentation.auth.solmetec.step4

import app.deeplink.AppError
import app.deeplink.DeepLinkAction
import ru.sylavan.app.data.model.response.NotificationModel

/**
 * Error mapping function: String, NotificationModel, Request -> AppError.
 *
 * Maps API errors to domain AppError types.
 */
internal val ErrorMapper: (String, NotificationModel, DeepLinkAction.Request) -> AppError =
    { errorKey: String, error: NotificationModel, _: DeepLinkAction.Request ->
        when (errorKey) {
            // universal_error → import tracking, else → resolvable link error
            "non_field_errors" -> {
                // In "non_field_errors", only "universal_error" gives the default import tracking
                // error; every other code keeps the server message and link.
                when (error.code) {
                    "universal_error" -> AppError.TrackingError.ImportTrackingError.DEFAULT
                    else -> AppError.ResolvableError.ResolvableLinkError(
                        msg = error.message,
                        linkOrUrl = error.linkOrUrl
                    )
                }
            }
            // "email" key with message → NetworkError
            "email" -> AppError.MessageError.NetworkError(error.message)
            // "errors" key: checks error code
            // email validation codes → NetworkError, anything else → ResolvableLinkError
            "errors" -> {
                // The first four codes give a NetworkError with the message only, so the link is
                // dropped. "universal_error" and every other code both give ResolvableLinkError.
                // This is unlike "non_field_errors", where "universal_error" gives a tracking
                // error.
                when (error.code) {
                    "email_domain_validation", "email_is_busy", "ValidationError",
                    "email_validation" -> AppError.MessageError.NetworkError(error.message)
                    "universal_error" -> AppError.ResolvableError.ResolvableLinkError(
                        msg = error.message,
                        linkOrUrl = error.linkOrUrl
                    )
                    else -> AppError.ResolvableError.ResolvableLinkError(
                        msg = error.message,
                        linkOrUrl = error.linkOrUrl
                    )
                }
            }
            // Unknown error keys → ResolvableLinkError
            else -> AppError.ResolvableError.ResolvableLinkError(
                msg = error.message,
                linkOrUrl = error.linkOrUrl
            )
        }
    }
