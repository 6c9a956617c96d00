/*
 * Bundles the resources for each standard snackbar, so callers choose a message by constant
 * instead of assembling the resources themselves. Every entry uses the same btn_rect_secondary
 * background and the default white text. The entries differ by message and icon: ic_error for
 * failures, ic_check for confirmations and ic_info_white for notices.
 */
package ru.sylavan.app.presentation.snackbar

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.sylavan.app.R

/**
 * The app's standard snackbar messages: background, text, text colour and an optional left icon, as
 * SnackbarNotificationBuilder.fromOptions reads them.
 */
enum class SnackBarMessageOptions(
    @DrawableRes val backgroundId: Int,
    @StringRes val message: Int,
    @ColorRes val messageTextColor: Int = R.color.white,
    @DrawableRes val imageId: Int? = null,
) {
    /**
     * These three failures share the error icon.
     */
    COMMON_ERROR(R.drawable.btn_rect_secondary, R.string.error_unexpected, imageId = R.drawable.ic_error),
    APP_PAYMENT_CARD_ERROR(R.drawable.btn_rect_secondary, R.string.error_payment_binding, imageId = R.drawable.ic_error),
    USER_LOCATION_ERROR(R.drawable.btn_rect_secondary, R.string.location_warning_title, imageId = R.drawable.ic_error),
    QUANTITY_OF_ITEMS(R.drawable.btn_rect_secondary, R.string.validation_the_quantity_of_items, imageId = R.drawable.ic_info_white),
    /**
     * Confirmations of a finished action use the check icon.
     */
    PROFILE_UPDATED(R.drawable.btn_rect_secondary, R.string.profile_data_changed, imageId = R.drawable.ic_check),
    SUCCESSFUL_COPY(R.drawable.btn_rect_secondary, R.string.snack_successful_copy, imageId = R.drawable.ic_check),
    ORDER_NUMBER_COPIED(R.drawable.btn_rect_secondary, R.string.order_number_copied, imageId = R.drawable.ic_check),
    ITEM_IN_BASKET(R.drawable.btn_rect_secondary, R.string.snack_item_in_basket, imageId = R.drawable.ic_check),
    CHANGE_ORDER_RESTRICTED(R.drawable.btn_rect_secondary, R.string.snack_change_order_restricted, imageId = R.drawable.ic_info_white),
    CHANGE_ORDER_TIMESLOT_RESTRICTED(R.drawable.btn_rect_secondary, R.string.snack_change_order_timeslot_restricted, imageId = R.drawable.ic_info_white),
    SUCCESSFULL_ORDER_UPDATED(R.drawable.btn_rect_secondary, R.string.snack_order_updated, imageId = R.drawable.ic_check),
    /**
     * This entry and the next show the same string and icon; only the constant tells basket from
     * order.
     */
    ALL_PRODUCT_ADDED_TO_BASKET_SUCCESSFUL(R.drawable.btn_rect_secondary, R.string.snack_all_products_added_to_basket, imageId = R.drawable.ic_check),
    ALL_PRODUCT_ADDED_TO_ORDER_SUCCESSFUL(R.drawable.btn_rect_secondary, R.string.snack_all_products_added_to_basket, imageId = R.drawable.ic_check),
    PARTIALLY_ADDED_ITEMS_TO_ORDER(R.drawable.btn_rect_secondary, R.string.snack_partially_added_items_to_order, imageId = R.drawable.ic_info_white),
    ITEMS_ARE_NOT_ADDED_TO_ORDER(R.drawable.btn_rect_secondary, R.string.products_cant_be_added_title, imageId = R.drawable.ic_error),
    /**
     * From here on, the condition informers all use the info icon and differ only in their
     * message.
     */
    UNKNOWN_INFORMER(R.drawable.btn_rect_secondary, R.string.conditions_informer_unknown, imageId = R.drawable.ic_info_white),
    INSCRIPTION_INFORMER(R.drawable.btn_rect_secondary, R.string.conditions_informer_inscription, imageId = R.drawable.ic_info_white),
    PRODUCT_AVAILABLE_INFORMER(R.drawable.btn_rect_secondary, R.string.conditions_informer_product_available, imageId = R.drawable.ic_info_white),
    MULTIPLE_CONDITIONS_DIFF_INFORMER(R.drawable.btn_rect_secondary, R.string.conditions_informer_multiple_conditions_diff, imageId = R.drawable.ic_info_white),
    PRODUCT_LIMIT_BY_USER_INFORMER(R.drawable.btn_rect_secondary, R.string.conditions_informer_product_limit_by_user, imageId = R.drawable.ic_info_white),
}
