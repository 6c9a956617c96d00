/*
 * Holds one tenantUrl string in a data class, so items compare by value.
 */
package ru.sylavan.app.presentation.stores.model

data class TenantUrlItem(val tenantUrl: String)
