/*
 * Holds what the store screen shows in Compose state objects, so composables that read these
 * getters recompose when the values change. The only writer is showStore, which sets the store,
 * its schedule item and persistent copies of its services and tenants in one call. Until that
 * call, every getter falls back to null, an empty string, false or an empty list.
 */
package ru.sylavan.app.presentation.stores.store.ds

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.runtime.mutableStateOf
import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.domain.model.stores.StoreDetailedDomain
import ru.sylavan.app.domain.model.stores.StoreStatusDomain
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.stores.model.ScheduleItem

class StoreScreenState {

    private val storeState = mutableStateOf<StoreDetailedDomain?>(null)
    private val scheduleItemState = mutableStateOf<ScheduleItem?>(null)
    private val servicesState = mutableStateOf<ImmutableList<ServiceDomain>>(persistentListOf())
    private val tenantsState = mutableStateOf<ImmutableList<TenantDomain>>(persistentListOf())

    val store
        get() = storeState.value

    val title: String
        get() = store?.name.orEmpty()

    val address: String
        get() = store?.address.orEmpty()

    val coordinates
        get() = store?.let { StoreCoordinates(it.latitude, it.longitude) }

    val scheduleStatus: StoreStatusDomain?
        get() = scheduleItem?.storeStatus

    val scheduleItem
        get() = scheduleItemState.value

    /**
     * True only when a schedule item is set and its hideAllBlock equals false; with no item, or
     * any other hideAllBlock value, the schedule stays hidden.
     */
    val shouldShowSchedule: Boolean
        get() = scheduleItem?.let { it.hideAllBlock == false } ?: false

    val services
        get() = servicesState.value

    val tenants
        get() = tenantsState.value

    fun showStore(store: StoreDetailedDomain, scheduleItem: ScheduleItem) {
        storeState.value = store
        scheduleItemState.value = scheduleItem
        // Stored as persistent lists, so the state holds lists that cannot be mutated through it.
        servicesState.value = store.services.toPersistentList()
        tenantsState.value = store.tenants.toPersistentList()
    }
}
