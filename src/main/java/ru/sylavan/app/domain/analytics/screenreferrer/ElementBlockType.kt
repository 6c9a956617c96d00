/*
 * Lists the kinds of UI block an ElementBlock can have, each with the short prefix string that
 * ElementBlock.prefix places before the block's name and id.
 */
package ru.sylavan.app.domain.analytics.screenreferrer

enum class ElementBlockType(val prefix: String) {
    TEXT_FIELD("tf"),
    VIEW("view"),
    MINI_PRODUCT_CARD_TILE("mpct"),
    MINI_PRODUCT_CARD_CAROUSEL("mpccr"),
    MINI_PRODUCT_CARD_SEARCH_PREVIEW("mpcsp"),
    MINI_PRODUCT_CARD_BASKET("mpcb"),
    ADDRESS_PROFILE("adrp"),
    MAIN_CONTENT_BLOCK("mcb"),
    NAVIGATION("nav"),
    CATALOG_PAYLOAD_PROMOTIONS("cpp"),
    CATALOG_PAYLOAD_THEMATICS("cpt"),
    CATALOG_PAYLOAD_CATEGORY_GROUPS("cpcg"),
    PRODUCT_ASSORTMENT_LINE("pal")
}
