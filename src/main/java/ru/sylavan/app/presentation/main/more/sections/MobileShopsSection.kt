package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.resources.StringResources
import app.theme.AppThemeLocal
import app.ui.ListItems
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.context.AppContext

@Composable
internal fun MobileShopsSection(
    onTrackClick: (String, String) -> Unit,
    appContext: AppContext?,
    onNavigate: (CommonNavigation) -> Unit,
) {
    val mobileShop = StringResources.stringResource(R.string.more_about_us_mobile)

    // Not wrapped in remember, so a new action is created on every recomposition.
    val mobileShopLittleItemModifier =
        Modifier
            .background(
                color = AppThemeLocal.AppColorsKey.current.primaryLvl2,
                shape = RectangleShape,
            )
            .clickable(
                onClick = OpenMobileShopAction(onTrackClick, mobileShop, appContext, onNavigate),
            )

    ListItems.iconItem(
        title = mobileShop,
        onClick = null,
        actionIconResId = R.drawable.ic_chevron_right,
        iconResId = R.drawable.ic_mobile_shop,
        isNeedScale = true,
        modifier = mobileShopLittleItemModifier,
    )
}
