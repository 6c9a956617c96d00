/*
 * Tick handler for an order's change deadline. Invoked with the remaining milliseconds, it writes
 * the time left into its holder's orderChangingTextView through the order_changing string.
 */
package ru.sylavan.app.presentation.syvidor.operations.adapter.order

import android.content.res.Resources
import java.util.concurrent.TimeUnit
import ru.sylavan.app.R
import ru.sylavan.app.extension.getTimesPattern

internal class OrderCountdownCallback(
    private val orderViewHolder: OrderItemDelegate.OrderItemViewHolder,
    private val resources: Resources
) : (Long) -> Unit {

    override fun invoke(millisUntilFinished: Long) {
        // Milliseconds are truncated to whole seconds before getTimesPattern formats them, e.g.
        // 61999 becomes 61.
        val timesPattern = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).getTimesPattern()

        orderViewHolder.binding.orderChangingTextView.text =
            resources.getString(R.string.order_changing, timesPattern)
    }
}
