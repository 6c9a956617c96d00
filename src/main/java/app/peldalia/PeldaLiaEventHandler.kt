/*
 * Callback in which kind selects the work, and any kind other than 0 or 1 does nothing. Kind 0
 * treats the argument as a location permission result for a PeldaLiaFragment. Kind 1 loads the
 * initial products of the order whose id is in an OrderUpdateProductsFragment's arguments.
 */
package app.peldalia

import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.order.order_change_products.OrderUpdateProductsFragment

class PeldaLiaEventHandler(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val granted = argument as Boolean
                val fragment = target as PeldaLiaFragment
                setDeniedAndSetupMap(granted, fragment)
            }
            1 -> {
                val fragment = target as OrderUpdateProductsFragment
                // Missing arguments or a missing "orderId" string skip the load.
                fragment.arguments?.getString("orderId")
                    ?.also { orderId ->
                        fragment.updateOrderViewModel.getInitialOrderProducts(orderId)
                    }
            }
        }
    }

    /**
     * A denied result changes nothing, since this method only clears isLocationDenied and never
     * sets it.
     */
    private fun setDeniedAndSetupMap(granted: Boolean, fragment: PeldaLiaFragment) {
        if (granted) {
            fragment.viewModel.isLocationDenied = false
            // The location request starts only when no completion listener is set and
            // checkLocationAndPermission passes. Fixes go to LocationHandler kind 0 and failures
            // go to LocationErrorHandler.
            if (!fragment.viewModel.completeListenerSet && fragment.checkLocationAndPermission())
                fragment.locationProvider.requestLocation(
                    LocationHandler(fragment, 0),
                    LocationErrorHandler(fragment)
                )
        }
    }
}
