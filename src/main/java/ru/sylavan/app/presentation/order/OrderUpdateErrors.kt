package ru.sylavan.app.presentation.order

import app.deeplink.AppError.OrderError
import com.squareup.moshi.Moshi
import retrofit2.HttpException
import ru.sylavan.app.presentation.base.error.ErrorHandler

/**
 * The order error an order-update answer carries, by the same codes and priority as adding to an
 * order: weight limit, then closed timeslot, then items not added. Anything else gives null, so
 * the caller's generic error handling takes over.
 */
fun Throwable.getOrThrowErrorMessageForOrderUpdate(moshi: Moshi): OrderError? {
    if (this !is HttpException) return null
    val notifications = ErrorHandler.parseErrorCodes(this, moshi).values.firstOrNull() ?: return null
    return notifications.firstOrNull { it.code == "weight_limit_of_the_order_is_exceeded" }
        ?.let { OrderError.OrderWeigthErrorOrder(it.message.orEmpty()) }
        ?: notifications.firstOrNull { it.code == "additional_order_on_closed_timeslot_restricted" }
            ?.let { OrderError.CannotAddToExistingOrderErrorOrder(it.message.orEmpty()) }
        ?: notifications.firstOrNull { it.code == "unsuccessfully_added_items_to_order" }
            ?.let { OrderError.UnsuccessfullyAddedItemsToOrder(it.message.orEmpty()) }
}
