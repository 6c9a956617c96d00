/*
 * Draws one delivery address as a title and subtitle row on the theme's primaryLvl1 colour, with
 * the full address as the title and the getAddressInfo text as the subtitle. The row is disabled
 * and its click handler is empty, so it only displays the address.
 */
package app.ui.address

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppThemeLocal
import app.ui.TitleSubtitleFooter
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.context.getAddressInfo

class AddressListItem(
    private val addressIndex: Int,
    private val address: Address,
) {
    @Composable
    operator fun invoke() {
        TitleSubtitleFooter(
            modifier = Modifier.background(
                color = AppThemeLocal.AppColorsKey.current.primaryLvl1,
                shape = RectangleShape
            ),
            title = address.fullAddress,
            titleTag = "delivery_addresses_list_block_address_title_${addressIndex}",
            subtitle = address.getAddressInfo(),
            subtitleTag = "delivery_addresses_list_block_address_subtitle_${addressIndex}",
            enabled = false,
            onClick = {},
        )
    }
}
