/*
 * Supplies the delivery method code from the view model's current parameters. It reads the
 * LiveData value at call time, so each call sees the latest parameters.
 */
package ru.sylavan.app.presentation.order.order_change_products

import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.util.CrashReporter

/**
 * Resolves the current delivery method from Parameters, falling back to DELIVERY.
 */
class DeliveryMethodResolver(
    private val fragment: OrderUpdateProductsFragment
) : Function0<Int> {
    override fun invoke(): Int {
        val parameters: Parameters? = fragment.updateOrderViewModel.parametersLiveData.value
        val deliveryMethod = parameters?.deliveryMethod
        // Missing parameters or a null method are logged to the crash reporter and answered with
        // DELIVERY's code instead of failing.
        if (parameters == null || deliveryMethod == null) {
            CrashReporter.log("CartAdapter deliveryMethod is null")
            return SelectedReceivingMethod.DELIVERY.code
        }
        return deliveryMethod
    }
}
