/*
 * Turns a loaded StoreDetailedDomain and a prepared ScheduleItem into the ordered item list that
 * StoreAdapter displays. Callers set store and scheduleItem, then call buildList.
 */
package ru.sylavan.app.presentation.stores.store.adapter

import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.domain.model.stores.StoreDetailedDomain
import ru.sylavan.app.presentation.model.InfoBlockItem
import ru.sylavan.app.presentation.stores.model.LocationItem
import ru.sylavan.app.presentation.stores.model.RouteItem
import ru.sylavan.app.presentation.stores.model.ScheduleItem
import ru.sylavan.app.presentation.stores.model.ServicesContainerItem
import ru.sylavan.app.presentation.stores.model.StoreTitleItem
import ru.sylavan.app.presentation.stores.model.TenantsContainerItem

/**
 * Постройка списка для StoreAdapter
 */
class StoreController(private val adapter: StoreAdapter) {
    var favoriteStoreId = 0

    /**
     * Until this is set, buildList does nothing.
     */
    lateinit var store: StoreDetailedDomain

    /**
     * buildList reads this whenever store is set, so it must be assigned before or together with
     * store. Otherwise the lateinit access throws.
     */
    lateinit var scheduleItem: ScheduleItem

    fun buildList() {
        //если стор не нициализирован, то список строить нечего
        if (!::store.isInitialized) return
        // Sorts notifications by importance in the order 3, 2, then 1, and drops any other
        // importance value. For example, importances [1, 3, 2, 5] give blocks in the order 3, 2,
        // 1, and the 5 is left out.
        val infos = store.storeNotifications.filter {
            it.importance == 3
        }.plus(
            store.storeNotifications.filter {
                it.importance == 2
            }.plus(
                store.storeNotifications.filter {
                    it.importance == 1
                }
            )
        ).map { InfoBlockItem(it.text, it.importance) }

        val titleItem = StoreTitleItem(store.name)
        val location = LocationItem(store.address, StoreCoordinates(store.latitude, store.longitude))
        val route = RouteItem()
        val services = ServicesContainerItem(store.services)
        val tenants = TenantsContainerItem(store.tenants)

        // Final order: info blocks, title, schedule unless hidden, location, route, then services
        // and tenants only when their lists are non-empty.
        val itemList = ArrayList<Any>().apply {
            addAll(infos)
            add(titleItem)
            if (!scheduleItem.hideAllBlock)
                add(scheduleItem)
            add(location)
            add(route)
            if (services.services.isNotEmpty())
                add(services)
            if (tenants.tenants.isNotEmpty())
                add(tenants)
        }

        // Assigning items starts the adapter's async diff against the previous list.
        adapter.items = itemList
    }
}
