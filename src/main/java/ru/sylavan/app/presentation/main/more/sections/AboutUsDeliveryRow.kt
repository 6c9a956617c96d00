/*
 * Renders the delivery entry of the about-us block on the More screen as a clickable icon row with
 * a trailing chevron and no divider. Its click runs a DeliveryAboutAction built from the caller's
 * tracking and navigation callbacks and the localized title.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.ui.iconItem
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import app.ui.compose.withTestTag
import app.theme.AppThemeLocal

@Composable
fun AboutUsDeliveryRow(
    onTrack: () -> Unit,
    onTrackSection: (String, String) -> Unit,
    onNavigate: (CommonNavigation) -> Unit
) {
    val title = stringResource(
        R.string.more_about_us_delivery
    )
    val background = AppThemeLocal.current.primaryLvl2
    val backgroundModifier = Modifier.background(
        background,
        RectangleShape
    )

    // Keyed on all four inputs, so the same action object is reused across recompositions and
    // rebuilt only when a callback or the title changes. The title also serves as the screen name
    // sent to section tracking.
    val action = remember(
        onTrack,
        onTrackSection,
        title,
        onNavigate
    ) {
        DeliveryAboutAction(
            onTrack = onTrack,
            onTrackSection = onTrackSection,
            screenName = title,
            onNavigate = onNavigate
        )
    }
    iconItem(
        modifier = backgroundModifier
            .clickable(onClick = action)
            .withTestTag("more_block_about_us_delivery"),
        title = title,
        icon = ru.sylavan.app.R.drawable.ic_delivery_car,
        endIcon = ru.sylavan.app.R.drawable.ic_chevron_right,
        divider = false
    )
}
