/*
 * A view model for the sheet with no loading or error state. It forwards the permission write to
 * ConfigRepository and sends the Yes and No analytics events, which differ only in their event
 * name.
 */
package ru.sylavan.app.presentation.agerestrictionpermission

import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.repository.ConfigRepository

class AgeRestrictionPermissionViewModelDS(
    override val analyticsInteractor: AnalyticsInteractor,
    private val configRepository: ConfigRepository
) : BaseComposeViewModelDS() {

    /**
     * The sheet never reports a full-screen error, and the refresh handler does nothing.
     */
    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() {}

    /**
     * Only persists through the repository; the in-memory AdultPermissionProvider flag is set
     * separately by the fragment.
     */
    fun allowAccessToRestrictionContent() {
        configRepository.allowAccessToRestrictionContent()
    }

    /**
     * Each event carries the sheet's own screen name under "bottomsheet" and the caller's screen
     * under "screen".
     */
    fun trackSubmit(screenName: String) {
        analyticsInteractor.track(
            "order_18_yes",
            mapOf(
                "bottomsheet" to EcomScreen.CATALOG_GOODS_AGE_RESTRICTION.screenName,
                "screen" to screenName
            )
        )
    }

    fun trackCancel(screenName: String) {
        analyticsInteractor.track(
            "order_18_no",
            mapOf(
                "bottomsheet" to EcomScreen.CATALOG_GOODS_AGE_RESTRICTION.screenName,
                "screen" to screenName
            )
        )
    }
}
