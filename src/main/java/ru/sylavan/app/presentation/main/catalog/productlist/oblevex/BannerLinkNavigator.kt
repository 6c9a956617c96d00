package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Forwards a banner link or URL to the navigate callback.
 */
class BannerLinkNavigator(
    private val navigate: (CommonNavigation) -> Unit
) : (String) -> Unit {
    override fun invoke(linkOrUrl: String) {
        navigate(CommonNavigation.HandleUrlOrDeeplink(linkOrUrl))
    }
}
