package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

/**
 * Data class representing differences in basket details.
 *
 * @property diffGroupName The name of the difference group that categorizes changes within the basket.
 * @property products A list of [ProductEntity] objects representing the products associated with the
 *                   difference group. This list can be null.
 */
@JsonClass(generateAdapter = true)
data class BrataVex(

    // Name of the difference group which categorizes the changes within the basket
    @Json(name = "diff_group_name") val diffGroupName: String,

    // List of products involved in the differences, represented as ProductEntity objects
    @Json(name = "products") val products: List<ProductEntity>? = null

)
