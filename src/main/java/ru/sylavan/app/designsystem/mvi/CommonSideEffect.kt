/*
 * Describes one-off UI effects for MVI screens, here a snackbar. Each one carries a type, a
 * message source and an optional link. The message source is an AppError, a string resource id or
 * literal text. The companion factories give each snackbar type one message source and leave the
 * others null.
 */
package ru.sylavan.app.designsystem.mvi

import androidx.annotation.StringRes

import ru.sylavan.app.R

import snackbar.SnackbarType

import app.deeplink.AppError

/** Action (для MVI). */
interface CommonSideEffect {

    /**
     * Показать снекбар с сообщением.
     */
    data class SnackBar(
        val type: SnackbarType = SnackbarType.Notification,
        val globusError: AppError? = null,
        @StringRes val msgRes: Int? = null,
        val msg: String? = null,
        val linkOrUrl: String? = null,
    ) : CommonSideEffect {

        companion object {

            fun notification(@StringRes msgRes: Int, linkOrUrl: String? = null) =
                SnackBar(SnackbarType.Notification, msgRes = msgRes, linkOrUrl = linkOrUrl)

            fun ok(@StringRes msgRes: Int) =
                SnackBar(SnackbarType.Ok, msgRes = msgRes)

            fun error(@StringRes msgRes: Int) =
                SnackBar(SnackbarType.Error, msgRes = msgRes)

            fun notification(msg: String, linkOrUrl: String? = null) =
                SnackBar(SnackbarType.Notification, msg = msg, linkOrUrl = linkOrUrl)

            fun ok(msg: String) =
                SnackBar(SnackbarType.Ok, msg = msg)

            fun error(msg: String) =
                SnackBar(SnackbarType.Error, msg = msg)

            /**
             * notification needs a non-null error, but ok and error accept null. A null there
             * yields a snackbar with no message source.
             */
            fun notification(globusError: AppError) =
                SnackBar(SnackbarType.Notification, globusError = globusError)

            fun ok(globusError: AppError?) =
                SnackBar(SnackbarType.Ok, globusError = globusError)

            fun error(globusError: AppError?) =
                SnackBar(SnackbarType.Error, globusError = globusError)

            /**
             * Built once when the companion is initialised and then shared.
             */
            val UNEXPECTED_ERROR_SNACKBAR = error(R.string.error_unexpected_title)
        }
    }
}
