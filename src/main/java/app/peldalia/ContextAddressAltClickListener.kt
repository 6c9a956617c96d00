/*
 * Click handler that opens the context address details screen with a null first argument, the flag
 * false, the fragment's delivery-address-filled state and its screen id.
 */
package app.peldalia

import android.view.View
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class ContextAddressAltClickListener(private val fragment: PeldaLiaFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.appNavigator.navigateToContextAddressDetails(
            null,
            false,
            fragment.isDeliveryAddressFilled(),
            fragment.screenId
        )
    }
}
