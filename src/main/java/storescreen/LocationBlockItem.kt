/*
 * Wraps the location block as a lazy list item, taking the address and coordinates from the screen
 * state and passing taps through to onLocationClick.
 */
package storescreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.stores.store.ds.LocationBlock
import ru.sylavan.app.presentation.stores.store.ds.StoreScreenState

class LocationBlockItem(val state: StoreScreenState, val onLocationClick: () -> Unit ) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = LocationBlock(
        address = state.address,
        coordinates = state.coordinates,
        onLocationClick = onLocationClick
    )
}
