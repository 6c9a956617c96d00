/*
 * Lazy list item for the route block; it holds no state and only forwards taps to onRouteClick.
 */
package storescreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.stores.store.ds.RouteBlock

class RouteBlockItem(val onRouteClick: () -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope) =
    RouteBlock(
        onRouteClick = onRouteClick
    )
}
