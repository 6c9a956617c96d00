/*
 * Wraps a list of TenantDomain models as one container item.
 */
package ru.sylavan.app.presentation.stores.model

import ru.sylavan.app.domain.model.stores.TenantDomain

class TenantsContainerItem(val tenants: List<TenantDomain>)
