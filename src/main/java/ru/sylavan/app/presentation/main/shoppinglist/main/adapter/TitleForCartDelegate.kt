/*
 * Binds a cart summary row for CartDataEntity items into the title_for_cart layout's cart bottom
 * view. Each bind converts the entity to order products. It reads selectedPurchaseMethodBlock
 * again at that time, so the delivery field shows the current method, not the one in effect when
 * the delegate was made.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate


import ru.sylavan.app.R
import ru.sylavan.app.databinding.TitleForCartBinding
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.model.cart.CartDataEntity
import ru.sylavan.app.presentation.model.cart.toOrderProducts

class TitleForCartDelegate(
        private val selectedPurchaseMethodBlock: () -> Int,
        private val itemClickListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {
    /**
     * Claims a row only when its item is a CartDataEntity, which makes the cast below hold.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is CartDataEntity

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ViewHolder(parent.inflate(R.layout.title_for_cart))

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
    ) {
        val cartDataEntity = items[position] as CartDataEntity
        (holder as ViewHolder).bind(cartDataEntity)
    }

    /**
     * Inner, so that bind can reach the delegate's two lambdas.
     */
    inner class ViewHolder(val containerView: View) :
            RecyclerView.ViewHolder(containerView) {

        fun bind(cartDataEntity: CartDataEntity) {
            // The row shows the cart's summary: delivery field, totals and chips, and the service
            // fee, whose tap goes to itemClickListener.
            val bottomCart = TitleForCartBinding.bind(containerView).cartBottomView
            // Converted on every bind. Nothing is cached between rebinds.
            val orderProducts = cartDataEntity.toOrderProducts()
            bottomCart.setupDeliveryField(selectedPurchaseMethodBlock())
            bottomCart.renderWith(orderProducts.summaryResponse, orderProducts.chips)
            bottomCart.setUpServiceFee(orderProducts.summaryResponse.serviceChargePrice, onServiceFeeClick = itemClickListener)
            bottomCart.topDividerVisibility(true)
        }
    }
}
