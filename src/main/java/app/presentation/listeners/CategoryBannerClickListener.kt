/*
 * Dispatches a click by the integer type: type 0 hands a category's advertising marking to its
 * holder's eridClickListener, and every other type shows the order-change restriction snack on the
 * order parameters fragment. target and argument are cast from Any on each click.
 */
package app.presentation.listeners

import android.view.View
import ru.sylavan.app.domain.model.Category
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CategoryViewHolder
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.order.order_change_params.OrderUpdateParamsFragment

class CategoryBannerClickListener(val type: Int, val target: Any, val argument: Any):
    View.OnClickListener {
    /**
     * Type 0 expects a Category with a CategoryViewHolder; any other type expects a fragment with
     * a ChangeOrderRestriction.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val category = target as Category
                val holder = argument as CategoryViewHolder

                val advertisingMarking: BannerAdvertisingMarkingBusinessEntity? = category.advertisingMarking
                // A category without advertising marking does nothing on click.
                if (advertisingMarking != null) {
                    // eridClickListener is nullable, so a holder without one also ignores the
                    // click.
                    holder.eridClickListener?.invoke(advertisingMarking)
                }
            }


            else -> {
                // A mismatched target or argument throws ClassCastException at click time, not
                // when the listener is built.
                val fragment = target as OrderUpdateParamsFragment
                val restriction = argument as Parameters.ChangeOrderRestriction
                fragment.showChangeOrderRestrictedSnack(restriction)
            }
        }
    }
}
