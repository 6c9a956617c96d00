/*
 * Thin view model for the scanner intro: one call records through ConfigInteractor that the intro
 * was shown, the other sends an analytics event through AnalyticsInteractor.
 */
package ru.sylavan.app.presentation.scanner.intro

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class ScannerIntroViewModel(
    private val configInteractor: ConfigInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    fun setScannerIntroShown() {
        configInteractor.setScannerIntroShown()
    }

    fun trackScannerEvent(event: String) {
        // Every event is tagged with the scanner screen's name under the "screen" key.
        val parameters = mapOf("screen" to EcomScreen.SCANNER.screenName)
        analyticsInteractor.track(event, parameters)
    }
}
