package app.stores.support

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList as c_2
import kotlinx.coroutines.flow.Flow as g_2
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.stores.model.StoreItem
import ru.sylavan.app.presentation.stores.storeslist.ds.StoresListScreen
import app.deeplink.ScreenActions

/**
 * Carries every StoresListScreen argument so the screen can be invoked as a composable.
 */
class StoresListScreenComposable(
    private val listState: LazyListState,
    private val hasBottomBar: Boolean,
    private val actions: ScreenActions,
    private val sideEffects: g_2<CommonSideEffect>,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val onBack: () -> Unit,
    private val items: c_2<StoreItem>,
    private val onItemClick: (StoreItem) -> Unit,
    private val elevation: Dp
) {
    @Composable
    operator fun invoke() {
        StoresListScreen(
            listState = listState,
            hasBottomBar = hasBottomBar,
            actions = actions,
            sideEffects = sideEffects,
            onNavigate = onNavigate,
            onBack = onBack,
            items = items,
            onItemClick = onItemClick,
            bottomPadding = elevation
        )
    }
}
