/*
 * Tracks every category banner click, then navigates to the banner's URL or deep link when it has
 * one.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.CategoryBanner

class BannerClickHandler(
    private val fragment: OblevexFragmentDS,
    private val navigate: (CommonNavigation) -> Unit
) : (CategoryBanner) -> Unit {
    override fun invoke(banner: CategoryBanner) {
        fragment.viewModel.trackBannerClick(banner)
        // A banner with a null urlOrLink is tracked but causes no navigation.
        banner.urlOrLink?.let { navigate(CommonNavigation.HandleUrlOrDeeplink(it)) }
    }

}
