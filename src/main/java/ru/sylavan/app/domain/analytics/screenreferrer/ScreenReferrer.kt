/*
 * Holds where a screen was opened from, as the previous screen plus the block and element that led
 * there, and flattens this into analytics params.
 */
package ru.sylavan.app.domain.analytics.screenreferrer

import ru.sylavan.app.domain.analytics.EcomScreen

class ScreenReferrer(
    val name: String?,
    val previousScreen: EcomScreen?,
    val elementBlock: ElementBlock?,
    val elementType: ElementType?,
    val elementName: String?,
    val elementId: String?
) {

    /**
     * True whenever name is null, whatever the other fields hold.
     */
    val isTemporary
        get() = name == null

    companion object {

        /**
         * Always writes the five screen_referrer keys, overwriting any existing values and using
         * the literal string "null" for a missing referrer or field, so a null referrer yields
         * five "null" values.
         */
        fun MutableMap<String, String>.appendToParams(screenReferrer: ScreenReferrer?) {
            put(
                "screen_referrer",
                screenReferrer?.name ?: "null"
            )
            put(
                "screen_referrer_element_block",
                screenReferrer?.elementBlock?.prefix ?: "null"
            )
            put(
                "screen_referrer_element_type",
                (screenReferrer?.elementType?.prefix) ?: "null"
            )
            put(
                "screen_referrer_element_name",
                screenReferrer?.elementName ?: "null"
            )
            put(
                "screen_referrer_element_id",
                screenReferrer?.elementId ?: "null"
            )
            // previous_screen is added only when present, so it is absent rather than "null".
            screenReferrer?.previousScreen?.let { previousScreen ->
                put(
                    "previous_screen",
                    previousScreen.screenName
                )
            }
        }
    }
}
