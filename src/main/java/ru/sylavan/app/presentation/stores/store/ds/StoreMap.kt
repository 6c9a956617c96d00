package ru.sylavan.app.presentation.stores.store.ds

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ru.sylavan.app.domain.model.StoreCoordinates
import storescreen.ConfigureStoreMapView
import storescreen.MapViewFactory

/**
 * The store's map card: a still MapKit map centred on the store with its pin; a tap calls onClick.
 */
@Composable
internal fun StoreMap(
    coordinates: StoreCoordinates?,
    isDarkTheme: Boolean,
    context: Context,
    onClick: () -> Unit
) {
    AndroidView(
        factory = MapViewFactory.INSTANCE,
        modifier = Modifier.fillMaxSize(),
        update = ConfigureStoreMapView(
            onClick = onClick,
            nightMode = isDarkTheme,
            storeCoordinates = coordinates,
            context = context,
        )
    )
}
