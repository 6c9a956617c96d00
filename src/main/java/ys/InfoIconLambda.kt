/*
 * Draws a grey info icon that passes its tooltip string to onClick when tapped. It has no content
 * description, so accessibility services get no label for it.
 */
package ys

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R
import androidx.compose.foundation.clickable
import app.theme.AppDimens
import theme.AppTheme

@Composable
fun InfoIcon(
    onClick: (String) -> Unit,
    tooltip: String,
) {
    val shapes = AppTheme.shapes
    // Modifier order matters here: clip comes before clickable so the ripple stays inside the
    // badge shape, and padding comes after clickable so the padding is part of the tap area.
    Icon(
        painter = painterResource(R.drawable.ic_info),
        contentDescription = null,
        modifier = Modifier
            .clip(shapes.smallBages)
            .clickable { onClick(tooltip) }
            .padding(AppDimens.iconPadding),
        tint = AppTheme.colors.regularGrey,
    )
}
