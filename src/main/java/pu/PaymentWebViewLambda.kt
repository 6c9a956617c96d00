/*
 * Opens the payment web view at the given URL through the fragment's payment navigator and nav
 * controller, passing along a fixed second URL.
 */
package pu

import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment
import androidx.navigation.fragment.findNavController

class PaymentWebViewLambda(
    private val fragment: AddPaymentCardFragment,
) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.paymentNavigator.navigateToPaymentWebView(
            fragment.findNavController(),
            url, "https://www.store.example/mobileapp/bankCardAdded",
        )
    }
}
