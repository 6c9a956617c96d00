/*
 * Assembles the home screen rows from the fields below and hands them to HomeAdapter. Assigning a
 * field does not refresh the list; buildList must run afterwards. Each run gives the adapter a new
 * list that its differ compares with the previous one.
 */
package ru.sylavan.app.presentation.main.general.home.adapter

import ru.sylavan.app.data.model.response.main_page.StoreNotification
import ru.sylavan.app.domain.model.CheckRefusalModule
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.presentation.main.general.home.model.GuestCardItem
import ru.sylavan.app.presentation.main.general.home.model.RecipesBlockItem

class HomeController(private val adapter: HomeAdapter) {

    var pageDataItem: List<MainPageContentModel> = mutableListOf()
    var storeNotificationItem: List<StoreNotification>? = null
    internal var cardItem: GuestCardItem? = null
    internal var presentationModules: RecipesBlockItem? = null
    var finalAdapterItems: List<Any>? = null
    var showCheckRefusal = true

    fun buildList() {
        finalAdapterItems =
            mutableListOf<Any>().apply {
                cardItem?.let(::add)
                storeNotificationItem?.let(::addAll)
                addAll(pageDataItem)
                presentationModules?.let(::add)
                // Filtering runs after every part is added, so CheckRefusalModule rows are dropped
                // whichever field supplied them.
                if (!showCheckRefusal) {
                    removeIf { it is CheckRefusalModule }
                }
            }
        adapter.items = finalAdapterItems
    }
}
