/*
 * Holds a modifier, coordinates and click handler and passes them unchanged to the Map composable
 * each time it is composed.
 */
package app.ui.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.Map

class AddressMapContent(
    private val modifier: Modifier,
    private val latitude: Double,
    private val longitude: Double,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Map(modifier, latitude, longitude, onClick)
    }
}
