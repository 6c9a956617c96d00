/*
 * Builds the overweight snackbar text, lets the view model decide, and proceeds to checkout only
 * when it reports success.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.R

class OverweightHandler(
    val fragment: CartFragmentDS
) : (Float?, String?) -> Unit {
    override fun invoke(overweight: Float?, message: String?) {
        // Dividing by 1000 turns 2500f into 2.5. A null overweight stays null.
        val value = overweight?.div(1000)
        
        // A non-null message is used as it is. Otherwise the formatted string resource is filled
        // with the divided value.
        val snackMessage = message ?: fragment.getString(R.string.overweight_snack_title, value.toString())
        val success = fragment.viewModel.handleOverweight(overweight, snackMessage)
        if (success) {
            fragment.onCheckoutClicked()
        }
    }
}
