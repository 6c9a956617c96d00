package ru.sylavan.app.presentation.order.order_date_time.ds

/**
 * Sealed class for additional information row content.
 */
sealed class AdditionalInfo {
    /** Text only */
    data class TextOnly(val text: String?) : AdditionalInfo()

    /** Text with an icon resource */
    data class TextIcon(val text: String?, val iconRes: Int) : AdditionalInfo()

    /** Text with an emoji */
    data class TextEmoji(val text: String?, val emoji: String) : AdditionalInfo()

    /** No content to display */
    object None : AdditionalInfo()
}
