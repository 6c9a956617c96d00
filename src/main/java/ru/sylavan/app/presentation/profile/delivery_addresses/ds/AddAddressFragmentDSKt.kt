/*
 * Draws a clickable card with a map centred on the given coordinates that follows the system dark
 * theme. The map view is created once by the factory; the update block reapplies night mode and
 * the camera, so new coordinates or a theme switch move the existing map instead of recreating it.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import app.theme.AppDimens
import theme.AppTheme

@Composable
internal fun Map(
    modifier: Modifier = Modifier,
    latitude: Double,
    longitude: Double,
    onClick: () -> Unit,
) {
    val isDarkTheme = isSystemInDarkTheme()
    Card(
        onClick = onClick,
        modifier = modifier.height(AppDimens.mapCardHeight),
        shape = RoundedCornerShape(AppDimens.cardCornerRadius),
        colors = CardDefaults.cardColors().copy(containerColor = AppTheme.colors.primaryLvl2),
        elevation = CardDefaults.cardElevation(defaultElevation = AppDimens.cardElevation)
    ) {

        Box {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context -> MapView(context) }) { mapView ->
                mapView.map.isNightModeEnabled = isDarkTheme
                // Zoom 17 with azimuth and tilt 0, so the map faces north and looks straight down.
                mapView.map.move(CameraPosition(Point(latitude, longitude), 17f, 0f, 0f))
            }
            // Map view consumes touches, so clicks are caught by an overlay
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(onClick = onClick)
            )
        }

    }
}
