/*
 * Defines the navigator function type used across these handlers and builds the additional-info
 * click listener, which always reports the click to the view model and navigates only when the
 * item has a usable link.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.product.root.ds.additionalinfo.AdditionalInfoDataItem

internal typealias CommonNavigationHandler = (CommonNavigation) -> Unit

private typealias AdditionalInfoClickListener = (AdditionalInfoDataItem) -> Unit

@JvmSynthetic
internal fun AdditionalInfoClickHandler(
    fragment: ProductFragmentDS,
    navigator: CommonNavigationHandler
): AdditionalInfoClickListener = onClick@{ item: AdditionalInfoDataItem ->

    fragment.viewModel.trackOnAdditionalInfoClick(item)
    val urlOrDeeplink = item.urlOrDeeplink
    // Null, empty and whitespace-only links are tracked but never opened.
    if (!urlOrDeeplink.isNullOrBlank()) {
        navigator(CommonNavigation.HandleUrlOrDeeplink(item.urlOrDeeplink))
    }
}
