package pu

import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment
import dd.b_2

class PaymentWebViewLambda(
    private val fragment: AddPaymentCardFragment,
) : (String) -> Unit {
    override fun invoke(url: String) {
        // The fixed link is passed alongside the page url as the address that marks a completed
        // card addition.
        fragment.paymentNavigator.navigateToPaymentWebView(
            b_2.a(fragment),
            url, "https://www.store.example/mobileapp/bankCardAdded",
        )
    }
}
