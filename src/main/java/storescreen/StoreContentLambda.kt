/*
 * Holds the screen state, the list scroll state and every callback StoreContent needs, and its
 * invoke renders StoreContent with all of them passed through unchanged. Each field maps one to
 * one onto a StoreContent parameter, so a parameter added there needs a matching field and
 * argument here. index and onIndexChanged are a value and its change callback; the field is
 * read-only, so showing a new index takes a new instance.
 */
package storescreen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.stores.store.ds.StoreContent
import ru.sylavan.app.presentation.stores.store.ds.StoreScreenState

class StoreContentLambda(
    val state: StoreScreenState,
    val lazyListState: LazyListState,
    val onScheduleClick: () -> Unit,
    val onLocationClick: () -> Unit,
    val onRouteClick: () -> Unit,
    val onServiceClick: (ServiceDomain) -> Unit,
    val onTenantClick: (TenantDomain) -> Unit,
    val onTenantsChanged: (ImmutableList<TenantDomain>) -> Unit,
    val onRetry: () -> Int,
    val index: Int,
    val onIndexChanged: (Int) -> Unit
) {
    @Composable
    operator fun invoke() = StoreContent(
        state = state,
        lazyListState = lazyListState,
        onScheduleClick = onScheduleClick,
        onLocationClick = onLocationClick,
        onRouteClick = onRouteClick,
        onServiceClick = onServiceClick,
        onTenantClick = onTenantClick,
        onTenantsChanged = onTenantsChanged,
        onRetry = onRetry,
        index = index,
        onIndexChanged = onIndexChanged,
    )

}
