/*
 * View model for the bank-app redirect screen: it reports the screen's appearance and
 * redirect-button taps to metrics, and a tap also dispatches BankRedirectAction to the reducer. It
 * can also build an android-app deep link into an installed app that handles a fixed URI. The
 * storage must be an SPayStorageImpl and the reducer an SPaySdkReducerImpl, or the casts throw.
 * The link carries the order id from the data contract's merchant data.
 */
package app.payment

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import app.pay.spay.MissingDataException

internal class BankAppRedirectHandler(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    private val storage: SPayStorage,
    private val configRepository: SPaySdkConfigRepository,
) : BaseSPayViewModel(metricFacade, sPayDataContract, sPaySdkReducer) {

    /**
     * Built once, on first access, by RedirectRouteInitializer given this handler; Kotlin's lazy
     * is synchronized by default.
     */
    private val lazyRedirectRoute: Lazy<RedirectRoute?> = lazy(RedirectRouteInitializer(this))

    override fun onEvent(event: BaseHolder) {
        when (event) {
            is NoOpErrorHandler -> {
                // Details are tracked only when the current state is a RedirectViewState; any
                // other state tracks null.
                val state = ((storage as SPayStorageImpl).getIncome().state as? RedirectViewState)?.details
                trackAction(MetricEvent.LC_STATUS_REDIRECT_VIEW_APPEARED, state)
            }
            is BankRedirectClicked -> {
                trackAction(MetricEvent.TOUCH_REDIRECT_BANK_BUTTON, "was actually redirect: ${event.wasActuallyRedirect}")
                (reducer as SPaySdkReducerImpl).dispatch(BankRedirectAction)
            }
            else -> super.onEvent(event)
        }
    }

    fun resolveBankAppRedirect(context: Context): RedirectRoute? {
        val uri = Uri.parse("c2JlcnBheTovL2ludm9pY2luZy92Mg==".decodeBase64Utf8())
        val appList: List<ResolveInfo> =
            context.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, uri), /* flags = */ 0)
        if (appList.isNotEmpty()) {
            val list = ArrayList<String>()
            appList.forEach { appInfo ->
                appInfo.activityInfo?.packageName?.let { list.add(it) }
            }

            // The preferred package depends on the environment name; if it is absent, the first
            // resolved package is used, so matches [a, b] without the preferred one give a.
            val preferred = if (SdkUtils.getEnvironmentName() == "PROD") {
                "cnUuc2JlcmJhbmttb2JpbGU=".decodeBase64Utf8()
            } else {
                "cnUuc2JlcmJhbmttb2JpbGVfYWxwaGE=".decodeBase64Utf8()
            }
            val packageName = list.find { it == preferred } ?: list.firstOrNull()
            if (packageName != null) {
                // Throws MissingDataException when merchant data is unset, rather than returning
                // null.
                val deepLink = Uri.Builder()
                    .scheme("android-app")
                    .authority(packageName)
                    .path("c2JlcnBheS9pbnZvaWNpbmcvdjI=".decodeBase64Utf8())
                    .appendQueryParameter(
                        "bankInvoiceId",
                        ((dataContract as SPayDataContractImpl).merchantData ?: throw MissingDataException).orderId
                    )
                    .appendQueryParameter("operationType", "app2app")
                    .build()
                return RedirectRoute(deepLink, packageName)
            }
        }
        return null
    }
}
