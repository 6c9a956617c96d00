package app.welvanex.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import ru.sylavan.app.presentation.welvanex.bottomsheet.UnavailableProductsBottomSheetDS

/**
 * Suspending effect that lets the sheet be dragged only while the list
 * shows its first item, via [UnavailableProductsBottomSheetDS.setDraggable].
 */
class SetDraggableSuspendLambda(
    private val fragmentDS: UnavailableProductsBottomSheetDS,
    private val fetchUserMasterProfile: LazyListState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Dragging the sheet while the list is scrolled would fight the list's own scroll, so dragging
     * is allowed only at index 0.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragmentDS.setDraggable(fetchUserMasterProfile.firstVisibleItemIndex == 0)
    }
}
