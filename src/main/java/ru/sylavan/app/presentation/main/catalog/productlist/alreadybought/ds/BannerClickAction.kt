/*
 * Handles a banner tap: the click is tracked first, then the banner's URL or deeplink goes to
 * navigation.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.CategoryBanner

class BannerClickAction(
    private val fragment: AlreadyBoughtFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit,
) : (CategoryBanner) -> Unit {
    override fun invoke(banner: CategoryBanner) {
        fragment.viewModel.trackBannerClick(banner)
        // A banner with no link is still tracked but navigates nowhere.
        banner.urlOrLink?.let { onNavigate(CommonNavigation.HandleUrlOrDeeplink(it)) }
    }
}
