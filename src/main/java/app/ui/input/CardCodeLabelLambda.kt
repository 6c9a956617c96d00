/*
 * Wraps a painter in a composable lambda that draws it as a decorative image, sized to the theme
 * icon dimension, with no content description.
 */
package app.ui.input

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.theme.AppDimens

internal fun cardCodeIconLambda(
    icon: Painter
): @Composable () -> Unit = {
    Image(icon, contentDescription = null, modifier = Modifier.size(AppDimens.iconSize))
}
