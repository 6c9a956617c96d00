/*
 * Sends an analytics event for each phone or link tap on the tenant screen, through the injected
 * AnalyticsInteractor.
 */
package ru.sylavan.app.presentation.stores.tenant

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class TenantViewModel(
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    fun trackPhoneClick() {
        analyticsInteractor.track("Tenant_Phone_Tap")
    }

    fun trackUrlClick() {
        analyticsInteractor.track("Tenant_Link_Tap")
    }
}
