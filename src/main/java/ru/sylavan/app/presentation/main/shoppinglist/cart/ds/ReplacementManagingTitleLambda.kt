/*
 * Emits the replacement-managing title from string resources, in the theme's primary black color
 * and H2 title typography.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import ru.sylavan.app.R
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

internal val ReplacementManagingTitleLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.replacement_managing),
        color = AppThemeLocal.AppColorsKey.current.primaryBlack,
        style = LocalAppTheme.typography.current.titleH2,
    )
}
