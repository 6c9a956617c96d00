/*
 * Draws a single-line text button whose label comes from a string resource. The caller's click
 * lambda goes straight to the button, and the label uses the app theme's orange colour and body
 * style.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

import app.ui.compose.withTestTag

@Composable
fun CancelButtonContent(
    onClick: () -> Unit,
    @StringRes labelRes: Int,
) {
    TextButton(
        onClick = onClick,
        modifier = Modifier.withTestTag("cancel_button"),
    ) {
        // Long labels are cut to one line and end with an ellipsis rather than wrapping.
        Text(
            text = stringResource(labelRes),
            color = AppThemeLocal.AppColorsKey.current.regularOrange,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTheme.current.bodyB2,
        )
    }
}
