/*
 * Handles a child's bring-into-view request on two concurrent paths. Its spec animates toward the
 * child's rect in this node's coordinates. The request also goes up to the nearest ancestor
 * sharing this traverse key, or to a DefaultBringIntoViewResponder when there is none, with the
 * rect mapped through calculateRectForParent. Both paths read bounds lazily via localRect, so they
 * see current layout.
 */
package compose.relocation

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class BringIntoViewResponderNode(
    val responder: BringIntoViewSpec
) : Modifier.Node(), BringIntoViewResponder, LayoutAwareModifierNode, TraversableNode {
    // Becomes true once the node has been placed; no local rect is reported before that.
    var isFocused = false

    override val shouldAutoInvalidate: Boolean get() = false

    override val traverseKey: Any
        get() = Key

    override fun onPlaced(coordinates: LayoutCoordinates) {
        isFocused = true
    }

    /**
     * Offsets the child's bounds by the child's top-left within this node's coordinates; bounds
     * (0,0,10,10) for a child at (20,30) become (20,30,30,40). Returns null if either side is
     * detached, the node is unplaced, or the provider yields null.
     */
    private fun localRect(
        node: BringIntoViewResponderNode,
        layoutCoordinates: LayoutCoordinates,
        boundsProvider: () -> Rect?
    ): Rect? {
        if (!node.isAttached || !node.isFocused) return null

        val currentBounds = node.requireLayoutCoordinates()
        if (!layoutCoordinates.isAttached) return null
        val target = boundsProvider() ?: return null

        return target.translate(currentBounds.localBoundingBoxOf(layoutCoordinates, false).topLeft)
    }

    override suspend fun bringChildIntoView(
        childCoordinates: LayoutCoordinates,
        boundsProvider: () -> Rect?
    ) {
        // coroutineScope suspends until both jobs finish, and a failure in one cancels the other.
        coroutineScope {
            launch {
                responder.animateTo {
                    localRect(this@BringIntoViewResponderNode, childCoordinates, boundsProvider)
                }
            }

            launch {
                if (isAttached) {
                    val parent = if (node.isAttached)
                        findNearestAncestor(Key) as BringIntoViewResponder?
                            ?: DefaultBringIntoViewResponder(this@BringIntoViewResponderNode)
                    else null

                    parent?.bringChildIntoView(requireLayoutCoordinates()) {
                        localRect(this@BringIntoViewResponderNode, childCoordinates, boundsProvider)
                            ?.let(responder::calculateRectForParent)
                    }
                }
            }
        }
    }

    companion object Key
}
