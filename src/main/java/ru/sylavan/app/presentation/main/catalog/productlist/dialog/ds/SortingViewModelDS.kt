/*
 * View model for the sorting dialog. It writes a chosen option into the shared ProductListBridge
 * and commits it there. It reports each selection to analytics under the catalog quick-sort
 * screen.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.dialog.ds

import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.model.CatalogSortOptions

class SortingViewModelDS(
    private val bridge: ProductListBridge,
    override val analyticsInteractor: AnalyticsInteractor,
) : BaseComposeViewModelDS() {

    /**
     * The dialog never switches to a fullscreen error state.
     */
    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() {
        // Not implemented
    }

    fun selectSortingOption(optionToSelect: CatalogSortOptions) {
        // The option is stored as transient first, so the commit call that follows sees the new
        // value.
        bridge.transientSortOption = optionToSelect
        bridge.commitSortingOptions()
    }

    fun trackSortingOptionSelection(
        optionToSelect: CatalogSortOptions,
        currentOption: CatalogSortOptions,
    ) {
        // list_id and sort hold the raw values of the picked option and the previous option;
        // list_name holds the display title of the picked one.
        val eventParamsAnalytics =
            mapOf(
                "list_id" to optionToSelect.value,
                "list_name" to CatalogSortOptions.getTitle(optionToSelect),
                "sort" to currentOption.value,
            )

        analyticsInteractor.track(
            "list_item_click",
            eventParamsAnalytics,
            screenId = EcomScreen.CATALOG_QUICK_SORT,
        )
    }
}
