/*
 * Pairs two required lists, groups and modified products, read from one JSON object.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OnlineOrderProductDepartmentsResponse(
    @Json(name = "groups")
    val groups: List<OnlineOrderGroupResponse>,
    @Json(name = "products_modified")
    val productsModified: List<ProductsModifiedResponse>
)
