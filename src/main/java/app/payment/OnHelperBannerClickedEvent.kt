/*
 * View event for a helper banner click, carrying its title and subtitle provider.
 */
package app.payment

internal data class OnHelperBannerClickedEvent(
    private val bannerData: TitleSubtitleProvider,
) : ViewEvent()
