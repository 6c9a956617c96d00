/*
 * On click, variant 0 navigates the order fragment up one level and any other variant dismisses
 * the card-blocked dialog. The fragment's real type must match the variant, or the cast throws
 * ClassCastException.
 */
package dornebex

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.base.dialog.CardBlockedDialog
import ru.sylavan.app.presentation.order.order_change_products.OrderUpdateProductsFragment

class NavigateOrDismissClickListener(
    private val fragment: Fragment,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (variant) {
            0 -> (fragment as OrderUpdateProductsFragment).findNavController().navigateUp()
            else -> (fragment as CardBlockedDialog).dismiss()
        }
    }
}
