/*
 * Banner data holding a header, text and icon URL, plus the deeplink and type that
 * HelperBannerItem requires.
 */
package app.payment

internal data class MajorHelperBannerItem(
    val header: String,
    val text: String,
    override val deeplink: String,
    val iconUrl: String,
    override val type: String
) : HelperBannerItem
