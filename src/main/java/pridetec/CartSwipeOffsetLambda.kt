/*
 * Turns the cart swipe state's drag offset into a horizontal layout offset rounded to whole
 * pixels; requireOffset throws if the anchors have not been set yet.
 */
package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class)
internal class CartSwipeOffsetLambda(
    private val swipeState: AnchoredDraggableState<CartSwipeValue>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(swipeState.requireOffset().roundToInt(), 0)
    }
}
