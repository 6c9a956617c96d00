/*
 * Empty BoxScope composable, passed as the block slot in ScreenDemoLambda.
 */
package ru.sylavan.app.designsystem.base

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal val ScreenBottomLambda: @Composable BoxScope.() -> Unit = {}
