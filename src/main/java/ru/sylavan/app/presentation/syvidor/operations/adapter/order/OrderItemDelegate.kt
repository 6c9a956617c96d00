/*
 * Binds OrderData rows of the operation history. The delegate claims positions that hold OrderData
 * and inflates OrderItemBinding. On each bind it fills the number, status and icon, price, date,
 * place, up to three product images, a count of the remaining products, the bonus lines and a
 * notification. Each holder owns a CountDownTimer toward the order's change deadline: bind cancels
 * the previous timer and starts a new one whose ticks go through OrderCountdownCallback, and
 * onViewRecycled cancels it again. The holder also keeps the order number for its click listener,
 * and the bonus lines are positioned at runtime by editing the ConstraintLayout's constraints.
 */
package ru.sylavan.app.presentation.syvidor.operations.adapter.order

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import coil.load
import java.util.Date
import java.time.LocalDateTime
import java.time.ZoneId
import ru.sylavan.app.R
import ru.sylavan.app.databinding.OrderItemBinding
import ru.sylavan.app.domain.model.OperationHistoryData
import ru.sylavan.app.domain.model.OrderData
import ru.sylavan.app.domain.model.OrderProduct
import ru.sylavan.app.extension.countdown
import ru.sylavan.app.presentation.order.detail.OrderDetailBuyMethod
import ru.sylavan.app.presentation.order.detail.OrderDetailStatus
import ru.sylavan.app.util.NumbersFormatter

/**
 * onItemClickListener receives the number of the clicked order.
 */
