/*
 * Renders the hypermarkets row of the more screen's about-us block as a themed, tappable icon item
 * tagged for tests. Its title comes from a string resource, and a tap runs a HypermarketsAction
 * built from the tracking callback, that title and the navigation callback.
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
import app.ui.compose.withTestTag
import app.ui.iconItem
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation

@Composable
internal fun AboutUsSection(
    onTrackClick: (String, String) -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
) {
    val aboutUsHypermarkets = stringResource(R.string.more_about_us_hypermarkets)
    val aboutUsHypermarketsItemModifier =
        Modifier.background(
            color = AppThemeLocal.AppColorsKey.current.primaryLvl2,
            shape = RectangleShape,
        ).clickable(
            onClick =
                remember(onTrackClick, aboutUsHypermarkets, onNavigate) {
                    // The action is remembered with all three inputs as keys. It is rebuilt only
                    // when a callback or the localized title changes, so the click lambda stays
                    // the same across recompositions.
                    HypermarketsAction(onTrackClick, aboutUsHypermarkets, onNavigate)
                },
        )
    iconItem(
        title = aboutUsHypermarkets,
        endIcon = R.drawable.ic_chevron_right,
        icon = R.drawable.ic_hypermarket_little,
        modifier = aboutUsHypermarketsItemModifier.withTestTag("more_block_about_us_shops"),
    )
}
