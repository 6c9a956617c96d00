/*
 * Shows the promo codes applied to an order as a title and one chip per promo, and hides the whole
 * view when there are none.
 */
package ru.sylavan.app.presentation.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.sylavan.app.R
import ru.sylavan.app.databinding.OrderPromoChipItemBinding
import ru.sylavan.app.databinding.OrderPromoCustomViewBinding
import ru.sylavan.app.domain.model.order.OnlineOrderPromoList

class OrderPromoCustomView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    val promoBinding: OrderPromoCustomViewBinding =
        OrderPromoCustomViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * An empty list hides the view and returns early, leaving old chips in place. Otherwise the
     * title switches to the plural string for more than one promo, and the chips are cleared and
     * rebuilt so repeated calls do not duplicate them.
     */
    fun setItems(promo: List<OnlineOrderPromoList>) {
        if (promo.isEmpty()) {
            this.visibility = GONE
            return
        }
        this.visibility = VISIBLE
        val binding: OrderPromoCustomViewBinding = promoBinding

        binding.promoTitleTextView.text =
            if (promo.size > 1) resources.getString(R.string.order_details_promo_codes_title)
            else resources.getString(R.string.order_details_promo_title)

        binding.promoChipsGroup.removeAllViews()
        for (promoItem in promo) {
            // Inflated with this view as parent but not attached, then added to the chip group;
            // its root takes the text directly.
            val item = OrderPromoChipItemBinding.inflate(LayoutInflater.from(context), this, false)
            item.root.text = promoItem.name
            binding.promoChipsGroup.addView(item.root)
        }
    }
}
