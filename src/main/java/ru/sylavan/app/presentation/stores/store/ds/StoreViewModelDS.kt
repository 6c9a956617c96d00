/*
 * Loads data for the store named by storeId by running RequestStoreCoroutine inside
 * launchLoadingErrorJob. RequestStoreCoroutine is built with this view model, which exposes
 * storeId and storesInteractor to it as internal members. The view model also exposes screenState
 * for the screen to read. Loading runs as one job that starts on creation and restarts on refresh
 * only after the previous job is no longer active. The remaining methods send analytics events,
 * attaching store, service or tenant ids where relevant.
 */
package ru.sylavan.app.presentation.stores.store.ds

import kotlinx.coroutines.Job
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.store.StoresInteractor
import storescreen.RequestStoreCoroutine

class StoreViewModelDS(
    internal val storeId: String,
    internal val storesInteractor: StoresInteractor,
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {

    private var loadJob: Job? = null
    val screenState: StoreScreenState = StoreScreenState()
    var scheduleDescription: String? = null

    /**
     * Returns a lambda rather than a value, so each call re-reads screenState and reports true
     * only while no store has been shown.
     */
    override fun isFullscreenError(): () -> Boolean = { screenState.store == null }

    init {
        // Starts the first load as soon as the view model is created, without waiting for a
        // refresh.
        if (loadJob == null || !loadJob!!.isActive) {
            loadJob = launchLoadingErrorJob { RequestStoreCoroutine(this@StoreViewModelDS)() }
        }
    }

    /**
     * Starts a new load only if there is no job yet or the last one has finished.
     */
    override fun onRefreshClick() {
        // A refresh tapped while a load is still active is ignored; it neither queues another load
        // nor cancels the running one.
        if (loadJob == null || !loadJob!!.isActive) {
            loadJob = launchLoadingErrorJob { RequestStoreCoroutine(this@StoreViewModelDS)() }
        }
    }

    fun trackServiceClick(serviceId: Int) {
        // Falls back to "0" while no store is loaded; for example, store id 15 and serviceId 7
        // send serviceId "7" and storeId "15".
        val storeId = screenState.store?.id?.toString() ?: "0"
        val serviceId = serviceId.toString()
        analyticsInteractor.track(
            "Store_Service_Tap",
            params = mapOf(
                "serviceId" to serviceId,
                "storeId" to storeId
            )
        )
    }

    fun trackBuildRouteClick() {
        analyticsInteractor.track(
            "Store_Navigation"
        )
    }

    /**
     * Every event sent here carries the HYPERMARKETS screen name under the screen key, whatever
     * event name is passed.
     */
    fun trackEvent(event: String) {
        analyticsInteractor.track(
            event,
            params = mapOf("screen" to EcomScreen.HYPERMARKETS.screenName)
        )
    }

    fun trackScheduleOpen() {
        analyticsInteractor.track("Schedule_Open")
    }

    fun trackShowAllTenantsClick() {
        analyticsInteractor.track("Tenants_Open")
    }

    fun trackTenantClick(tenantId: Int) {
        // Uses the same "0" fallback as trackServiceClick when no store has been shown yet.
        val storeId = screenState.store?.id?.toString() ?: "0"
        val tenantId = tenantId.toString()
        analyticsInteractor.track(
            "Store_Tenant_Tap",
            params = mapOf(
                "tenantId" to tenantId,
                "storeId" to storeId
            )
        )
    }
}
