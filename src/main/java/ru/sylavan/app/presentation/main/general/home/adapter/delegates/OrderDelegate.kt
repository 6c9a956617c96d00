/*
 * Renders a MainPageContentModel.MyOrder row as an order card. The card shows an empty state, a
 * HYPERMARKET order, or an online order with its delivery slot and an editing countdown.
 * onBindViewHolder picks one of the three set...Block methods from the first content entry, and
 * each method rewrites the shared views and toggles which buttons are visible. The holder's click
 * listeners are attached once and read currentOrder when tapped, so they report the model of the
 * latest bind.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates

import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.MyOrderContent
import ru.sylavan.app.databinding.LiOrderMainBinding
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.extension.java.getColorFromRes
import ru.sylavan.app.extension.android.text.appendBoldText
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.getTimesPattern
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.order.detail.OrderDetailStatus
import ru.sylavan.app.util.NumbersFormatter
import java.util.concurrent.TimeUnit

class OrderDelegate(
    val allOrderClickListener: (MainPageContentModel.MyOrder) -> Unit,
    val catalogClickListener: (MainPageContentModel.MyOrder) -> Unit,
    val cardClickListener: (MainPageContentModel.MyOrder) -> Unit,
    val repeatOrderClickListener: (MainPageContentModel.MyOrder) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Held by the delegate, not the holder, so only the most recently started timer is tracked; it
     * is cancelled before a new one starts and whenever a bind shows no countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MainPageContentModel.MyOrder
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiOrderMainBinding.inflate(inflater, parent, false)
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // A row of another type ends the bind without touching the holder.
        val model = (items[position] as? MainPageContentModel.MyOrder) ?: return
        with((holder as OrderViewHolder)) {
            val binding = (holder as OrderViewHolder).binding

            // Set before the empty-content return below, so the buttons report this model even if
            // the views still show an earlier bind.
            currentOrder = model
            // Only the first content entry is rendered; an empty list leaves the holder unbound.
            val orderContent = model.content.firstOrNull() ?: return
            val orderNumber = orderContent.number
            binding.sectionTitle.text = model.heading

            // A non-empty emptyTitle selects the empty state whatever the receiving method is.
            if (orderContent.emptyTitle.isNotEmpty()) {
                setEmptyStateBlock(binding, orderContent)
            } else {
                // A null receiving method leaves the card as an earlier bind left it; HYPERMARKET
                // gets the offline layout and every other method the online one.
                when (orderContent.selectedReceivingMethod) {
                    null -> {}

                    SelectedReceivingMethod.HYPERMARKET -> setOfflineOrderBlock(binding, orderContent)

                    else -> setOnlineOrderBlock(
                        binding,
                        orderContent
                    )
                }
            }

            // Applies in every branch: a counter of 2 or more shows the second card, while 1 or 0
            // hides it.
            binding.secondOrderCard.visibleOrGone(orderContent.counter > 1)
        }
    }

    private fun setEmptyStateBlock(
        binding: LiOrderMainBinding,
        model: MyOrderContent
    ) {
        // Clears the status icon, greys the description and leaves the catalog button as the only
        // visible action; the card itself stops reacting to taps.
        with(binding) {
            orderTitleText.text = model.emptyTitle
            orderStatusText.text = model.emptyDescription
            orderStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            orderStatusText.apply {
                setTextColor(
                    root.context.getColorFromRes(R.color.grey_b2b2b2)
                )
            }
            orderLogoImage.setImageResource(R.drawable.ic_online_store)

            mainOrderCard.isClickable = false

            changedOrderText.visibleOrGone(false)
            orderDayText.visibleOrGone(false)
            orderPriceText.visibleOrGone(false)
            openCatalogButton.visibleOrGone(true)
            orderDateAndCostInfo.visibleOrGone(false)
            repeatOrderContainer.visibleOrGone(false)
            chooseAllButton.visibleOrGone(false)
        }
    }

    private fun setOfflineOrderBlock(
        binding: LiOrderMainBinding,
        orderContent: MyOrderContent
    ) {
        with(binding) {
            mainOrderCard.isClickable = true
            // The offline title carries the formatted price instead of an order number; the price
            // goes through toString and NumbersFormatter before the currency pattern wraps it.
            val price_with_currency_pattern =
                root.context.getString(
                    R.string.price_with_currency_pattern,
                    NumbersFormatter.stringToPrice(orderContent.price.toString())
                )
            orderTitleText.text = root.context.getString(
                R.string.order_number_main_offline,
                price_with_currency_pattern
            )
            orderContent.selectedReceivingMethod?.let {
                orderLogoImage.setImageResource(it.buyMethodIconTransparent)
            }

            orderStatusText.text = orderContent.status
            orderStatusText.apply {
                setTextColor(
                    root.context.getColorFromRes(R.color.black)
                )
            }
            // A fixed green dot marks the status here, whereas the online block takes its icon
            // from the order status.
            orderStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_circle_green, 0, 0, 0)
            chooseAllButton.visibleOrGone(true)
            changedOrderText.visibleOrGone(false)
            orderDateAndCostInfo.visibleOrGone(false)
            repeatOrderContainer.visibleOrGone(false)
            openCatalogButton.visibleOrGone(false)
        }
    }

    private fun setOnlineOrderBlock(
        binding: LiOrderMainBinding,
        orderContent: MyOrderContent,
    ) {
        with(binding) {
            mainOrderCard.isClickable = true
            orderTitleText.text = root.context.getString(R.string.order_number_main, orderContent.number)
            orderStatusText.text = orderContent.status
            orderStatusText.apply {
                setTextColor(
                    root.context.getColorFromRes(R.color.black)
                )
            }
            orderContent.selectedReceivingMethod?.let {
                orderLogoImage.setImageResource(it.buyMethodIconTransparent)
            }
            orderStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                orderContent.orderStatus.getMainBlockOrderIcon(orderContent), 0, 0, 0
            )

            val price_with_currency_pattern =
                root.context.getString(
                    R.string.price_with_currency_pattern,
                    NumbersFormatter.stringToPrice(orderContent.price.toString())
                )
            orderPriceText.text = price_with_currency_pattern
            orderPrice2Text.text = price_with_currency_pattern

            // Orders that are neither CANCELED nor ISSUED show their delivery slot; those two
            // final states show the repeat-order action instead.
            if (orderContent.orderStatus != OrderDetailStatus.CANCELED &&
                orderContent.orderStatus != OrderDetailStatus.ISSUED
            ) {
                orderDateAndCostInfo.visibleOrGone(true)
                repeatOrderContainer.visibleOrGone(false)
                // Only the part of deliveryDay before the first slash is used: "abc/def" gives
                // "abc", and a value with no slash is used whole.
                orderDayText.text = root.resources.getString(
                    R.string.order_day_and_time,
                    orderContent.deliveryDay.split("/").first(),
                    orderContent.timeslotFrom,
                    orderContent.timeslotTo
                )
            } else {
                orderDateAndCostInfo.visibleOrGone(false)
                repeatOrderContainer.visibleOrGone(true)
            }

            if (orderContent.orderStatus == OrderDetailStatus.CREATED) {
                // Despite its name this is the remaining time in milliseconds; for example, an
                // endOfEditTime 90,000 ms after now starts a 90-second countdown ticking once per
                // second.
                val timerText = orderContent.endOfEditTime - System.currentTimeMillis()
                if (timerText > 0) {
                    changedOrderText.visibleOrGone(true)
                    val rest = SpannableStringBuilder()
                    // Cancelling first keeps a timer started by an earlier bind from still
                    // updating a view after this one replaces it.
                    countDownTimer?.cancel()
                    countDownTimer = null
                    countDownTimer =
                        object : CountDownTimer(
                            timerText,
                            1000
                        ) {
                            override fun onTick(millisUntilFinished: Long) {
                                // toSeconds truncates, so 89,600 ms remaining shows as 89 seconds.
                                val longTime =
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                // The builder is reused across ticks, so it is cleared each time;
                                // otherwise every tick would append another copy of the
                                // description and time.
                                rest.clear()
                                changedOrderText.text = rest.append(orderContent.description)
                                    .append(" ")
                                    .appendBoldText(longTime.getTimesPattern())
                            }

                            // Nothing runs at the end, so the text keeps the last tick's value
                            // until the next bind.
                            override fun onFinish() {

                            }
                        }.start()
                } else {
                    // Once the edit window has passed, no countdown text is shown.
                    countDownTimer?.cancel()
                    changedOrderText.visibleOrGone(false)
                }
            } else {
                // Other statuses show the description as static text, and any running timer is
                // stopped so it cannot overwrite it.
                countDownTimer?.cancel()
                changedOrderText.visibleOrGone(true)
                changedOrderText.text = orderContent.description
            }

            // Set after the branches, so every online order shows the list button, date and price
            // and hides the catalog button that the empty state shows.
            chooseAllButton.visibleOrGone(true)
            orderDayText.visibleOrGone(true)
            orderPriceText.visibleOrGone(true)
            openCatalogButton.visibleOrGone(false)
        }
    }

    inner class OrderViewHolder(
        val binding: LiOrderMainBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        var currentOrder: MainPageContentModel.MyOrder? = null

        /**
         * Before the first bind currentOrder is null, so taps do nothing.
         */
        init {
            binding.chooseAllButton.setOnClickListener {
                currentOrder?.let { allOrderClickListener(it) }
            }
            binding.openCatalogButton.setOnClickListener {
                currentOrder?.let { catalogClickListener(it) }
            }
            binding.mainOrderCard.setOnClickListener {
                currentOrder?.let { cardClickListener(it) }
            }
            binding.repeatOrderContainer.setOnClickListener {
                currentOrder?.let { repeatOrderClickListener(it) }
            }
        }
    }
}
