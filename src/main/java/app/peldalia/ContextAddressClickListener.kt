/*
 * Click handler that works like ContextAddressAltClickListener, except that the second argument
 * passed to navigateToContextAddressDetails is true.
 */
package app.peldalia

import android.view.View
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class ContextAddressClickListener(private val fragment: PeldaLiaFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            appNavigator.navigateToContextAddressDetails(
                null,
                true,
                isDeliveryAddressFilled(),
                screenId
            )
        }
    }

}
