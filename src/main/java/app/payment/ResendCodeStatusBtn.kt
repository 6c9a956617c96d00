/*
 * Describes the resend-code button: text or plural resource, text colour, an optional timer tick
 * and clickability.
 */
package app.payment

import spay.sdk.R

/**
 * The defaults give grey, non-clickable text with no plurals and no timer.
 */
data class ResendCodeStatusBtn constructor(
    val textRes: Int,
    val pluralsRes: Int? = null,
    val textColorRes: Int = R.color.spay_text_color_grey,
    val timerTick: Long? = null,
    val isClickable: Boolean = false
) {
    /**
     * Prints all five properties in declaration order.
     */
    override fun toString(): String {
        return "ResendCodeStatusBtn(" +
                "textRes=$textRes, " +
                "pluralsRes=${pluralsRes}, " +
                "textColorRes=$textColorRes, " +
                "timerTick=$timerTick, " +
                "isClickable=$isClickable" +
                ")"
    }
}
