/*
 * Holds three composable lambda instances, each wrapping a preview or icon block from this package
 * under its own fixed key.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.internal.composableLambdaInstance

// Keyed composable lambda instances shared by the chat messages previews.
object ComposableSingletonsChatMessagesKt {
    /**
     * Kotlin creates these instances once, on first access to the object, and every reader then
     * shares the same lambda for each block.
     */
    internal val lambda_1 = composableLambdaInstance(
        key = -1833019880,
        tracked = false,
        block = ChatMessagesPreviewContent,
    )
    internal val lambda_2 = composableLambdaInstance(
        key = -606050079,
        tracked = false,
        block = MessageNotDeliveredIcon,
    )
    internal val lambda_3 = composableLambdaInstance(
        key = -632110620,
        tracked = false,
        block = MessageNotDeliveredIconAlt,
    )
}
