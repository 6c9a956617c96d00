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
                val m = target as Category
                val h = argument as CategoryViewHolder

                val advertisingMarking: BannerAdvertisingMarkingBusinessEntity? = m.advertisingMarking
                // A category without advertising marking does nothing on click.
                if (advertisingMarking != null) {
                    h.eridClickListener?.invoke(advertisingMarking)
                }
            }


            else -> {
                val f = target as OrderUpdateParamsFragment
                val r = argument as Parameters.ChangeOrderRestriction
                f.showChangeOrderRestrictedSnack(r)
            }
        }
    }
}
