package ru.sylavan.app.presentation.stores.storeslist.adapter

import ru.sylavan.app.presentation.model.ActionsAlertItem
import ru.sylavan.app.presentation.model.SpaceItem
import ru.sylavan.app.presentation.stores.model.StoreItem

/**
 * Builds the adapter's row list from store items, an optional geolocation alert and spacer rows.
 * geolocationAlert and spaceItem are lateinit, so spaceItem must be set before buildList runs with
 * stores, and geolocationAlert too when showLocationAlert is true.
 */
class StoresListController(private val adapter: StoresListAdapter) {

    var showLocationAlert: Boolean = false

    lateinit var geolocationAlert: ActionsAlertItem
    lateinit var spaceItem: SpaceItem

    var storeItems: List<StoreItem> = emptyList()

    fun buildList() {

        // With no stores the adapter keeps its previous rows unchanged.
        if (storeItems.isEmpty()) return

        val currentStore = storeItems.filter { it.isSelected }

        // Sort by distance when the first item has a distance title, otherwise by name
        val storeItems = storeItems.filter { !it.isSelected }.let { stores ->
            if (storeItems.first().distanceToStoreTitle.isNotBlank()) {
                stores.sortedBy { it.distanceToStoreMeters }
            } else {
                stores.sortedBy { it.name }
            }
        }

        val items = mutableListOf<Any?>()

        if (showLocationAlert) {
            items.apply {
                add(geolocationAlert)
            }
        }

        // For example, selected A and others B at 500 m and C at 200 m give: spacer, A, spacer, C,
        // B.
        items.apply {
            add(spaceItem)
            addAll(currentStore)
            add(spaceItem)
            addAll(storeItems)
        }

        adapter.items = items
    }
}
