/*
 * Suspend block, passed to launch, that animates a reveal row's drag state back to Closed.
 */
package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class AutoCloseCoroutine(val swipeState: AnchoredDraggableState<RevealValue>) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, and the call suspends until the close animation finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        swipeState.animateTo(RevealValue.Closed)
    }
}
