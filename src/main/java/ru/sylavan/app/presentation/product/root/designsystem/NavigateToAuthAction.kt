/*
 * Starts the auth flow from the product card with guest login off and a close button shown.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.domain.analytics.EcomScreen

class NavigateToAuthAction(
    private val fragment: ProductFragmentDS
) : Function0<Unit> {
    override fun invoke() {
        fragment.appNavigator.navigateToAuthFlow(
            allowGuestLogin = false,
            showCloseButton = true,
            screenNameEvent = EcomScreen.PRODUCT_CARD
        )
    }
}
