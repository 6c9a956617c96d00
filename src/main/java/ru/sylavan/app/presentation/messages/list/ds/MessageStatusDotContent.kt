/*
 * Draws a small orange dot with rounded corners, centered in all the space its parent allows and
 * tagged "status_dot" so tests can find it.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppThemeLocal
import app.ui.compose.withTestTag

/**
 * Status dot: small filled shape with rounded corners.
 */
@Composable
fun MessageStatusDotContent(status: String) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        val colors = AppThemeLocal.AppColorsKey.current

        // Size and corner radius both come from AppDimens, so the dot is round only when the
        // radius is at least half the size.
        Box(
            modifier =
                Modifier
                    .size(AppDimens.dotSize)
                    .background(
                        colors.regularOrange,
                        RoundedCornerShape(AppDimens.dotCornerRadius),
                    )
                    .withTestTag("status_dot"),
        )
    }
}
