/*
 * Renders the pickup row of the more screen as a themed, tappable icon item tagged for tests. A
 * tap runs OpenPickupAction, which calls onBeforeOpen, tracks the tap and then opens the pickup
 * section of a static page.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.theme.AppThemeLocal
import app.ui.iconItem
import app.ui.compose.withTestTag
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation

@Composable
internal fun PickupSection(
    onBeforeOpen: () -> Unit,
    onTrackClick: (String, String) -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
) {
    val aboutUsPickup = stringResource(R.string.more_about_us_pickup)
    val aboutUsPickupItemModifier =
        Modifier
            .background(
                color = AppThemeLocal.AppColorsKey.current.primaryLvl2,
                shape = RectangleShape,
            )
            .clickable(
                onClick =
                    remember(onBeforeOpen, onTrackClick, aboutUsPickup, onNavigate) {
                        // The action is remembered with all four inputs as keys. The same instance
                        // survives recompositions and is replaced only when a callback or the
                        // localized title changes.
                        OpenPickupAction(onBeforeOpen, onTrackClick, aboutUsPickup, onNavigate)
                    },
            )
    iconItem(
        title = aboutUsPickup,
        icon = R.drawable.ic_pickup,
        endIcon = R.drawable.ic_chevron_right,
        modifier = aboutUsPickupItemModifier.withTestTag("more_block_about_us_pickup"),
    )
}
