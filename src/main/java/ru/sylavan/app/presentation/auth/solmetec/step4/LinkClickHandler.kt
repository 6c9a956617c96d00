/*
 * Tracks a link tap, then hands the URL or deeplink to the navigator.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class LinkClickHandler(
    private val fragment: SolmeTecReviewFragmentDS,
    private val navigator: (CommonNavigation) -> Unit,
) : (String) -> Unit {
    override fun invoke(urlOrDeeplink: String) {
        fragment.viewModel.trackOnLinkClick(fragment.screenId, urlOrDeeplink)
        // The same string is both tracked and passed on unchanged.
        navigator(CommonNavigation.HandleUrlOrDeeplink(urlOrDeeplink))
    }
}
