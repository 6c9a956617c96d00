/*
 * Reports tenants-list analytics through the injected interactor and gives the base view model a
 * no-op refresh and no fullscreen error.
 */
package ru.sylavan.app.presentation.stores.calrivex.ds

import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen

class CalriVexViewModelDS(
    override val analyticsInteractor: AnalyticsInteractor,
) : BaseComposeViewModelDS() {

    /**
     * Every event here carries the tenants-list screen name.
     */
    fun trackEvent(event: String) {
        analyticsInteractor.track(
            event,
            mapOf("screen" to EcomScreen.TENANTS_LIST.screenName)
        )
    }

    /**
     * Both values go as strings, so tenant id 42 is sent as "42".
     */
    fun trackTenantOpen(
        tenantId: Int,
        storeId: String,
    ) {
        analyticsInteractor.track(
            "Tenant_Open",
            mapOf(
                "tenantId" to tenantId.toString(),
                "storeId" to storeId
            )
        )
    }

    override fun onRefreshClick() = Unit

    /**
     * Returns a lambda that always yields false.
     */
    override fun isFullscreenError(): () -> Boolean = { false }
}
