/*
 * Holds the settings of a swipe-to-reveal row so they can be rendered later by calling the object
 * as a composable. Calling it renders SwipeRevealList with the stored values, and state and
 * callbacks pass straight through, so this class adds no behavior of its own.
 */
package pridetec

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

class SwipeRevealContent(
    private val modifier: Modifier,
    private val contentModifier: Modifier,
    private val revealDistance: Dp,
    private val background: @Composable () -> Unit,
    private val items: List<RevealItemInfo>,
    private val onOffsetChanged: (Int?) -> Unit,
    private val initialState: CartSwipeValue?,
    private val onAction: () -> Unit,
    private val onRevealAction: () -> Unit,
    private val onFullyOpenedAction: () -> Unit,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order must match SwipeRevealList's
        // parameter order. Reordering either side silently swaps values of the same type, such as
        // the two callbacks.
        SwipeRevealList(
            modifier,
            revealDistance,
            background,
            items,
            onOffsetChanged,
            initialState,
            onAction,
            onFullyOpenedAction
        )
    }
}
