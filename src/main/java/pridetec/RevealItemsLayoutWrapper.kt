/*
 * Stores the arguments for a swipe-reveal menu and passes them on to CartRevealMenu when Content
 * is composed.
 */
package pridetec

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

internal class RevealItemsLayoutWrapper(
    private val modifier: Modifier,
    private val contentModifier: Modifier,
    private val swipeState: @Composable () -> Unit,
    private val revealItems: List<RevealItemInfo>,
    private val onItemClick: (Int) -> Unit,
    private val isClosed: Boolean?,
    private val onRevealStart: () -> Unit,
    private val onRevealEnd: () -> Unit,
    private val scope: CoroutineScope,
    private val isEnabled: Boolean,
) {

    @Composable
    fun Content() {
        // The swipeState lambda becomes the menu's content and isEnabled becomes its enabled flag;
        // isClosed is forwarded as given, null included.
        CartRevealMenu(
            modifier = modifier,
            contentModifier = contentModifier,
            content = swipeState,
            revealItems = revealItems,
            onItemClick = onItemClick,
            isClosed = isClosed,
            onRevealStart = onRevealStart,
            onRevealEnd = onRevealEnd,
            enabled = isEnabled,
        )
    }
}
