/*
 * Click listener that opens the held URL or deeplink from the payment method sheet, with the
 * fragment supplying the same navigation context as for notification links.
 */
package payment.method

import android.view.View
import ru.sylavan.app.extension.androidx.fragment.app.handleUrlOrDeeplink
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodBottomSheetFragment

class OpenUrlClickListener(
        private val fragment: PaymentMethodBottomSheetFragment,
        private val url: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null, empty or whitespace-only url ends the click here, so nothing is opened and the
        // fragment is never read.
        if (url.isNullOrBlank()) {
            return
        }

        val resolved = url.takeIf { it.isNotBlank() } ?: "https://www.hypermarket.example/"
        handleUrlOrDeeplink(
                linkOrUrl = resolved,
                activity = fragment.requireActivity(),
                previousScreen = fragment.screenId,
                appNavigator = fragment.appNavigator,
                view = fragment.binding.root,
                childFragmentManager = fragment.childFragmentManager,
                appViewModel = fragment.appViewModel,
        )
    }
}
