/*
 * Handles a deep-link tap on the product screen by first recording the click analytics through the
 * fragment's view model, then passing the link on as a navigation command.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.analytics.AnalyticsParams2

class DeepLinkClickHandler(
    private val fragment: ProductFragmentDS,
    private val onNavigation: (CommonNavigation) -> Unit,
) : Function2<String, AnalyticsParams2, Unit> {
    override fun invoke(
        deepLink: String,
        analyticsParams: AnalyticsParams2
    ) {
        // Tracking runs before navigation, so the click is recorded while this screen is still
        // current.
        fragment.viewModel.trackClickAll(analyticsParams)
        // Hands the deep link over to the navigation callback
        onNavigation(CommonNavigation.HandleUrlOrDeeplink(deepLink))
    }
}
