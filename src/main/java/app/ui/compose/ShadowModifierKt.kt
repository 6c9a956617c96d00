/*
 * Draws a shadow with the elevation of the given shadow type, always on a rounded shape with the
 * hard-shadow corner size.
 */
package app.ui.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import androidx.compose.ui.draw.shadow

@Composable
fun Modifier.showGShadow(shadowType: ShadowType): Modifier =
    shadow(shadowType.radius, RoundedCornerShape(AppDimens.shadowHard))
