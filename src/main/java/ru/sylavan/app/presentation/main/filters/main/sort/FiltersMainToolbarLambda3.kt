/*
 * Supplies a composable lambda with a RowScope receiver, so it can only be invoked inside a row
 * scope. It shows the clear-button title string centred, in regularOrange, with the bodyB2 style.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme
import ru.sylavan.app.R

internal object FiltersMainToolbarLambda3 {

    /**
     * Colour and text style come from two different composition locals, AppThemeLocal and
     * LocalAppTheme, so each follows its own enclosing provider.
     */
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.product_filter_bottom_sheet_clear_button_title),
            color = AppThemeLocal.current.regularOrange,
            textAlign = TextAlign.Center,
            style = LocalAppTheme.current.bodyB2
        )
    }

}
