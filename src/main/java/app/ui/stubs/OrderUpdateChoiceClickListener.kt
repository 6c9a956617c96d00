/*
 * Click listener whose action depends on kind: 0 opens the promo code picker bottom sheet over the
 * order parameters screen, and any other value pops the products screen off the back stack.
 */
package app.ui.stubs

import android.view.View
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodePickerBottomSheetDS
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.order.order_change_params.OrderUpdateParamsFragment
import ru.sylavan.app.presentation.order.order_change_products.OrderUpdateProductsFragment
import androidx.navigation.fragment.findNavController

class OrderUpdateChoiceClickListener(
    private val kind: Int,
    private val fragment: BaseFragment<*>
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val bindingFragment = fragment as OrderUpdateParamsFragment
                // The sheet uses the child fragment manager, so it belongs to this fragment; it
                // receives the id of the order being changed, a screen-open tracker bound to the
                // fragment, and the screen name, or an empty string when screenId is null.
                PromoCodePickerBottomSheetDS.show(
                    bindingFragment.childFragmentManager,
                    bindingFragment.viewModel.changeOrderId,
                    ru.sylavan.app.presentation.order.order_change_params.ScreenOpenTrackerLambda(bindingFragment),
                    bindingFragment.screenId?.screenName.orEmpty()
                )
            }

            else -> {
                // The fragment passed in must be the type that matches kind, or this cast throws.
                val bindingFragment = fragment as OrderUpdateProductsFragment
                bindingFragment.findNavController().popBackStack()
            }
        }
    }
}
