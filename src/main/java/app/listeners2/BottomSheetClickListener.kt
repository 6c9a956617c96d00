/*
 * Handles a view click by the code given at construction: 0 pops the back stack of a
 * SearchAddressBottomSheet, and any other code shows OrderDateTimeBottomSheetFragmentDS in a
 * BaseOrderBottomSheetFragment's child fragment manager.
 */
package app.listeners2

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.order.order_date_time.ds.OrderDateTimeBottomSheetFragmentDS
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment
import ru.sylavan.app.presentation.profile.delivery_addresses.SearchAddressBottomSheet

class BottomSheetClickListener(private val fragment: BaseFragment<*>, val codeId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The fragment must be of the type its code expects, or the cast throws
        // ClassCastException.
        when(codeId){
            0 -> {
                (fragment as SearchAddressBottomSheet).findNavController().popBackStack()
            }
            else -> {
                OrderDateTimeBottomSheetFragmentDS.show((fragment as BaseOrderBottomSheetFragment).childFragmentManager)
            }
        }
    }
}
