/*
 * Handles a banner tap: always logs the click under the sheet's screen id, then routes the
 * banner's link through the shared URL-or-deeplink handler using the sheet's activity, navigator
 * and view models.
 */
package ru.sylavan.app.presentation.order.done

import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.extension.androidx.fragment.app.handleUrlOrDeeplink

internal class BannerClickLambda(private val sheet: OrderDoneBottomSheetDS) : (CategoryBanner)->Unit {
    override fun invoke(banner: CategoryBanner) {
        sheet.viewModel.trackBannerClick(banner, sheet.screenId)
        // Banners without urlOrLink are still tracked but trigger no navigation.
        banner.urlOrLink?.let { link ->
            handleUrlOrDeeplink(
                activity = sheet.requireActivity(),
                linkOrUrl = link,
                childFragmentManager = sheet.childFragmentManager,
                previousScreen = sheet.screenId,
                appNavigator = sheet.appNavigator,
                appViewModel = sheet.appActivityViewModel
            )
        }
    }
}
