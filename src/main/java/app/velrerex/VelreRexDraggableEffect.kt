/*
 * Sets the screen's draggable flag to whether listState.h() returns 0, each time the effect runs;
 * the coroutine scope argument is unused.
 */
package app.velrerex

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.VelreRexBottomSheetDS

class VelreRexDraggableEffect(
    val screen: VelreRexBottomSheetDS,
    val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screen.draggable = listState.h() == 0
    }
}
