package ru.sylavan.app.presentation.stores.store.ds

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.address.ElevatedMapCard
import ru.sylavan.app.domain.model.StoreCoordinates

/**
 * The store's map card: a still MapKit map centred on the store under a pin (the address screens'
 * ElevatedMapCard); a tap calls onClick. Without coordinates the card stays empty.
 */
@Composable
internal fun ColumnScope.StoreMap(
    coordinates: StoreCoordinates?,
    isDarkTheme: Boolean,
    context: Context,
    onClick: () -> Unit
) {
    if (coordinates == null) return
    val mapCard = remember(onClick, coordinates, isDarkTheme) {
        ElevatedMapCard(onClick, coordinates.latitude, coordinates.longitude, isDarkTheme)
    }
    mapCard(this)
}
