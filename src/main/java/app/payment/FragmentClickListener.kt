/*
 * One click listener class serving two screens, with the screen chosen by the type code given at
 * construction.
 */
package app.payment

import android.view.View
import androidx.fragment.app.Fragment
import ru.sylavan.app.presentation.product.root.dialog.ProductOfferDescriptionFragment

class FragmentClickListener(
    val fragment: Fragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Type 0 expects an OffersFragment and sends OffersAction to its view model; any other
        // value expects a ProductOfferDescriptionFragment and goes back on its activity, doing
        // nothing when detached.
        when (type) {
            0 -> ((fragment as OffersFragment).requireViewModel() as OffersEventDispatcher).dispatch(OffersAction)
            else -> (fragment as ProductOfferDescriptionFragment).activity?.onBackPressed()
        }
    }
}
