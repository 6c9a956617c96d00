/*
 * Empty ColumnScope composable that draws nothing when it is invoked.
 */
package ru.sylavan.app.designsystem.base

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val ScreenScopeLambda: @Composable ColumnScope.() -> Unit = {}
