/*
 * Routes navigation events. CartContract.CartNavigation values go to the fragment's local handler,
 * and every other CommonNavigation goes to the outer navigator passed in.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract

internal class CartNavigationDispatchLambda(
    private val onNavigate: (CommonNavigation) -> Unit,
    private val fragment: CartFragmentDS
) : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) {
        when (navigation) {
            is CartContract.CartNavigation -> fragment.handleLocalNavigation(navigation)
            else -> onNavigate(navigation)
        }
    }
}
