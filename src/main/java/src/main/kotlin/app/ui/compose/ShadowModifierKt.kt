package app.ui.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.ui.shadow.dropShadow

/**
 * Only the blur radius varies; the corner shape always uses the hard shadow radius.
 */
@Composable
fun Modifier.showGShadow(shadowType: ShadowType): Modifier =
    dropShadow(shadowType.radius, RoundedCornerShape(AppDimens.shadowHard))
