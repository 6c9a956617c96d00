/*
 * Holds one shared composable lambda that renders ContextToolbarContent.
 */
package ru.sylavan.app.designsystem.globusviews

import androidx.compose.runtime.Composable

internal val LambdaCachingHelper1: @Composable () -> Unit = {
    ContextToolbarContent()
}
