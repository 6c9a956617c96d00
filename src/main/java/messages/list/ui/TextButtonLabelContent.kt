/*
 * Draws a button label as a full-width column with a tinted icon centered over centered text. A
 * fixed spacing separates the two.
 */
package messages.list.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.Icon
import androidx.compose.material.Text
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.LocalAppTheme
import app.ui.compose.VerticalSpacer

// Содержимое TextButton: иконка над подписью
@Composable
internal fun RowScope.TextButtonLabelContent(
    @DrawableRes iconRes: Int,
    iconColor: Color,
    text: String,
    textColor: Color,
) {
    // Full width combined with centered horizontal alignment keeps the icon and text centered
    // within the space the button gives.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null content description marks the icon as decorative, so the text below carries the
        // meaning.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(AppDimens.iconSize),
            tint = iconColor,
        )

        // The gap between icon and text comes from the shared paddings, not from a local value.
        VerticalSpacer(AppPaddings.iconTextSpacing)

        // The text style comes from the theme composition local, so it follows whichever theme is
        // provided above this composable.
        Text(
            text = text,
            color = textColor,
            textAlign = TextAlign.Center,
            style = LocalAppTheme.current.button,
        )
    }
}
