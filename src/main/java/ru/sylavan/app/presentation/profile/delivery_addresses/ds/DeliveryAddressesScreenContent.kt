/*
 * Draws the delivery address list as swipe-reveal rows with edit and delete buttons, followed by
 * an add-address entry. A single remembered index, selectedAddressIndex, holds which row's menu is
 * open. A row that starts revealing writes its own index there, so any other open row gets
 * isClosed = true and closes. For example, if row 2 is open and row 0 is swiped, the index becomes
 * 0 and row 2 closes. Tapping the column's background sets the index back to -1, which closes
 * every row.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import app.ui.address.AddressItemActions
import app.ui.address.AddressListItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import camera.clickable
import app.ui.compose.sizedSpacer
import app.ui.compose.withTestTag
import pridetec.CartRevealMenu
import pridetec.RevealItemInfo
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.context.Address
import androidx.compose.ui.res.stringResource
import app.theme.AppThemeLocal.AppColorsKey
import app.theme.AppDimens
import app.ui.titledItem

@Composable
public fun DeliveryAddressesScreenContent(
    model: DeliveryAddressFragmentDS.DeliveryAddressesUIModel,
    onAddAddress: () -> Unit,
    onEditAddress: (Address) -> Unit,
    onDeleteAddress: (Address) -> Unit,
    innerPaddings: PaddingValues
) {
    // index of the address whose swipe menu is open, -1 when none is
    val selectedAddressIndex = remember { mutableIntStateOf(-1) }
    // The background is applied before the padding, so it also fills the padded area. The
    // clickable lambda is remembered so the same instance is kept across recompositions.
    Column(
        modifier = Modifier
            .background(AppColorsKey.current.primaryLvl1)
            .padding(innerPaddings)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .clickable(remember(selectedAddressIndex) { { selectedAddressIndex.intValue = -1 } })
    ) {
        // The addresses list is nullable. When it is null, no rows are drawn and only the spacer
        // and the add-address entry appear.
        sizedSpacer(size = AppDimens.medium)
        model.addresses?.forEachIndexed { index, address ->
            val isCollapsed = selectedAddressIndex.intValue != index
            // Both reveal items use the same icon for both drawable slots. Their test tags end
            // with the row index, so each button can be told apart.
            CartRevealMenu(
                modifier = Modifier.background(AppColorsKey.current.primaryUltraLightGrey),
                content = { AddressListItem(index, address)() },
                revealItems = listOf(
                    RevealItemInfo(R.drawable.ic_edit_orange, R.drawable.ic_edit_orange, "delivery_addresses_list_block_address_edit_btn_$index"),
                    RevealItemInfo(R.drawable.ic_delete, R.drawable.ic_delete, "delivery_addresses_list_block_address_delete_btn_$index")
                ),
                onItemClick = AddressItemActions(onEditAddress, address, onDeleteAddress),
                isClosed = isCollapsed,
                onRevealStart = remember(selectedAddressIndex, index) { { selectedAddressIndex.intValue = index } }
            )
        }
        // Always shown below the rows, even when there are no addresses.
        titledItem(
            modifier = Modifier.withTestTag("delivery_addresses_add_address_btn"),
            icon = R.drawable.ic_add_address,
            endIcon = R.drawable.ic_chevron_right,
            title = stringResource(R.string.add_address),
            onClick = onAddAddress
        )
    }
}
