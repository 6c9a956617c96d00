@file:OptIn(ExperimentalFoundationApi::class)

package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import units.DensityUtils

internal object DraggableAnchorsSetup : Function1<DraggableAnchorsConfig<SwipeAnchor>, Unit> {
    override fun invoke(state: DraggableAnchorsConfig<SwipeAnchor>) {
        with(state) {
            SwipeAnchor.Closed at 0f
            // Anchors are in pixels, so the dp heights are converted; Loading sits furthest out,
            // at the full inset.
            SwipeAnchor.Toolbar at DensityUtils.toPx(ToolbarHeight)
            SwipeAnchor.Loading at DensityUtils.toPx(TotalInset)
        }
    }
}
