/*
 * Describes one group of ordered products as received in JSON, and maps it to the domain
 * ProductGroup.
 */
package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.domain.model.order.ProductGroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductGroupResponse(
    @Json(name = "group_name") val groupName: String,
    @Json(name = "group_disclaimer") val groupDisclaimer: String,
    @Json(name = "group_infotext") val groupInfoText: String,
    @Json(name = "products") val productResponses: List<ProductResponse>,
)

/**
 * Converts every nested product in list order, so an empty products list gives a group with no
 * products.
 */
fun ProductGroupResponse.toDomainModel(): ProductGroup = ProductGroup(
    groupName = groupName,
    groupDisclaimer = groupDisclaimer,
    groupInfoText = groupInfoText,
    products = productResponses.map { it.toDomainModel() },
)
