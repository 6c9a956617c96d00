package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.internal.composableLambdaInstance

// Keyed composable lambda instance for the input container preview.
object ComposableSingletonsInputContainerKt {
    /**
     * Single keyed instance wrapping the input container preview; tracked = false skips
     * recomposition tracking.
     */
    internal val lambda_1 = composableLambdaInstance(
        key = -1034208846,
        tracked = false,
        block = InputContainerPreviewContent,
    )
}
