package ru.sylavan.app.presentation.stores.store.ds

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.sylavan.app.domain.model.StoreCoordinates
import theme.AppTheme

/**
 * Stand-in for the store map (no map engine here): shows the store's coordinates; a tap calls
 * onClick like a tap on the map.
 */
@Composable
internal fun StoreMap(
    coordinates: StoreCoordinates?,
    isDarkTheme: Boolean,
    context: Context,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        if (coordinates != null) {
            Text(text = "${coordinates.latitude}, ${coordinates.longitude}", style = AppTheme.typography.caption)
        }
    }
}
