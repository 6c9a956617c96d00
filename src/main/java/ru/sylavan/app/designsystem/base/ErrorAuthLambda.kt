/*
 * Composable that shows the auth-failed string resource as plain text in the theme's bodyB2
 * typography.
 */
package ru.sylavan.app.designsystem.base

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import app.theme.AppThemeLocal

internal val ErrorAuthLambda: @Composable () -> Unit = {
    val typography = AppThemeLocal.typography
    Text(
        text = stringResource(R.string.error_auth_failed),
        style = typography.bodyB2,
    )
}
