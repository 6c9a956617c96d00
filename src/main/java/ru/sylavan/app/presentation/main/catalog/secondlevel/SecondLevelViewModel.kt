/*
 * Sends second-level catalog analytics events through AnalyticsInteractor and exposes
 * messageEvent, whose strings the fragment shows as toasts.
 */
package ru.sylavan.app.presentation.main.catalog.secondlevel

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.model.Category
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.SingleLiveEvent

class SecondLevelViewModel(
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    val messageEvent = SingleLiveEvent<String>()

    fun trackCategoryClick(category: Category) {
        // Joins id and name with an underscore, for example id "12" and name "Shoes" give
        // "12_Shoes"; a null name appears as the text "null".
        var categoryValue = category.categoryId + "_" + category.name
        val map = mapOf("category" to categoryValue)
        analyticsInteractor.track("Catalog_2level_Category_Tap", map)
    }

    fun trackSearch() {
        analyticsInteractor.track(
            "Search_Preview_Open",
            mapOf("from" to "Catalog_2level")
        )
    }
}
