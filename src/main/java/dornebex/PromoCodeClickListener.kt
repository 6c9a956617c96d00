/*
 * Opens the promo code picker bottom sheet on click, hosted in the parent fragment's child
 * fragment manager. It passes the image base URL, which may be null, a ScreenOpenTracker wrapping
 * the parent, and the parent's screen name.
 */
package dornebex

import android.view.View
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodePickerBottomSheetDS
import ru.sylavan.app.presentation.order.order_change_products.OrderUpdateProductsFragment
import ru.sylavan.app.presentation.order.order_change_products.ScreenOpenTracker

class PromoCodeClickListener(
    private val parent: OrderUpdateProductsFragment,
    private val baseImageUrl: String?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragmentManager = parent.childFragmentManager
        val screenName = parent.screenId.screenName
        PromoCodePickerBottomSheetDS.show(
            fragmentManager,
            baseImageUrl,
            ScreenOpenTracker(parent),
            screenName
        )
    }
}
