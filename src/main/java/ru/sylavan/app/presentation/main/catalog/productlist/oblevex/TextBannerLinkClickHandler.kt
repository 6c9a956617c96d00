/*
 * Handles a link inside the text banner: tracks it against the category's text banner when one
 * exists, then navigates to the link.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class TextBannerLinkClickHandler(
    private val fragment: OblevexFragmentDS,
    private val navigate: (CommonNavigation) -> Unit
) : (String) -> Unit {
    override fun invoke(linkOrUrl: String) {
        // If any step of this chain is null, the click goes untracked but navigation still
        // happens.
        fragment.viewModel.categoryEntityData?.bannerTape?.textBanner?.let {
            fragment.viewModel.trackBannerLinkClick(
                banner = it, link = linkOrUrl
            )
        }
        navigate(CommonNavigation.HandleUrlOrDeeplink(linkOrUrl))
    }

}
