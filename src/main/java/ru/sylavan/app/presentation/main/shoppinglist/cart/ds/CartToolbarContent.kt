/*
 * Draws the cart's context toolbar from an optional header. A click on the center text is handled
 * by OpenPeldaLiaAction with onNavigate and appContext. A click on the right side is handled by
 * OpenMessageListAction, which also goes through onNavigate.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import ru.sylavan.app.designsystem.globusviews.GContextToolbar
import ru.sylavan.app.designsystem.globusviews.GToolbarData
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import app.theme.AppThemeLocal

private class CartToolbarContent(
    private val header: Header?,
    private val backgroundColor: Color,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val appContext: AppContext
) {
    @Composable
    operator fun invoke() {
        // With a null header, the toolbar falls back to the hypermarket context code and 0
        // notifications, while the store name and address stay null. The right action is
        // remembered per onNavigate, but the center action is recreated on each recomposition.
        // Both text colors come from the current theme composition local.
        GContextToolbar(
            data = GToolbarData(
                contextType = header?.contextType ?: SelectedReceivingMethod.HYPERMARKET.code,
                savedStoreName = header?.savedStore,
                fullDeliveryAddress = header?.fullAddress,
                notifications = header?.unreadMsgCount ?: 0
            ),
            backgroundColor = backgroundColor,
            centerTextColor = AppThemeLocal.AppColorsKey.current.regularBlack,
            rightTextColor = AppThemeLocal.AppColorsKey.current.regularWhite,
            onClickCenter = OpenPeldaLiaAction(
                onNavigate = onNavigate,
                appContext = appContext
            ),
            onClickRight = remember(onNavigate) { OpenMessageListAction(onNavigate) }
        )
    }
}
