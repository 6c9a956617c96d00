package app.ui.stubs

import android.view.View
import androidx.fragment.app.Fragment
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.hideKeyboard
import ru.sylavan.app.extension.androidx.fragment.app.makeCall
import ru.sylavan.app.presentation.base.dialog.CardBlockedDialog
import ru.sylavan.app.presentation.order.order_change_params.OrderUpdateParamsFragment
import ru.sylavan.app.presentation.order.order_change_products.OrderUpdateProductsFragment

/**
 * Kind 0 needs OrderUpdateParamsFragment, kind 1 OrderUpdateProductsFragment, and any other kind
 * CardBlockedDialog; a mismatch throws ClassCastException.
 */
class OrderUpdateActionClickListener(
    private val kind: Int,
    private val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val bindingFragment = fragment as OrderUpdateParamsFragment
                // Dropping focus and hiding the keyboard together closes any open input on the
                // order details form.
                bindingFragment.mergeBinding.root.run {
                    clearFocus()
                    hideKeyboard()
                }
            }

            1 -> {
                val bindingFragment = fragment as OrderUpdateProductsFragment
                bindingFragment.apply {
                    // Calls updateProducts with scrollToEdit set to false.
                    val scrollToEdit = false
                    updateOrderViewModel.updateProducts(scrollToEdit)
                    // A count still being typed is committed as its field loses the focus; the save
                    // above runs after this turn, so it sends that count (no reload starts meanwhile).
                    binding.root.run {
                        clearFocus()
                        hideKeyboard()
                    }
                }
            }

            else -> {
                val bindingFragment = fragment as CardBlockedDialog
                bindingFragment.apply {
                    // The phone number comes from a string resource, so each locale can supply its
                    // own.
                    val number = getString(R.string.cc_phone_number)
                    makeCall(number)
                }
            }

        }
    }
}
