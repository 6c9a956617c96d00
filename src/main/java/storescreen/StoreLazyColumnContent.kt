/*
 * Builds the store screen's lazy list as a function with a LazyListScope receiver, adding items in
 * a fixed order: title, schedule, location, route, services, tenants, then a bottom spacer.
 * Schedule, services and tenants appear only when the state calls for them; the others are always
 * added.
 */
package storescreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.domain.model.stores.TenantDomain
import kotlinx.collections.immutable.ImmutableList
import app.theme.AppPaddings
import ru.sylavan.app.presentation.stores.store.ds.StoreScreenState

class StoreLazyColumnContent(
    val state: StoreScreenState,
    val onScheduleClick: () -> Unit,
    val onLocationClick: () -> Unit,
    val onRouteClick: () -> Unit,
    val onServiceClick: (ServiceDomain) -> Unit,
    val onTenantClick: (TenantDomain) -> Unit,
    val onTenantsChanged: (ImmutableList<TenantDomain>) -> Unit
) : LazyListScope.() -> Unit {

    /**
     * Each item creates its item class inside the content lambda and invokes it with the
     * LazyItemScope receiver. The fixed string keys must stay unique in this list, since Compose
     * rejects duplicates.
     */
    override operator fun invoke(scope: LazyListScope) {
        // Title
        scope.item(key = "title", content = { StoreTitleItem(state)(this) })

        // Schedule Block
        if (state.shouldShowSchedule) {
            // Skipped when shouldShowSchedule is false; stable keys let the other items keep their
            // identity when this one comes or goes.
            scope.item(key = "schedule", content = { ScheduleBlockItem(state,onScheduleClick)(this) })
        }

        // Location Block
        scope.item(key = "location", content = { LocationBlockItem(state, onLocationClick)(this) })

        // Route Block
        scope.item(key = "route", content = { RouteBlockItem(onRouteClick)(this) })

        // Services Block
        if (state.services.isNotEmpty()) {
            scope.item(key = "services", content = { ServicesBlockItem(state, onServiceClick)(this) })
        }

        // Tenants Block
        if (state.tenants.isNotEmpty()) {
            scope.item(key = "tenants", content = { TenantsBlockItem(state, onTenantClick, onTenantsChanged)(this) })
        }

        // Bottom padding
        scope.item(key = "bottom_padding") {
            // Leaves empty space the size of the fab padding at the end of the list.
            Spacer(Modifier.size(AppPaddings.fab))
        }

    }
}
