package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.internal.composableLambdaInstance

// Keyed composable lambda instances shared by the chat files previews.
object ComposableSingletonsChatFilesKt {
    /**
     * Keys must stay distinct within this object; tracked = false means the lambda is not recorded
     * for recomposition tracking.
     */
    internal val lambda_1 = composableLambdaInstance(
        key = 262056672,
        tracked = false,
        block = ChatFilesPreviewContent,
    )
    /**
     * Wraps the clear-search icon under its own fixed key, separate from the files preview.
     */
    internal val lambda_2 = composableLambdaInstance(
        key = -96748999,
        tracked = false,
        block = ClearSearchIcon,
    )
}
