/*
 * Empty ColumnScope composable, passed as the block2 slot in ScreenDemoLambda.
 */
package ru.sylavan.app.designsystem.base

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val ScreenContentLambda: @Composable ColumnScope.() -> Unit = {}
