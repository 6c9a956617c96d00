/*
 * A store service with its icon, description and an optional details link.
 */
package ru.sylavan.app.domain.model.stores

data class ServiceDomain(
    val id: Int,
    val name: String,
    val iconUrl: String,
    val description: String,
    val detailsUrl: String?,
)
