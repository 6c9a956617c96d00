/*
 * Draws a tappable row on a rounded dark background, with an info icon followed by the localized
 * advertising label, both centered vertically. The caller supplies the outer modifier and the
 * click action. Colours are read from the theme on each composition, so a theme change recolours
 * the banner.
 */
package app.advertising2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme
import ru.sylavan.app.R

@Composable
fun AdvertisingBanner(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The colour is read here because drawBehind runs in a draw scope, where the composable
    // `.current` accessor cannot be called.
    val backgroundColor = AppThemeLocal.appColors.current.regularBlack
    // Modifier order matters: drawBehind comes before padding, so the rounded background fills the
    // whole row, end padding included. Clickable comes after padding, so taps in the end padding
    // area do not reach onClick.
    Row(
        modifier = modifier
            .drawBehind { drawRoundRect(color = backgroundColor, cornerRadius = CornerRadius(x = AppDimens.cornerRadius.toPx(), y = AppDimens.cornerRadius.toPx())) }
            .padding(end = AppPaddings.endPadding)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription keeps the icon out of accessibility; the text that follows
        // carries the meaning.
        Image(
            painter = painterResource(R.drawable.ic_info_white),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.advertising),
            color = AppThemeLocal.appColors.current.regularWhite,
            style = LocalAppTheme.typography.current.hintC4,
        )
    }
}
