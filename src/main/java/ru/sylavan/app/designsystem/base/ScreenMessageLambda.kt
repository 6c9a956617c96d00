/*
 * Empty composable, passed as the topBar slot in ScreenDemoLambda.
 */
package ru.sylavan.app.designsystem.base

import androidx.compose.runtime.Composable

internal val ScreenMessageLambda: @Composable () -> Unit = {}
