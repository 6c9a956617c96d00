/*
 * Composable content for a column-scoped card that embeds the store map. AndroidView creates the
 * view through MapViewFactory and applies ConfigureStoreMapView with this card's click callback,
 * night mode, coordinates and context.
 */
package storescreen

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import ru.sylavan.app.domain.model.StoreCoordinates

class StoreMapCard(
    @JvmField val onClick: () -> Unit,
    @JvmField val nightMode: Boolean,
    @JvmField val storeCoordinates: StoreCoordinates?,
    @JvmField val context: Context,
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        // A new ConfigureStoreMapView is built each time this card composes.
        AndroidView(
            factory = MapViewFactory.INSTANCE,
            update = ConfigureStoreMapView(
                onClick = onClick,
                nightMode = nightMode,
                storeCoordinates = storeCoordinates,
                context = context,
            ),
        )
    }
}
