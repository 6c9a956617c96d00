/*
 * Handles the clear-cart notifications event. When showNotificationsWithResult returns false, a
 * success snackbar about items added to the order is shown instead. onClearAllDone then runs in
 * both cases.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.base.viewmodel.showNotificationsWithResult

internal class ClearCartNotificationsHandler(private val ds: CartFragmentDS) : (Collection<*>) -> Unit {
    override fun invoke(notifications: Collection<*>) {
        if (!ds.viewModel.showNotificationsWithResult(notifications)) {
            ds.viewModel.showSnackbar(CommonSideEffect.SnackBar.ok(R.string.successfully_added_items_to_order))
        }
        ds.viewModel.onClearAllDone()
    }
}
