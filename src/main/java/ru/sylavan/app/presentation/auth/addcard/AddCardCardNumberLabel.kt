/*
 * Shows the card-number label in the theme's hintC3 style and regular grey. It is an extension on
 * AnimatedVisibilityScope, so it can only be called inside an AnimatedVisibility content block.
 */
package ru.sylavan.app.presentation.auth.addcard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import theme.LocalAppColors
import app.theme.LocalAppTheme

@Composable
fun AnimatedVisibilityScope.AddCardCardNumberLabel() {
    Text(
        text = stringResource(
            id = R.string.card_number,
        ),
        style = LocalAppTheme.current.hintC3,
        color = LocalAppColors.current.regularGrey,
    )
}
