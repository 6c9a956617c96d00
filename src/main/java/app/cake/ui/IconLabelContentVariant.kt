/*
 * Renders the same way as IconLabelContent: the resource id becomes a painter,
 * AppDimens.iconPadding pads it, no content description is set, and the painter field is used as
 * the color filter.
 */
package app.cake.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.theme.AppDimens

class IconLabelContentVariant(val iconRes: Int, val painter: ColorFilter) {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.padding(AppDimens.iconPadding),
            colorFilter = painter,
        )
    }
}
