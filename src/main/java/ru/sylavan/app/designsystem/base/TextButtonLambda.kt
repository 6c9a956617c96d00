/*
 * Button content that shows the OK string in the theme's regularOrange color with bodyB2 style;
 * the RowScope receiver lets it fill a button's row slot.
 */
package ru.sylavan.app.designsystem.base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

internal val TextButtonLambda: @Composable RowScope.() -> Unit = {
    val appColors = LocalAppTheme.AppColorsKey.current
    val typography = AppThemeLocal.typography
    Text(
        text = stringResource(R.string.btn_ok),
        color = appColors.regularOrange,
        style = typography.bodyB2,
    )
}
