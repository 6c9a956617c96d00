/*
 * Formats a time slot for display. The delivery cost is divided by 100 and scaled to two decimals,
 * then passed into a string resource, and the slot's range becomes "from – to". The Compose
 * variant reads resources through stringResource, adds a leading space and swaps the dot for a
 * comma. The Resources variant returns the dotted price with no space. A cost of zero or below
 * yields the no-price string in both variants.
 */
package ru.sylavan.app.presentation.order.order_date_time.adapters

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.math.BigDecimal
import java.math.RoundingMode
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.order.TimeTimeSlot

/**
 * Delivery cost text for Compose, prefixed with a space.
 * The price uses a comma as the decimal separator.
 */
@Composable
fun TimeTimeSlot.getDeliveryCostPresentation(): String {
    return if (deliveryCost > 0) {
        // Example: a deliveryCost of 14950 becomes 149.5, is scaled to "149.50" and is shown as
        // "149,50".
        val deliveryCostPriceString =
            stringResource(
                R.string.time_slot_time_price,
                BigDecimal(deliveryCost.toDouble().div(100).toString()).setScale(2, RoundingMode.HALF_DOWN)
                    .toString().replace(".", ",")
            )
        " $deliveryCostPriceString"
    } else {
        " ${stringResource(R.string.time_slot_no_price)}"
    }
}


fun TimeTimeSlot.getDeliveryCostPresentation(resources: Resources): CharSequence {
    return if (deliveryCost > 0) {
        val priceString =
            BigDecimal(deliveryCost.toDouble().div(100).toString()).setScale(2, RoundingMode.HALF_DOWN)
                .toString()
        resources.getString(
            R.string.time_slot_time_price, priceString
        )
    } else {
        resources.getString(
            R.string.time_slot_no_price
        )
    }
}

fun TimeTimeSlot.getTimePresentation(): String {
    return "$timeslotFrom \u2013 $timeslotTo"
}
