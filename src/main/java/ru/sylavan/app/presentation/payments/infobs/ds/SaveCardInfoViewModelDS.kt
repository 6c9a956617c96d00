/*
 * Backs the card-saving info sheet and has no refresh or fullscreen-error behaviour. When the link
 * is tapped, it loads the payment URL and emits navigation to open it.
 */
package ru.sylavan.app.presentation.payments.infobs.ds

import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.url.UrlsInteractor

class SaveCardInfoViewModelDS(
    private val urlIntractor: UrlsInteractor,
) : BaseComposeViewModelDS() {

    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() = Unit

    fun fetchInfoUrl() {
        // Navigation runs after fetchPaymentUrl returns, so a thrown fetch never reaches
        // navigateTo.
        launchLoadingErrorJob {
            val url = urlIntractor.fetchPaymentUrl()
            navigateTo(CommonNavigation.HandleUrlOrDeeplink(urlOrDeeplink = url))
        }
    }
}
