package ru.sylavan.app.presentation.product.root

import androidx.lifecycle.Observer
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert

/**
 * One observer type for three events, chosen by own: 0 a favourite tapped while signed out (the
 * sign-in prompt), 1 the products to be refreshed, 2 a product added elsewhere.
 */
class ProductFragmentEventObserver(
    private val own: Int,
    private val fragment: ProductFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (own) {
            0 -> goToAuthAlert(
                fragmentManager = fragment.childFragmentManager,
                onOkResult = {
                    fragment.appNavigator.navigateToAuthFlow(
                        allowGuestLogin = false,
                        showCloseButton = true,
                        screenNameEvent = EcomScreen.PRODUCT_CARD
                    )
                }
            )

            1 -> fragment.productViewModel.fetchProduct(fragment.isIndividual())

            2 -> fragment.productViewModel.fetchCommonProduct()

            else -> throw NullPointerException()
        }
    }
}
