/*
 * Forwards each request to every registered node in turn, awaiting each before the next; with no
 * nodes it does nothing.
 */
package compose.relocation

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect

internal class BringIntoViewRequesterImpl : BringIntoViewRequester {
    val modifiers = mutableVectorOf<BringIntoViewRequesterNode>()

    override suspend fun bringIntoView(rect: Rect?) {
        modifiers.forEach { it.bringIntoView(rect) }
    }
}
