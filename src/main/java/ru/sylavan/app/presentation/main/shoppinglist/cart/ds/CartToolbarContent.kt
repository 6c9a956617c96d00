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

/**
 * Builds the context toolbar from an optional header, so it can render before header data has
 * loaded.
 */
private class CartToolbarContent(
    private val header: Header?,
    private val backgroundColor: Color,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val appContext: AppContext
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // With no header the toolbar shows the hypermarket context, no store or address, and zero
        // unread messages.
        GContextToolbar(
            data = GToolbarData(
                contextSelection = header?.contextType ?: SelectedReceivingMethod.HYPERMARKET.code,
                storeInfo = header?.savedStore,
                selectedAddress = header?.fullAddress,
                unreadMessages = header?.unreadMsgCount ?: 0
            ),
            backgroundColor = backgroundColor,
            textColor = AppThemeLocal.AppColorsKey.current.regularBlack,
            tint = AppThemeLocal.AppColorsKey.current.regularWhite,
            onContextChoiceOpen = OpenPeldaLiaAction(
                onNavigate = onNavigate,
                appContext = appContext
            ),
            onOpenMessageListScreen = remember(onNavigate) { OpenMessageListAction(onNavigate) }
        )
    }
}
