/*
 * Turns the `tenant` property into the ordered row list for TenantAdapter: the tenant first, then
 * phone, URL and description, each added only when it has content. `tenant` must be set before
 * `buildList` is called. Otherwise the call does nothing.
 */
package ru.sylavan.app.presentation.stores.tenant.adapter

import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.domain.model.stores.TenantPhoneDomain
import ru.sylavan.app.presentation.stores.model.TenantDescriptionItem
import ru.sylavan.app.presentation.stores.model.TenantUrlItem

class TenantController(private val adapter: TenantAdapter) {

    lateinit var tenant: TenantDomain

    fun buildList() {
        if (!this::tenant.isInitialized) return

        val tenantUrlItem = TenantUrlItem(tenantUrl = tenant.url.orEmpty())
        val tenantDescriptionItem = TenantDescriptionItem(description = tenant.description.orEmpty())

        val data = mutableListOf<Any?>()

        //1
        with(tenant) { data.add(this) }

        //2
        with(TenantPhoneDomain(contactPhoneNumber = tenant.contactPhoneNumber, extensionNumber = tenant.extensionNumber)) {
            // A row is kept when either number is present, for example an extension with no main
            // phone.
            if (!contactPhoneNumber.isNullOrEmpty() || !extensionNumber.isNullOrEmpty()) {
                data.add(this)
            }
        }

        //3
        with(tenantUrlItem) { if (!tenantUrl.isBlank()) data.add(this) }
        //4
        with(tenantDescriptionItem) { if (!description.isBlank()) data.add(this) }

        // Assigning `items` hands the list to the adapter's async differ, which then updates the
        // rows.
        adapter.items = data
    }
}
