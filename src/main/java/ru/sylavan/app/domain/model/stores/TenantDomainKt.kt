package ru.sylavan.app.domain.model.stores

/**
 * The tenant lists' diff check (written from its callers): two tenants are one row when their ids match.
 */
infix fun TenantDomain.isSame(other: TenantDomain): Boolean = id == other.id
