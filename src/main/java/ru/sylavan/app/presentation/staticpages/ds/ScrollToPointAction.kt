/*
 * A no-argument action that animates a pager to the page holding a given pickup point.
 */
package ru.sylavan.app.presentation.staticpages.ds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import androidx.compose.foundation.pager.PagerState

import ru.sylavan.app.presentation.staticpages.model.PickupPointVO

internal class ScrollToPointAction(
    private val scope: CoroutineScope,
    private val listState: PagerState,
    private val points: List<PickupPointVO>,
    private val point: PickupPointVO,
) : () -> Unit {
    override fun invoke() {
        // The animated scroll suspends, so it runs in a new coroutine on the given scope and
        // invoke returns at once; indexOf matches by equality and gives -1 when the point is
        // absent.
        scope.launch {
            // Scrolls the list to the position of the chosen point
            listState.animateScrollToPage(points.indexOf(point))
        }
    }
}
