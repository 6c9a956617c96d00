/*
 * Sets the three anchors of a swipeable cart row. Closed is at 0, Revealed is at minus the total
 * width of the action items, and FullyOpened is at minus maxOffset, with each value rounded to a
 * whole pixel.
 */
package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class)
class RevealAnchorsBuilder(
    private val itemWidth: Float,
    private val items: List<RevealItemInfo>,
    private val maxOffset: Float
) : Function1<DraggableAnchorsConfig<CartSwipeValue>, Unit> {
    override fun invoke(builder: DraggableAnchorsConfig<CartSwipeValue>) = with(builder) {
        CartSwipeValue.Closed at 0f
        // For example, three items of 80 px give 240 px, so Revealed sits at -240 and the row
        // moves left.
        val revealWidth = itemWidth * items.size.toFloat()
        CartSwipeValue.Revealed at -revealWidth.roundToInt().toFloat()
        CartSwipeValue.FullyOpened at -maxOffset.roundToInt().toFloat()
    }
}
