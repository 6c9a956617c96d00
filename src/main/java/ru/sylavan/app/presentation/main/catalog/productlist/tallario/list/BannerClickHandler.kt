/*
 * Handles a tap on a category banner by tracking it and then asking the navigation callback to
 * open the banner's URL or deeplink.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.CategoryBanner

// Adapter for Function1
class BannerClickHandler(private val fragment: TallaRioListFragmentDS, private val navigationCallback: Function1<CommonNavigation, Unit>) :
    Function1<CategoryBanner, Unit> {
    override fun invoke(banner: CategoryBanner) {
        fragment.viewModel.trackBannerClick(banner)
        // A banner with a null urlOrLink is still tracked but leads nowhere.
        banner.urlOrLink?.let { navigationCallback(CommonNavigation.HandleUrlOrDeeplink(it)) }
    }
}
