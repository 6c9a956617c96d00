/*
 * Keeps the last banner list and hands the adapter a fresh list of Any, which the adapter's differ
 * compares with the items it already shows.
 */
package ru.sylavan.app.presentation.main.promotions.braveno.adapter

import ru.sylavan.app.domain.model.IndividualBanner

class BraveNoController(
    private val adapter: BraveNoAdapter
) {
    var banners: List<IndividualBanner> = emptyList()

    fun update(data: List<IndividualBanner>) {
        banners = data
        if (banners.isEmpty()) adapter.items = emptyList()
        else {
            val newItems = mutableListOf<Any>()
            newItems.addAll(banners)
            adapter.items = newItems
        }
    }
}
