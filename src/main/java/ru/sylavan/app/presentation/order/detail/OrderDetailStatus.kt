/*
 * Defines the seven order statuses with their integer codes and the string, color and drawable
 * resources the order screens use to draw each one. A status is resolved in two steps:
 * getOrderDetailStatusByStatusCode turns an integer into a value, and then the resource fields or
 * getMainBlockOrderIcon supply what to display. mainBlockIcon is private, so outside code reads
 * the main block icon only through getMainBlockOrderIcon, which can swap it for a red circle
 * depending on the order. The list icon, iconOrderDelegate, never depends on the order.
 */
package ru.sylavan.app.presentation.order.detail

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.MyOrderContent

/**
 * Codes run 1 to 7 and each one is unique, which the lookup below relies on; the two icon fields
 * do not always agree, as the ASSEMBLED and IN_TRANSIT entries show.
 */
enum class OrderDetailStatus(
    val code: Int,
    @StringRes val statusName: Int,
    @ColorRes val orderStatusBackgroundTint: Int,
    @ColorRes val orderStatusTextColor: Int,
    @DrawableRes val orderStatusIcon: Int,
    @DrawableRes val orderStatusSmallIcon: Int,
    @DrawableRes val iconOrderDelegate: Int,
    @DrawableRes private val mainBlockIcon: Int
) {
    CREATED(
        code = 1,
        statusName = R.string.order_details_status_created,
        orderStatusBackgroundTint = R.color.green_CCEEDC,
        orderStatusTextColor = R.color.black_1e1e1e,
        orderStatusIcon = R.drawable.ic_status_icon_create,
        orderStatusSmallIcon = R.drawable.ic_order_status_green,
        iconOrderDelegate = R.drawable.ic_circle_green,
        mainBlockIcon = R.drawable.ic_circle_green
    ),
    COLLECT(
        code = 2,
        statusName = R.string.order_details_status_collect,
        orderStatusBackgroundTint = R.color.orange_FEE8CD,
        orderStatusTextColor = R.color.black_1e1e1e,
        orderStatusIcon = R.drawable.ic_status_icon_collect,
        orderStatusSmallIcon = R.drawable.ic_order_status_orange,
        iconOrderDelegate = R.drawable.ic_circle_orange,
        mainBlockIcon = R.drawable.ic_circle_orange
    ),
    /**
     * The list delegate uses a green circle while the main block uses orange; ASSEMBLED shares its
     * status icon with READY_FOR_DELIVERY.
     */
    ASSEMBLED(
        code = 3,
        statusName = R.string.order_details_status_assembled,
        orderStatusBackgroundTint = R.color.orange_FEE8CD,
        orderStatusTextColor = R.color.black_1e1e1e,
        orderStatusIcon = R.drawable.ic_status_icon_assembled_or_resdy,
        orderStatusSmallIcon = R.drawable.ic_order_status_orange,
        iconOrderDelegate = R.drawable.ic_circle_green,
        mainBlockIcon = R.drawable.ic_circle_orange
    ),
    /**
     * Unlike ASSEMBLED and IN_TRANSIT, both circles here are green, and getMainBlockOrderIcon
     * never turns this status red.
     */
    READY_FOR_DELIVERY(
        code = 4,
        statusName = R.string.order_details_status_ready_for_delivery,
        orderStatusBackgroundTint = R.color.orange_FEE8CD,
        orderStatusTextColor = R.color.black_1e1e1e,
        orderStatusIcon = R.drawable.ic_status_icon_assembled_or_resdy,
        orderStatusSmallIcon = R.drawable.ic_order_status_orange,
        iconOrderDelegate = R.drawable.ic_circle_green,
        mainBlockIcon = R.drawable.ic_circle_green
    ),
    /**
     * Same split as ASSEMBLED: a green delegate circle and an orange main block circle, and the
     * delivery car as its status icon.
     */
    IN_TRANSIT(
        code = 5,
        statusName = R.string.order_details_status_in_transit,
        orderStatusBackgroundTint = R.color.orange_FEE8CD,
        orderStatusTextColor = R.color.black_1e1e1e,
        orderStatusIcon = R.drawable.ic_delivery_car,
        orderStatusSmallIcon = R.drawable.ic_order_status_orange,
        iconOrderDelegate = R.drawable.ic_circle_green,
        mainBlockIcon = R.drawable.ic_circle_orange
    ),
    ISSUED(
        code = 6,
        statusName = R.string.order_details_status_issued,
        orderStatusBackgroundTint = R.color.light_grey,
        orderStatusTextColor = R.color.black,
        orderStatusIcon = R.drawable.ic_status_icon_create,
        orderStatusSmallIcon = R.drawable.ic_order_status_green,
        iconOrderDelegate = R.drawable.ic_circle_green,
        mainBlockIcon = R.drawable.ic_circle_green
    ),
    CANCELED(
        code = 7,
        statusName = R.string.order_details_status_cancelled,
        orderStatusBackgroundTint = R.color.light_grey,
        orderStatusTextColor = R.color.black,
        orderStatusIcon = R.drawable.ic_status_icon_cancelled,
        orderStatusSmallIcon = R.drawable.ic_order_status_cancell,
        iconOrderDelegate = R.drawable.ic_circle_red,
        mainBlockIcon = R.drawable.ic_circle_red
    );

    /**
     * The when is used as the return value, so it must cover every constant, and adding a status
     * forces a new branch here. Only ASSEMBLED and IN_TRANSIT read the order: when
     * assembledWithChanges is true they return a red circle in place of their orange
     * mainBlockIcon. Every other status returns its own mainBlockIcon unchanged.
     */
    fun getMainBlockOrderIcon(order: MyOrderContent): Int {
        return when (this) {
            CREATED -> mainBlockIcon
            COLLECT -> mainBlockIcon
            ASSEMBLED -> if (order.assembledWithChanges) R.drawable.ic_circle_red else mainBlockIcon
            IN_TRANSIT -> if (order.assembledWithChanges) R.drawable.ic_circle_red else mainBlockIcon
            READY_FOR_DELIVERY -> mainBlockIcon
            ISSUED -> mainBlockIcon
            CANCELED -> mainBlockIcon
        }
    }

    companion object {

        /**
         * Compares the code with each constant's code field; because codes are unique, branch
         * order does not matter. Any unmatched value, for example 0 or 8, falls back to CREATED
         * rather than failing, so such an order is drawn as created.
         */
        fun getOrderDetailStatusByStatusCode(code: Int): OrderDetailStatus {
            return when (code) {
                CREATED.code -> CREATED
                COLLECT.code -> COLLECT
                ASSEMBLED.code -> ASSEMBLED
                IN_TRANSIT.code -> IN_TRANSIT
                ISSUED.code -> ISSUED
                CANCELED.code -> CANCELED
                READY_FOR_DELIVERY.code -> READY_FOR_DELIVERY
                else -> CREATED
            }
        }
    }
}
