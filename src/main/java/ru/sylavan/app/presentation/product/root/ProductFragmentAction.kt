/*
 * Acts as a parameterless callback whose behaviour is picked by the code given at construction.
 * ProductFragment can therefore use one class for several listeners: one code dispatches a
 * promotion deep link, and the other codes send analytics events through the fragment's view
 * model.
 */
package ru.sylavan.app.presentation.product.root

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.util.DeepLinkDispatcher

class ProductFragmentAction (
    private val own: Int,
    private val fragment: ProductFragment
)
    : () -> Unit
{
    override fun invoke() {
        when ( own )
        {
            0 -> {
                // Takes the last product published by the view model. The deep link is null when
                // there is no product or it has no promotions, and the dispatcher receives that
                // null.
                val product = fragment.productViewModel.commonProductEvent.value
                val deeplink = product?.promotions?.firstOrNull()?.deeplink

                DeepLinkDispatcher.dispatchLink(
                    deepLink = deeplink,
                    deepLinkNavigator = fragment.appNavigator,
                    previousScreen = EcomScreen.PRODUCT_CARD,
                    fm = fragment.childFragmentManager,
                    activity = fragment.requireActivity(),
                    context = fragment.requireContext()
                )
            }

            // Only the analytics event is sent; nothing is opened.
            1 ->
            {
                fragment.productViewModel.trackProductEvent("product_info_charity")
            }

            2 ->
            {
                fragment.productViewModel.trackBaseProductEvent("order_product_limit")
            }

            // Sent when the age restriction is confirmed.
            3 ->
            {
                fragment.productViewModel.trackAgeEvent("order_18_yes")
            }

            else -> throw NullPointerException()
        }
    }
}
