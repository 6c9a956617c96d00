/*
 * Chooses the AppError for one server notification, first by the error key and then by its code.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

import app.deeplink.AppError
import app.deeplink.DeepLinkAction
import ru.sylavan.app.data.model.response.NotificationModel

// Преобразует ошибку сервера по ключу поля в ошибку приложения
object ReceiverErrorMapper : Function3<String, NotificationModel, DeepLinkAction.Request, AppError> {
    override fun invoke(errorKey: String, error: NotificationModel, request: DeepLinkAction.Request): AppError {
        // For form-wide errors, the universal code maps to the default tracking error, and any
        // other code keeps both the message and the link.
        if (errorKey == "non_field_errors") {
            if (error.code == "universal_error") return AppError.TrackingError.ImportTrackingError.DEFAULT
            return AppError.ResolvableError.ResolvableLinkError(error.message, error.linkOrUrl)
        }
        // Only under this key do the phone and email codes get their own message error types.
        // Unknown codes keep the message and the link.
        if (errorKey == "errors") {
            return when (error.code) {
                "universal_error" -> AppError.TrackingError.ImportTrackingError.DEFAULT
                "frequent_change_of_dates" -> AppError.MessageError.EmptyMessageError(error.message)
                "phone_is_busy_user" -> AppError.MessageError.CartError(error.message)
                "email_is_busy_user", "email_domain_validation", "email_is_busy", "email_validation", "field_email" ->
                    AppError.MessageError.NetworkError(error.message)
                else -> AppError.ResolvableError.ResolvableLinkError(error.message, error.linkOrUrl)
            }
        }
        // Any other key drops the link and ignores the code. For example, key "phone" with code
        // "email_is_busy" still ends here.
        return AppError.ResolvableError.ResolvableLinkError(error.message)
    }
}
