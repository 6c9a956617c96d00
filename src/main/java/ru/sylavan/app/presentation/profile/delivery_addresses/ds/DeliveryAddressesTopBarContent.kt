/*
 * Builds the delivery addresses toolbar with a title and a back-arrow icon.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import app.ui.address.BackNavigationAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons
import androidx.compose.ui.res.stringResource

@Composable
public fun DeliveryAddressesTopBarContent(
    onNavigate: (CommonNavigation) -> Unit
) {
    ToolbarWithIcons(
        title = stringResource(R.string.delivery_addresses),
        leftIcon = ImageVector.vectorResource(R.drawable.ic_arrow_back_orange),
        onLeftIconClick = remember(onNavigate) { BackNavigationAction(onNavigate) }
    )
}
