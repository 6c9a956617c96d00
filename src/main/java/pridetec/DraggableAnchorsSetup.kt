/*
 * Defines the three SwipeAnchor positions for a draggable, from the resting offset out to the
 * loading offset, turning fixed dp sizes into pixel offsets.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import ru.sylavan.app.extension.android.content.res.dpToPx

internal object DraggableAnchorsSetup : Function1<DraggableAnchorsConfig<SwipeAnchor>, Unit> {
    override fun invoke(state: DraggableAnchorsConfig<SwipeAnchor>) {
        with(state) {
            SwipeAnchor.Closed at 0f
            // dpToPx yields a value that is turned into Float, since anchor positions are float
            // pixel offsets.
            SwipeAnchor.Toolbar at ToolbarHeight.value.dpToPx().toFloat()
            // Loading lies past Toolbar only while TotalInset is larger than ToolbarHeight.
            SwipeAnchor.Loading at TotalInset.value.dpToPx().toFloat()
        }
    }
}
