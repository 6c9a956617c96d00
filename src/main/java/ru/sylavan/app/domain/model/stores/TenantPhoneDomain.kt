/*
 * Pairs a tenant's contact phone number with its extension; either may be null.
 */
package ru.sylavan.app.domain.model.stores

data class TenantPhoneDomain(
    val contactPhoneNumber: String?,
    val extensionNumber: String?
)
