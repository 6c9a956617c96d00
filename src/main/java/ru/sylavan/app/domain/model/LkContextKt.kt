/*
 * Turns the context's current address into order address details, or null when no address is set.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.domain.model.order.AddressDetails

fun LkContext.toAddressDetails(): AddressDetails? {
    val address = address ?: return null
    // Missing optional parts become empty strings, and deliveryCost is divided by 100, so 15000
    // becomes 150.0; a null cost stays null.
    return AddressDetails(
        address.apartment ?: "",
        address.floor ?: "",
        address.porch ?: "",
        address.intercom ?: "",
        address.fullAddress,
        address.comment,
        address.latitude,
        address.longitude,
        address.street,
        address.house,
        deliveryCost?.toDouble()?.div(100),
        building = address.building ?: "",
        location = address.location ?: "",
        id = address.id ?: ""
    )
}
