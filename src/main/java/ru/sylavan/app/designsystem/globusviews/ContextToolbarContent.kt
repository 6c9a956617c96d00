/*
 * Renders GContextToolbar with fixed sample data, theme colours and no-op singletons for both
 * click handlers.
 */
package ru.sylavan.app.designsystem.globusviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import app.theme.AppThemeLocal

@Composable
fun ContextToolbarContent() {
    // Fixed data: the delivery code as contextType, an empty store name, a constant address string
    // and 99 notifications.
    val storeInfoData = GToolbarData(SelectedReceivingMethod.DELIVERY.code, "", " lwfhawlifh2222", 99)

    GContextToolbar(
        modifier = Modifier,
        data = storeInfoData,
        notificationsEnabled = true,
        backgroundColor = AppThemeLocal.current.primaryLvl1,
        centerTextColor = AppThemeLocal.current.primaryBlack,
        rightTextColor = AppThemeLocal.current.regularWhite,
        onClickCenter = NoOpAction,
        onClickRight = NoOpCallback
    )
}
