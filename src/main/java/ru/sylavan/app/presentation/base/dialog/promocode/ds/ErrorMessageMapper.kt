/*
 * Maps a server error entry to a delivery-type message error that carries the entry's message.
 * Every branch returns a DeliveryError, so the result is never null.
 */
package ru.sylavan.app.presentation.base.dialog.promocode.ds

import app.deeplink.AppError
import app.deeplink.DeepLinkAction
import ru.sylavan.app.data.model.response.NotificationModel

object ErrorMessageMapper : (String, NotificationModel, DeepLinkAction.Request) -> AppError? {
    override fun invoke(
        key: String,
        error: NotificationModel,
        request: DeepLinkAction.Request
    ) = when (key) {
        "non_field_errors" -> {
            AppError.MessageError.DeliveryError(error.message)
        }

        "errors" -> {
            // Only here is a null message replaced with an empty string; every other case passes
            // the message through unchanged.
            if (error.code == "unauthorized_validation_of_promocode") {
                AppError.MessageError.DeliveryError(error.message ?: "")
            } else {
                AppError.MessageError.DeliveryError(error.message)
            }
        }

        else -> {
            AppError.MessageError.DeliveryError(error.message)
        }
    }
}
