/*
 * Supplies the default handleErrorCode for ComposeErrorHandler. It ignores all three arguments and
 * returns null, so such an error produces no AppError.
 */
package ru.sylavan.app.designsystem.errorhandling

import app.deeplink.AppError
import app.deeplink.DeepLinkAction
import ru.sylavan.app.data.model.response.NotificationModel

object NullErrorHandler : (String, NotificationModel, DeepLinkAction.Request) -> AppError? {
    override fun invoke(
        errorKey: String,
        error: NotificationModel,
        errorTrackingData: DeepLinkAction.Request
    ): AppError? = null
}
