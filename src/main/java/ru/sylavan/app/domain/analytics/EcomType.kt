/*
 * Holds string tags naming the referrer element type in e-commerce events.
 */
package ru.sylavan.app.domain.analytics

enum class EcomType(val value: String) {
    BUTTON("button"),
    BANNER("banner"),
    HREF("href"),
    PRODUCT_CARD("product_card")
}
