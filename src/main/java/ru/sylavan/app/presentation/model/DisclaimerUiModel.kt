/*
 * Disclaimer text plus a link or URL; blank values count as missing.
 */
package ru.sylavan.app.presentation.model

data class DisclaimerUiModel(
        val text: String?,
        val url: String?,
        val link: String?
) {

    fun hasText(): Boolean = text.isNullOrBlank().not()

    /**
     * Prefers link over url: link "" with url "u" gives "u".
     */
    fun getDisclaimerLinkOrUrl(): String? = when {
        link.isNullOrBlank().not() -> link
        url.isNullOrBlank().not() -> url
        else -> null
    }
}
