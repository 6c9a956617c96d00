/*
 * Holds the string identifiers of main page content block types, shared within this package. Each
 * value is compared exactly against JSON text.
 */
package ru.sylavan.app.data.datasource.api.adapter

internal const val BANNER_TAPE_STRING = "banner_tape"
/**
 * Matched as written, including the "_2" suffix. Plain "banner_category" does not match this
 * value.
 */
internal const val BANNER_CATEGORY_STRING = "banner_category_2"
internal const val PRODUCT_TAPE_STRING = "product_tape"

internal const val SMART_BANNER_STRING = "banner_smart"

internal const val BONUS_CARD_STRING = "bonus_card"

internal const val BUTTONS_STRING = "buttons"

/**
 * The name says PURCHASE while the value says "purchased".
 */
internal const val PREVIOUSLY_PURCHASE_TAPE_STRING = "previously_purchased_tape"

internal const val LEGAL_NOTIFICATION_STRING = "law_notifications"

internal const val INFO_NOTIFICATION_STRING = "info_notifications"

internal const val RECIPE_TAPE = "recipe_tape"

internal const val SOFT_UPDATE = "update_app"

internal const val EMAIL_VERIFICATION = "email_verification"

internal const val MY_ORDER_STRING = "order"

internal const val PERSONAL_BANNER_STRING = "banner_tape_individual"

internal const val PRODUCT_TAPE_INDIVIDUAL_STRING = "product_tape_individual"

/**
 * Has the same value as ADVENT_BANNER_STRING in MainPageBannerAdapter.
 */
internal const val BANNER_TAPE_ADVENT_STRING = "banner_tape_advent"
