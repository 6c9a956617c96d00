/*
 * Compose helpers for turning an optional string resource into text and for hiding content by
 * opacity.
 */
package ru.sylavan.app.designsystem.utils

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource

@Composable fun getStringResourceOrNull(@StringRes resId: Int?): String?
    = resId?.let { stringResource(id=it) }
/**
 * Hidden content keeps its layout space and is only made transparent.
 */
fun Modifier.alpha(isVisible: Boolean): Modifier = alpha(
    alpha = if (isVisible) 1.0f else 0.0f
)