class OrderItemDelegate(internal val onItemClickListener: (String) -> Unit) :
    AdapterDelegate<MutableList<OperationHistoryData>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderItemViewHolder(binding)
    }

    /**
     * Stops the timer when the holder leaves the screen, so ticks no longer write into a view that
     * will next show another order. Clearing the field lets the next bind start from nothing.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is OrderItemViewHolder) {
            with(holder) {
                countdownTimer?.cancel()
                countdownTimer = null
            }
        }
        super.onViewRecycled(holder)
    }

    override fun isForViewType(items: MutableList<OperationHistoryData>, position: Int): Boolean {
        return items[position] is OrderData
    }

    override fun onBindViewHolder(items: MutableList<OperationHistoryData>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as OrderItemViewHolder
        val operationHistoryData = items[position] as OrderData

        viewHolder.binding.apply {
            with(root) {
                with(resources) {
                    // Stored on the holder for the click listener, which reads it at click time.
                    viewHolder.orderNumber=operationHistoryData.number

                    with(orderId) {
                        text = getString(
                            R.string.order_with_number,
                            operationHistoryData.number
                        )
                    }
                    // The text itself is filled only by the countdown ticks, so the view is shown
                    // only when a deadline is still ahead.
                    if(operationHistoryData.changeDate?.isAfter(LocalDateTime.now()) != true){
                        orderChangingTextView.visibility=View.GONE
                    }else{
                        orderChangingTextView.visibility=View.VISIBLE
                    }

                    // A holder bound again without being recycled still owns the previous timer
                    viewHolder.countdownTimer?.cancel()
                    viewHolder.countdownTimer = null

                    operationHistoryData.changeDate?.let {
                        // Time left is the deadline, read as local time in the system zone, minus
                        // the current epoch milliseconds; e.g. a deadline of 12:05:00 with the
                        // clock at 12:00:00 gives 300000. A past deadline gives a negative value
                        // while the view above stays hidden. this@with names the innermost with,
                        // which is the Resources the callback needs.
                        viewHolder.countdownTimer = (Date.from(
                            it.atZone(
                                ZoneId.systemDefault()
                            ).toInstant()
                        ).time - System.currentTimeMillis()).countdown(
                            onTickAction = OrderCountdownCallback(viewHolder, this@with),
                            block = NoOpCallback
                        ).start()
                    }

                    with(orderStatusTextView) {
                        text = operationHistoryData.status
                    }

                    with(orderStatusIcon) {
                        // The icon comes from the OrderDetailStatus that matches statusCode.
                        setImageResource(
                            OrderDetailStatus.getOrderDetailStatusByStatusCode(
                                operationHistoryData.statusCode
                            ).iconOrderDelegate
                        )
                    }

                    with(orderPriceTextView) {
                        // The sum is divided by 100 before formatPrice, whereas the GM row passes
                        // its sum to formatKopecksToRub.
                        text = root.resources.getString(R.string.price_with_currency_pattern, NumbersFormatter.formatPrice(operationHistoryData.sum/100))
                    }

                    with(orderDateTextView) {
                        text = operationHistoryData.orderDate
                    }

                    // Pickup orders show the store name; every other buy method shows the short
                    // address.
                    if (operationHistoryData.buyMethodCode == OrderDetailBuyMethod.PICKUP.code) {
                        with(hypermarketNameTextView) {
                            text = operationHistoryData.gmName
                        }
                    } else {
                        with(hypermarketNameTextView) {
                            text = operationHistoryData.addressShort
                        }
                    }

                    // At most three products that have an image
                    val imagesUrl = mutableListOf<OrderProduct>()
                    // Products keep their list order; e.g. with urls [a, empty, c, d, e] the picks
                    // are a, c and d.
                    for (product in operationHistoryData.productList) {
                        if (imagesUrl.size != 3 && product.url.isNotEmpty()) {
                            imagesUrl.add(product)
                        }
                    }

                    // Slots fill from the right. One image goes into slot 3, and two go into slots
                    // 3 and 2 with the first in slot 3. Three fill slots 1 to 3 with the first in
                    // slot 1.
                    when (imagesUrl.size) {
                        // With no images, all containers are hidden.
                        0 -> {
                            orderProductImage3Container.visibility = View.GONE
                            orderProductImage2Container.visibility = View.GONE
                            orderProductImage1Container.visibility = View.GONE
                        }
                        1 -> {
                            orderProductImage3Container.visibility = View.VISIBLE
                            orderProductImage2Container.visibility = View.GONE
                            orderProductImage1Container.visibility = View.GONE
                            // The placeholder shows while loading and also stands in for an image
                            // that fails to load.
                            orderProductImage3.load(imagesUrl[0].url) {
                                placeholder(R.drawable.ic_product_placeholder)
                                error(R.drawable.ic_product_placeholder)
                            }
                        }
                        2 -> {
                            orderProductImage3Container.visibility = View.VISIBLE
                            orderProductImage2Container.visibility = View.VISIBLE
                            orderProductImage1Container.visibility = View.GONE

                            orderProductImage3.load(imagesUrl[0].url) {
                                placeholder(R.drawable.ic_product_placeholder)
                                error(R.drawable.ic_product_placeholder)
                            }

                            orderProductImage2.load(imagesUrl[1].url) {
                                placeholder(R.drawable.ic_product_placeholder)
                                error(R.drawable.ic_product_placeholder)
                            }
                        }
                        3 -> {
                            orderProductImage1Container.visibility = View.VISIBLE
                            orderProductImage2Container.visibility = View.VISIBLE
                            orderProductImage3Container.visibility = View.VISIBLE

                            orderProductImage1.load(imagesUrl[0].url) {
                                placeholder(R.drawable.ic_product_placeholder)
                                error(R.drawable.ic_product_placeholder)
                            }
                            orderProductImage2.load(imagesUrl[1].url) {
                                placeholder(R.drawable.ic_product_placeholder)
                                error(R.drawable.ic_product_placeholder)
                            }
                            orderProductImage3.load(imagesUrl[2].url) {
                                placeholder(R.drawable.ic_product_placeholder)
                                error(R.drawable.ic_product_placeholder)
                            }

                        }
                    }

                    // Uses the full product count, not the number of products with images; e.g.
                    // five products pass "2" to history_item_plus.
                    if (operationHistoryData.productList.size > 3) {
                        otherProductsTextView.visibility = View.VISIBLE
                        with(otherProductsTextView) {
                            text = root.resources.getString(R.string.history_item_plus, (operationHistoryData.productList.size - 3).toString())
                        }
                    }else{
                        otherProductsTextView.visibility= View.GONE
                    }

                    // Both null and exactly 0.0 hide a line. These visibilities must be set before
                    // the constraint blocks below, which read them.
                    val isEmptyBonusReceive = operationHistoryData.bonusesReceive == null || operationHistoryData.bonusesReceive == 0.0
                    val isEmptyBonusSpent = operationHistoryData.bonusesRedeem == null || operationHistoryData.bonusesRedeem == 0.0

                    if(isEmptyBonusReceive){
                        bonusReceiveTextView.visibility= View.GONE
                    }else{
                        bonusReceiveTextView.visibility= View.VISIBLE
                    }

                    if(isEmptyBonusSpent){
                        bonusRedeemTextView.visibility= View.GONE
                    }else{
                        bonusRedeemTextView.visibility= View.VISIBLE
                    }

                    // Runs for any non-null amount, 0.0 included. The set is cloned from
                    // clParent's current constraints, one anchor is replaced, and the set is
                    // written back. With the redeem line visible, the receive line's bottom aligns
                    // to the date's bottom; otherwise it aligns to the parent's bottom.
                    operationHistoryData.bonusesReceive?.run {
                        bonusReceiveTextView.text = "+${NumbersFormatter.formatPrice(this)}"
                        val constraintSet = ConstraintSet()
                        with(constraintSet) {
                            clone(clParent)
                            if (bonusRedeemTextView.visibility == View.VISIBLE)
                                connect(
                                    R.id.bonusReceiveTextView,
                                    ConstraintSet.BOTTOM,
                                    R.id.orderDateTextView,
                                    ConstraintSet.BOTTOM
                                )
                            else
                                connect(R.id.bonusReceiveTextView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                            applyTo(clParent)
                        }
                    }


                    // Mirrors the block above for the top of the redeem line: it aligns with the
                    // store line's top when the receive line is visible, and sits below the
                    // separator otherwise. The receive block's applyTo has already run, so this
                    // clone includes that change.
                    operationHistoryData.bonusesRedeem?.run {
                        bonusRedeemTextView.text = "-${NumbersFormatter.formatPrice(this)}"
                        val constraintSet = ConstraintSet()
                        with(constraintSet) {
                            clone(clParent)
                            if (bonusReceiveTextView.visibility == View.VISIBLE)
                                connect(
                                    R.id.bonusRedeemTextView,
                                    ConstraintSet.TOP,
                                    R.id.hypermarketNameTextView,
                                    ConstraintSet.TOP
                                )
                            else
                                connect(R.id.bonusRedeemTextView, ConstraintSet.TOP, R.id.separator, ConstraintSet.BOTTOM)
                            applyTo(clParent)
                        }
                    }

                    // Shown only for non-blank text; the text is assigned either way, null
                    // included.
                    llNotification.visibility=if(operationHistoryData.text!=null && !operationHistoryData.text.isBlank()){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                    tvNotification.text=operationHistoryData.text
                }
            }
        }

    }

    /**
     * A plain ViewHolder, unlike the CommonViewHolder subclasses used by the other delegates.
     */
    inner class OrderItemViewHolder(val binding: OrderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set before orderNumber is declared below. This works because
            // orderNumber is read only when a click happens, after bind has set it.
            itemView.setOnClickListener {
                onItemClickListener(orderNumber!!)
            }
        }

        var orderNumber: String? = null
        /**
         * Owned by this holder, which keeps at most one timer; it is cancelled on every rebind and
         * on recycle.
         */
        var countdownTimer: CountDownTimer? = null
    }

}
