/*
 * Backs the scanner intro screen, which never shows a fullscreen error and does nothing on
 * refresh. Starting a scan first records that the intro was shown, then navigates to the scanner
 * and finally tracks a start_scanning analytics event reported under the scanner screen name.
 */
package ru.sylavan.app.presentation.scanner.intro.ds

import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.config.ConfigInteractor

class ScannerIntroViewModelDS(
    private val configInteractor: ConfigInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
) : BaseComposeViewModelDS() {
    override fun isFullscreenError(): () -> Boolean = {
            false
        }

    override fun onRefreshClick() {}

    fun onStartScanClick() {
        configInteractor.setScannerIntroShown()
        navigateTo(ScannerIntroNavigation.ToScanner)

        analyticsInteractor.track(
            "start_scanning",
            mapOf("screen" to EcomScreen.SCANNER.screenName),
        )
    }
}
