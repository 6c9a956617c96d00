/*
 * Groups the message popup preview and the two RowScope button contents, send again and delete
 * message, as composable lambda instances with fixed keys.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.internal.composableLambdaInstance

// Keyed composable lambda instances for the message popup preview and its button contents.
internal object ComposableSingletonsMessagePopupKt {
    internal val lambda_1 = composableLambdaInstance(
        key = 199023446,
        tracked = false,
        block = MessagePopupPreviewContent,
    )
    /**
     * Kotlin creates each instance once, when the object is first accessed, and every reader then
     * shares it.
     */
    internal val lambda_2 = composableLambdaInstance(
        key = -1492626855,
        tracked = false,
        block = SendAgainTextButtonContent,
    )
    internal val lambda_3 = composableLambdaInstance(
        key = 1008254786,
        tracked = false,
        block = DeleteMessageTextButtonContent,
    )
}
