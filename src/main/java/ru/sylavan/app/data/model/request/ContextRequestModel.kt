/*
 * Wraps a ContextRequest with an optional purchase_method_solution, and maps AddressDetails to an
 * AddressRequest.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.AddressRequest
import ru.sylavan.app.domain.model.order.AddressDetails

@JsonClass(generateAdapter = true)
data class ContextRequestModel(
    @Json(name = "context") val context: ContextRequest,
    @Json(name = "purchase_method_solution") val purchaseMethodSolution: String? = null
)

/**
 * Blank location and apartment become "", a null or blank street becomes "-", blank house and
 * building become "" but stay null when null, blank floor, porch, intercom and comment become
 * null, and a null fullAddress becomes "". For example, street "  " gives "-".
 */
fun AddressDetails.toRequest(): AddressRequest =
    AddressRequest(
        location = location.ifBlank { "" },
        street = street?.ifBlank { "-" } ?: "-",
        house = house?.ifBlank { "" },
        building = building?.ifBlank { "" },
        apartment = apartment.ifBlank { "" },
        floor = floor.ifBlank { null },
        porch = porch.ifBlank { null },
        intercom = intercom.ifBlank { null },
        comment = commentToCourier?.ifBlank { null },
        latitude = latitude,
        longitude = longitude,
        fullAddress = fullAddress ?: "",
    )
