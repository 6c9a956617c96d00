/*
 * Handles a category banner tap: it tracks the tap, then navigates to the banner's link.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.CategoryBanner

internal class BannerClickHandler(
    private val fragment: ProductListFragmentDS,
    private val navigator: (CommonNavigation) -> Unit,
) : (CategoryBanner) -> Unit {
    override fun invoke(banner: CategoryBanner) {
        // Tracking happens even when the banner has no link; a null urlOrLink skips only the
        // navigation.
        fragment.viewModel.trackBannerClick(banner)
        // Opens the banner link through the navigator
        banner.urlOrLink?.let { navigator(CommonNavigation.HandleUrlOrDeeplink(it)) }
    }
}
