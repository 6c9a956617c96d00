/*
 * Turns one server error, keyed by the field it came under, into an AppError and ignores the third
 * argument, a DeepLinkAction.Request. Field keys map to fixed MessageError subtypes, which the
 * edit screen shows under the matching input. Under "errors", the email codes give the same
 * NetworkError as the "email" key, and "frequent_change_of_dates" gives the same EmptyMessageError
 * as "birthdate". "universal_error" gives the default tracking error and other codes a
 * ResolvableLinkError with the server's link. Unknown keys give one that holds only the message.
 */
package ru.sylavan.app.presentation.profile.edit.ds

import app.deeplink.AppError
import app.deeplink.DeepLinkAction
import ru.sylavan.app.data.model.response.NotificationModel

/**
 * Маппер ошибок сервера для соответствующих полей на экране.
 */
val ProfileErrorMapper = { errorKey: String,
                           error: NotificationModel,
                           _: DeepLinkAction.Request ->
    when (errorKey) {
        "firstname" -> AppError.MessageError.TimeoutError(
            msg = error.message
        )

        "lastname" -> AppError.MessageError.AuthError(msg = error.message)

        "email" -> AppError.MessageError.NetworkError(msg = error.message)

        "errors" -> when (error.code) {
            "frequent_change_of_dates" ->
                AppError.MessageError.EmptyMessageError(msg = error.message)

            "universal_error" ->
                AppError.TrackingError.ImportTrackingError.DEFAULT

            "email_domain_validation",
            "email_is_busy",
            "email_validation",
            "field_email" ->
                AppError.MessageError.NetworkError(msg = error.message)

            else -> AppError.ResolvableError.ResolvableLinkError(
                msg = error.message,
                linkOrUrl = error.linkOrUrl
            )
        }

        "non_field_errors" -> {
            when (error.code) {
                "universal_error" ->
                    AppError.TrackingError.ImportTrackingError.DEFAULT

                else -> AppError.ResolvableError.ResolvableLinkError(
                    msg = error.message,
                    linkOrUrl = error.linkOrUrl
                )
            }
        }

        "birthdate" -> AppError.MessageError.EmptyMessageError(
            msg = error.message
        )

        else -> AppError.ResolvableError.ResolvableLinkError(
            msg = error.message
        )
    }
}
