/*
 * Renders the mobile shop row of the more screen as a themed, tappable icon item. A tap runs
 * OpenMobileShopAction with the tracking callback, the localized title, the optional app context
 * and the navigation callback.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.theme.AppThemeLocal
import app.ui.iconItem
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.context.AppContext

@Composable
internal fun MobileShopsSection(
    onTrackClick: (String, String) -> Unit,
    appContext: AppContext?,
    onNavigate: (CommonNavigation) -> Unit,
) {
    val mobileShop = stringResource(R.string.more_about_us_mobile)

    // The click action is not remembered, so a new OpenMobileShopAction is built on each
    // recomposition. With a null appContext the tap is still tracked but opens nothing.
    val mobileShopLittleItemModifier =
        Modifier
            .background(
                color = AppThemeLocal.AppColorsKey.current.primaryLvl2,
                shape = RectangleShape,
            )
            .clickable(
                onClick = OpenMobileShopAction(onTrackClick, mobileShop, appContext, onNavigate),
            )

    iconItem(
        title = mobileShop,
        endIcon = R.drawable.ic_chevron_right,
        icon = R.drawable.ic_mobile_shop,
        modifier = mobileShopLittleItemModifier,
    )
}
