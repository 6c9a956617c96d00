/*
 * Draws a divider as a paddedSpacer of AppDimens.dividerSize, painted with the theme's
 * primaryBgLightGrey in a rectangle.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppDimens
import app.theme.AppThemeLocal
import app.ui.compose.paddedSpacer

@Composable
fun DividerUIItem(modifier: Modifier = Modifier) {
    // Background is chained after the caller's modifier, so it applies on top of whatever was
    // passed in.
    paddedSpacer(
        modifier
            .background(AppThemeLocal.current.primaryBgLightGrey, RectangleShape),
        AppDimens.dividerSize,
    )
}
