/*
 * Composable holder for everything the stores list screen needs: list state, loading flag,
 * optional error, side-effect flow, navigation and refresh callbacks, items, click handler and a
 * Dp value. Invoking it renders StoresListScreen with these values, passing each through
 * unchanged.
 */
package app.stores.support

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.deeplink.AppError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.stores.model.StoreItem
import ru.sylavan.app.presentation.stores.storeslist.ds.StoresListScreen

class StoresListScreenComposable(
    private val listState: LazyListState,
    private val isLoading: Boolean,
    private val error: AppError?,
    private val sideEffects: Flow<CommonSideEffect>,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val onRefresh: () -> Unit,
    private val items: ImmutableList<StoreItem>,
    private val onItemClick: (StoreItem) -> Unit,
    private val elevation: Dp
) {
    @Composable
    operator fun invoke() {
        // Parameter names differ here: the elevation field feeds paddings, sideEffects feeds
        // sideEffect and onItemClick feeds onStoreClick.
        StoresListScreen(
            listState = listState,
            isLoading = isLoading,
            error = error,
            sideEffect = sideEffects,
            onNavigate = onNavigate,
            onRefresh = onRefresh,
            items = items,
            onStoreClick = onItemClick,
            paddings = elevation
        )
    }
}
