/*
 * Turns a snackbar side effect into the text to show. An attached globusError always wins: its
 * concrete AppError type picks a string resource, a carried resource id or a message. Only when
 * globusError is null are the effect's own msg and msgRes consulted. The two paths end in
 * different fallback strings.
 */
package ru.sylavan.app.designsystem.helpers

import android.content.Context
import app.deeplink.AppError
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

fun getSnackbarText(context: Context, commonSnackBar: CommonSideEffect.SnackBar): String? {

    if (commonSnackBar.globusError != null) {
        // Branches are tried in order, so the DEFAULT value is matched by equality before the type
        // checks; any other error type falls to else.
        return when (commonSnackBar.globusError) {

            // Универсальная ошибка сети
            AppError.LinkError.PlainLinkError.DEFAULT -> {
                context.getString(R.string.error_network)
            }

            is AppError.LinkError.RedirectUrlError -> {
                context.getString(R.string.error_unexpected)
            }

            // Заблокировал Cloudflare из-за VPN
            is AppError.LinkError.TrackedLinkError -> {
                context.getString(R.string.error_cf_vpn)
            }

            // Заблокировал WAF из-за некорректного запроса
            is AppError.LinkError.TrackedUrlError -> {
                context.getString(R.string.error_waf_incorrect_request)
            }

            // Заблокировал Cloudflare из-за некорректного запроса
            is AppError.LinkError.AnalyticsLinkError -> {
                context.getString(R.string.error_cf_incorrect_request)
            }

            // Случаи, когда нужную строку знаем заранее
            is AppError.LinkError.DefaultMessageErrorRes ->
                context.getString(commonSnackBar.globusError.msgRes)

            // Готовый текст сообщения, отображается как есть
            is AppError.LinkError.DefaultMessageError -> commonSnackBar.globusError.msg

            else ->
                if (!commonSnackBar.globusError.message.isNullOrBlank()) {
                    // The message is shown only when it is non-blank; a null, empty or whitespace
                    // message such as "  " falls to error_unexpected below.
                    commonSnackBar.globusError.message
                } else {
                    context.getString(R.string.error_unexpected)
                }
        }
    } else
        return if (commonSnackBar.msg.isNullOrBlank().not()) {
            commonSnackBar.msg
        } else if (commonSnackBar.msgRes != null && commonSnackBar.msgRes != 0) {
            // A msgRes of 0 counts as absent, since 0 is never a valid resource id; for example,
            // msg " " with msgRes 0 yields error_unexpected_title.
            context.getString(commonSnackBar.msgRes)
        } else {
            context.getString(R.string.error_unexpected_title)
        }
}
