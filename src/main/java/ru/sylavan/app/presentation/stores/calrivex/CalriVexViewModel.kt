/*
 * Holds this screen's error streams and sends its analytics events through AnalyticsInteractor; it
 * loads no data itself.
 */
package ru.sylavan.app.presentation.stores.calrivex

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.util.SingleLiveEvent

class CalriVexViewModel(
    private val analyticsInteractor: AnalyticsInteractor,
) : BaseViewModel() {

    /**
     * A plain MutableLiveData, so an observer added after view recreation receives the last posted
     * event again.
     */
    val fullscreenErrorEvent = MutableLiveData<ErrorEvent>()

    private val errorEvent: MutableLiveData<Throwable?> = SingleLiveEvent<Throwable>()

    /**
     * The base class's error property is backed by the private SingleLiveEvent instance.
     */
    override val error: MutableLiveData<Throwable?> get() = errorEvent

    fun trackEvent(event: String) {
        val screenName = EcomScreen.TENANTS_LIST.screenName

        analyticsInteractor.track(event, mapOf("screen" to screenName))
    }

    fun trackTenantOpen(tenantId : Int, storeId : String) {
        // Both values go as strings, for example tenant 42 in store "s1" gives tenantId="42",
        // storeId="s1".
        val params =
            mapOf("tenantId" to tenantId.toString(), "storeId" to storeId)

        analyticsInteractor.track("Tenant_Open", params)
    }

}
