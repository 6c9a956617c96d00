/*
 * Shows a map that fills its box, with a pin image fixed at the centre over the point the camera
 * was moved to. MapViewFactory creates the view and moves its camera. MapNightModeUpdater then
 * sets night mode and turns off gestures, so the map stays under the pin.
 */
package app.ui.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.compose.withTestTag
import ru.sylavan.app.R

class ElevatedMapCard(
    private val onClick: () -> Unit,
    private val latitude: Double,
    private val longitude: Double,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // AndroidView calls factory only when it first creates the view, so later coordinate
            // changes do not move an existing map. The update lambda runs after creation and again
            // on recomposition, reapplying enabled as the night-mode flag.
            AndroidView(
                modifier = Modifier.withTestTag("map_view"),
                factory = remember(onClick, latitude, longitude) {
                    MapViewFactory(latitude, longitude, onClick)
                },
                update = remember(enabled) { MapNightModeUpdater(enabled) }
            )
            Image(
                painter = painterResource(id = R.drawable.ic_unnaplied_pin),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )

        }
    }
}
