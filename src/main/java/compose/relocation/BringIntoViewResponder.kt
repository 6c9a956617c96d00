/*
 * Lets a parent bring a child's bounds into view, where the bounds are read lazily through
 * boundsProvider.
 */
package compose.relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

internal interface BringIntoViewResponder {
    suspend fun bringChildIntoView(
        childCoordinates: LayoutCoordinates,
        boundsProvider: () -> Rect?
    )
}
