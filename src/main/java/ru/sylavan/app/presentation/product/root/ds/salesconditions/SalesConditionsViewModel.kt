/*
 * View model for the sales-conditions sheet, which has nothing to load. Its error is never
 * fullscreen and refresh does nothing, so its only work is reporting the "ok" button click to
 * analytics.
 */
package ru.sylavan.app.presentation.product.root.ds.salesconditions

import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam

class SalesConditionsViewModel(
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {

    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() {}

    fun trackSalesConditionsClick(productId: String, productName: String?, screenId: EcomScreen) {
        // A nullable productName is converted to a non-null String for product_name, while
        // productId is sent exactly as given.
        val screenParamName: String = productName.convertToAnalyticsParam()
        val screenParams: Map<String, String> = mutableMapOf(
            "product_id" to productId,
            "product_name" to screenParamName,
            "button_id" to "ok"
        )
        analyticsInteractor.track("button_click", screenParams, screenId = screenId)
    }

    companion object
}
