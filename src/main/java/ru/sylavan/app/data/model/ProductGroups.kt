/*
 * Describes one group of cart products, with its name, disclaimer and info text as read from JSON,
 * and turns it into the domain CartGroup. toCartGroup walks the products in collection order and
 * keeps each product's localProduct unless a predicate supplied by the caller rejects that
 * product's id.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.model.CartGroup
import ru.sylavan.app.domain.model.LocalProduct

@JsonClass(generateAdapter = true)
data class ProductGroups(
    @Json(name = "products")
    val products: Collection<ProductEntity>,
    @Json(name = "group_name")
    val groupName: String,
    @Json(name = "group_disclaimer")
    val groupDisclaimer: String,
    @Json(name = "group_infotext")
    val groupInfoText: String,
) {
    /**
     * Keeps every product.
     */
    fun toCartGroup(): CartGroup = toCartGroup { false }

    fun toCartGroup(isProductForbiddenPredicate: (String) -> Boolean): CartGroup {
        val list = ArrayList<LocalProduct>()
        for (entity in products) {
            if (!isProductForbiddenPredicate(entity.id)) {
                list.add(entity.localProduct)
            }
        }
        return CartGroup(
            groupName,
            groupDisclaimer,
            groupInfoText,
            list,
        )
    }
}
