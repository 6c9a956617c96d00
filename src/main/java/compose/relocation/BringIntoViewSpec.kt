/*
 * Defines how a responder animates to a rect and which rect it hands its parent.
 */
package compose.relocation

import androidx.compose.ui.geometry.Rect

internal interface BringIntoViewSpec {
    fun calculateRectForParent(localRect: Rect): Rect

    suspend fun animateTo(boundsProvider: () -> Rect?)
}
