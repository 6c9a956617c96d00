package ru.sylavan.app.data.model.response.stores

import ru.sylavan.app.domain.model.stores.TenantDomain

/**
 * Two tenants count as the same when their id matches, whatever their other fields hold.
 */
fun TenantResponse.isSame(other: TenantResponse): Boolean = id == other.id

/**
 * This maps field by field with no conversion, so nullability carries over unchanged.
 */
fun TenantResponse.toDomain(): TenantDomain = TenantDomain(
    id = id,
    name = name,
    description = description,
    url = url,
    logoUrl = logoUrl,
    businessType = businessType,
    schedule = schedule,
    contactPhoneNumber = contactPhoneNumber,
    extensionNumber = extensionNumber,
)
