/*
 * Click listener that passes the holder's age restriction check, a fixed product and a
 * ProductClickAction for it to invokeBlockWithCheck.
 */
package orderproduct

import android.view.View
import ru.sylavan.app.domain.model.order.OnlineOrderProduct
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.order.detail.OrderProductAdapter
import ru.sylavan.app.presentation.order.detail.OrderProductAdapter.OrderProductViewHolder
import ru.sylavan.app.presentation.order.detail.OrderProductAdapter.OrderProductViewHolder.ProductClickAction

class OrderProductClickListener(
    private val viewHolder: OrderProductViewHolder,
    private val product: OnlineOrderProduct,
    private val adapter: OrderProductAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The product is captured when the listener is built, so clicks report it even if the
        // holder later shows another item.
        invokeBlockWithCheck(
            viewHolder.ageRestrictionCheck,
            product,
            ProductClickAction(adapter, product)
        )
    }
}
