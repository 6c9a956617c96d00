/*
 * Declares a suspending request to bring a rectangle, or null, into view.
 */
package compose.relocation

import androidx.compose.ui.geometry.Rect

interface BringIntoViewRequester {
    suspend fun bringIntoView(rect: Rect?)
}
