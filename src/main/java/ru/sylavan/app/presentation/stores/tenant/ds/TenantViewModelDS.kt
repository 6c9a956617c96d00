/*
 * Builds the tenant screen's display values once, at construction, from the TenantDomain, and
 * sends analytics events for phone and link taps. Refresh does nothing, and errors are never shown
 * fullscreen.
 */
package ru.sylavan.app.presentation.stores.tenant.ds

import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.domain.model.stores.TenantPhoneDomain
import ru.sylavan.app.extension.java.util.getFormattedPhone

class TenantViewModelDS(
    tenant: TenantDomain,
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {

    /**
     * A phone object exists when either the number or the extension is non-blank; the other part
     * may still be null or blank.
     */
    val phone: TenantPhoneDomain? =
        if (tenant.contactPhoneNumber.isNullOrBlank() && tenant.extensionNumber.isNullOrBlank()) null else
            TenantPhoneDomain(tenant.contactPhoneNumber, tenant.extensionNumber)

    /**
     * The number is shown only if it is longer than one character, with its first character
     * replaced by 7 before formatting, so "8..." becomes "7..."; otherwise it is an empty string.
     * The extension is kept only when it is non-blank.
     */
    val phoneDisplayPhoneWithExtension: Pair<String, String?>? = phone?.let { phone ->
        (phone.contactPhoneNumber
            ?.takeIf { it.length > 1 }
            ?.run { "7${substring(1)}".getFormattedPhone() } ?:
            "") to
            phone.extensionNumber?.takeIf { it.isNotBlank() }
    }

    /**
     * Blank strings become null here, so the screen skips those rows.
     */
    val url = tenant.url.takeIf { !it.isNullOrBlank() }
    val description = tenant.description.takeIf { !it.isNullOrBlank() }

    override fun isFullscreenError(): () -> Boolean = { false }

    fun trackPhoneClick(): Unit =
        analyticsInteractor.track("Tenant_Phone_Tap")

    fun trackUrlClick(): Unit =
        analyticsInteractor.track("Tenant_Link_Tap")

    override fun onRefreshClick(): Unit =
        Unit
}
